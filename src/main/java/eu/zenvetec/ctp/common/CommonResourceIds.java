/*
 * Re-exports this package's R.raw values under fixed names; raw resources are kept as files,
 * untouched by the resource compiler.
 */
package eu.zenvetec.ctp.common;

/**
 * Raw resources of the engine: keyboard definitions (JSON) and the brands' sensory branding.
 */
public class CommonResourceIds {
    public static final int keyboardLayouts = R.raw.keyboard_layouts;
    public static final int keyboardDesigns = R.raw.keyboard_designs;
    public static final int girocardBranding = R.raw.girocard_branding;
    public static final int dgnBrandingPrimary = R.raw.dgn_branding_primary;
    public static final int dgnBrandingSecondary = R.raw.dgn_branding_secondary;
}
