/*
 * Names the POS menus and quick-settings tiles that can be switched off, each paired with a string
 * key. DisablePosMenuRegistry uses these constants as map keys.
 */
package eu.zenvetec.ctp.system;

public enum PosMenu {
  /**
   * Quick-settings keys are short forms, so QS_WIFI maps to wifi while the settings page WIFI maps
   * to wifi_settings.
   */
  QS_WIFI("wifi"),
  QS_BT("bt"),
  QS_DATA("data"),
  QS_LTE("lte"),
  QS_AIRPLANE("airplane"),
  WIFI("wifi_settings"),
  BT("bluetooth_settings"),
  BT_TETHER("bt_tether_settings"),
  SIM("sim_settings"),
  DATA_USAGE("data_usage_settings"),
  MORE("wireless_settings"),
  PASSWORD("password_settings"),
  DISPLAY("display_settings"),
  NOTIFICATION("notification_settings"),
  APPS("application_settings"),
  STORAGE("storage_settings"),
  BATTERY("battery_settings"),
  MEMORY("manage_memory"),
  LOCATION("location_settings"),
  SECURITY("security_settings"),
  ACCOUNTS("account_settings"),
  LANGUAGE("language_settings"),
  PRIVACY("privacy_settings"),
  DATE("date_time_settings"),
  ACCESSIBILITY("accessibility_settings"),
  PRINTING("print_settings"),
  ABOUT("about_settings"),
  UPDATES("pax_ota_settings"),
  QS_SETTING("settings"),
  GL_AIRPLANE("gl_airplane"),
  GOOGLE("google_settings"),
  QS_HOTSPOT("hotspot"),
  QS_INVERSION("inversion"),
  QS_SAVER("saver"),
  QS_DND("dnd"),
  RKI_DOWNLOAD("rki_download");

  /**
   * toString returns this key rather than the constant's name, so PRIVACY prints as
   * privacy_settings, while valueOf still expects the name PRIVACY.
   */
  private String value;

  PosMenu(String value) {
    this.value = value;
  }

  public String toString() {
    return value;
  }
}
