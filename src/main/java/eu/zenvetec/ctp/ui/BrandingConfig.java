/*
 * Copies a SensoryBrandingParams into final fields once; flags and outputMask always hold the same
 * behaviour value for their two readers.
 */
package eu.zenvetec.ctp.ui;

/**
 * What a branding screen plays, from the request's behaviour bits: 1 sound, 2 haptics, 4 checkmark.
 */
public class BrandingConfig {
    public final int brandType;
    /** Behaviour bits as the sonic branding reads them (bit 1: sound). */
    public final int flags;
    /** Behaviour bits as the animation view reads them (1 sound, 2 haptics, 4 checkmark). */
    public final int outputMask;

    public BrandingConfig(SensoryBrandingParams params) {
        this.brandType = params.brandType;
        this.flags = params.behaviour;
        this.outputMask = params.behaviour;
    }
}
