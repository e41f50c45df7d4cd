/*
 * Exposes the java.time.DayOfWeek constants as a shared EnumEntries list, Monday first.
 */
package kotlinx.datetime;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class h_2 {

	public static final EnumEntries<DayOfWeek> a = EnumEntriesKt.enumEntries(DayOfWeek.values());
}
