/*
 * Collects which POS menus should be disabled and hands the whole set to
 * DisablePosMenuRegistryImpl when apply is called. The privacy menu is marked disabled from the
 * start.
 */
package eu.zenvetec.ctp.system;

import java.util.HashMap;
import java.util.Map;

public class DisablePosMenuRegistry {
  private final Map<PosMenu, Boolean> configuredItems = new HashMap<>();

  public DisablePosMenuRegistry() {
    put(PosMenu.PRIVACY, true);
  }

  /**
   * Returns this so calls can be chained; a repeated menu overwrites its earlier value.
   */
  public DisablePosMenuRegistry put(PosMenu posMenu, boolean newValue) {
    synchronized (configuredItems) {
      configuredItems.put(posMenu, newValue);
      return this;
    }
  }

  public void apply() {
    // Holds the map's lock while the implementation reads it, so a concurrent put cannot change it
    // mid-apply.
    synchronized (configuredItems) {
      DisablePosMenuRegistryImpl.apply(configuredItems);
    }
  }
}
