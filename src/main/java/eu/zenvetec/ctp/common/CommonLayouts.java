/*
 * Re-exports this package's R.layout values under fixed names, some in constant case and some in
 * camel case, as plain int fields.
 */
package eu.zenvetec.ctp.common;

/**
 * Layouts of the engine's screens.
 */
public class CommonLayouts {
    public static final int SCM_CONTENT_LAYOUT = R.layout.scm_content;
    public static final int WAIT_LIBS_LAYOUT = R.layout.wait_for_libs;
    /**
     * Both keyboard key entries are layouts despite "Drawable" and "Text" in their names; each
     * comes from R.layout.
     */
    public static final int keyboardKeyDrawable = R.layout.keyboard_key_drawable;
    public static final int keyboardKeyText = R.layout.keyboard_key_text;
    public static final int SENSORY_BRANDING_LAYOUT = R.layout.sensory_branding;
    public static final int activityMastercardSensoryBranding = R.layout.activity_mastercard_sensory_branding;
    public static final int activityRestrictedManageSpace = R.layout.activity_restricted_manage_space;
    public static final int activityDisplayBlocked = R.layout.activity_display_blocked;
}
