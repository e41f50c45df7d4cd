/*
 * Static helpers that forward their arguments unchanged to v_2, or to w_2 for c. a and d through g
 * return an Instant or a LocalDateTime, and b and c return x_2. b and c take the same two types in
 * opposite order and reach different targets, v_2.d and w_2.b.
 */
package kotlinx.datetime;

public abstract class u_2 {
	public static final Instant a(l_2 localDateTimeRef, t_2 timeZoneRef) {
		return v_2.b(localDateTimeRef, timeZoneRef);
	}

	public static final x_2 b(t_2 timeZoneRef, Instant instant) {
		return v_2.d(timeZoneRef, instant);
	}

	public static final x_2 c(Instant instant, t_2 timeZoneRef) {
		return w_2.b(instant, timeZoneRef);
	}

	public static final Instant d(LocalDateTime localDateTime, t_2 timeZoneRef) {
		return v_2.e(localDateTime, timeZoneRef);
	}

	public static final Instant e(LocalDateTime localDateTime, x_2 zoneOffsetRef) {
		return v_2.f(localDateTime, zoneOffsetRef);
	}

	public static final LocalDateTime f(Instant instant, t_2 timeZoneRef) {
		return v_2.g(instant, timeZoneRef);
	}

	public static final LocalDateTime g(Instant instant, x_2 zoneOffsetRef) {
		return v_2.h(instant, zoneOffsetRef);
	}
}
