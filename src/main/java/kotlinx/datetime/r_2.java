/*
 * Exposes all twelve java.time.Month constants as a shared EnumEntries list, January first.
 */
package kotlinx.datetime;

import java.time.Month;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class r_2 {

	public static final EnumEntries<Month> a = EnumEntriesKt.enumEntries(Month.values());
}
