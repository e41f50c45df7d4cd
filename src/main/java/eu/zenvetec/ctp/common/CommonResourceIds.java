package eu.zenvetec.ctp.common;

/**
 * Raw resources of the engine: keyboard definitions (JSON).
 */
public class CommonResourceIds {
    public static final int keyboardLayouts = R.raw.keyboard_layouts;
    public static final int keyboardDesigns = R.raw.keyboard_designs;
}
