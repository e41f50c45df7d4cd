/*
 * Maps the level strings "Cashier", "Manager", "Technician" and "Unknown" to enum constants, with
 * toString returning the same string.
 */
package eu.elnerex.mapi.core.api;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
public enum PasswordLevel {
  CASHIER("Cashier"),
  MANAGER("Manager"),
  TECHNICIAN("Technician"),
  UNKNOWN("Unknown");

  private final String value;

  PasswordLevel(final String value) {
    this.value = value;
  }

  /**
   * Case-sensitive exact match, and null never equals a constant's value, so any unrecognised
   * input, including "cashier" or null, yields UNKNOWN.
   */
  public static PasswordLevel findByValue(final String value) {
    for (final PasswordLevel passwordLevel : values()) {
      if (passwordLevel.value().equals(value)) {
        return passwordLevel;
      }
    }
    return UNKNOWN;
  }

  @Override
  public String toString() {
    return value;
  }
}
