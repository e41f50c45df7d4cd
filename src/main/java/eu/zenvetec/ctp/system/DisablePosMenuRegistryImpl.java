/*
 * Receives the map of menu flags collected by DisablePosMenuRegistry; the apply body here does
 * nothing with it.
 */
package eu.zenvetec.ctp.system;

import java.util.Map;

public class DisablePosMenuRegistryImpl {
  public static void apply(Map<PosMenu, Boolean> configuredItems) {
  }
}
