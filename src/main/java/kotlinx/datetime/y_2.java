/*
 * TemporalQuery that extracts a ZoneOffset from a temporal. It throws DateTimeException when the
 * accessor holds no offset.
 */
package kotlinx.datetime;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class y_2 implements TemporalQuery {

	@Override
	public final Object queryFrom(TemporalAccessor sourceTemporalAccessorRef) {
		return ZoneOffset.from(sourceTemporalAccessorRef);
	}
}
