/*
 * Maps the strings "Valid", "Invalid" and "Unknown" to enum constants, and toString returns the
 * same string, so the two directions round-trip.
 */
package eu.elnerex.mapi.core.api;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
public enum PasswordCheck {
  VALID("Valid"),
  INVALID("Invalid"),
  UNKNOWN("Unknown");

  private final String value;

  PasswordCheck(final String value) {
    this.value = value;
  }

  /**
   * Matches exactly and case-sensitively, so "valid" or null both fall through to UNKNOWN rather
   * than throwing.
   */
  public static PasswordCheck findByValue(final String value) {
    for (final PasswordCheck passwordCheck : values()) {
      if (passwordCheck.value().equals(value)) {
        return passwordCheck;
      }
    }
    return UNKNOWN;
  }

  @Override
  public String toString() {
    return value;
  }
}
