/*
 * Declares one method, getSerializersModule, which implementations must supply.
 */
package kotlinx.serialization;

import kotlinx.serialization.modules.SerializersModule;

public interface h_2 {
	public abstract SerializersModule getSerializersModule();
}
