/*
 * Re-exports this package's R.id values under fixed names, so a renamed resource breaks the build
 * here and not at each use.
 */
package eu.zenvetec.ctp.common;

/**
 * View and tag ids of the engine's layouts.
 */
public class CommonIds {
    public static final int HTML_HANDLER_ID = R.id.html_handler;
    public static final int KEYBOARD_AREA_ID = R.id.keyboard_area;
    public static final int KEY_TAG_ID = R.id.key_tag;
    public static final int SENSORY_BRANDING_VIEW = R.id.sensory_branding_view;
    public static final int sonicView = R.id.sonic_view;
}
