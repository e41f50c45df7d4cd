/*
 * Builds a table once, at class load, that maps each z0.s0_2 typography-style constant's ordinal
 * to a fixed case number from 1 to 30, so a switch over those constants can branch on stable
 * numbers rather than on the enum's declaration order. Base styles take 1 to 15 and their
 * Emphasized counterparts take 16 to 30, in the same order W5.c lists them.
 */
package androidx.compose.material3;

// Maps each z0.s0_2 constant's ordinal to its case number.
public abstract class V5 {
    /**
     * Indexed by ordinal(). Any ordinal not assigned below holds 0, which matches no case number.
     */
    public static final int[] $SwitchMap$z0$s0_2;

    static {
        // Sized from values() at run time, so the table covers every constant the loaded enum has,
        // even ones not named here.
        int[] map = new int[z0.s0_2.values().length];
        // Each assignment sits in its own try, so a constant missing from the loaded enum raises
        // NoSuchFieldError for that entry only. That entry is skipped and left at 0, while the
        // remaining entries are still filled.
        try {
            map[z0.s0_2.DisplayLarge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.DisplayMedium.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.DisplaySmall.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.HeadlineLarge.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.HeadlineMedium.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.HeadlineSmall.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.TitleLarge.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.TitleMedium.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.TitleSmall.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.BodyLarge.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.BodyMedium.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.BodySmall.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.LabelLarge.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.LabelMedium.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.LabelSmall.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Emphasized variants start at 16 and keep the same Display, Headline, Title, Body,
            // Label order as the base styles.
            map[z0.s0_2.DisplayLargeEmphasized.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.DisplayMediumEmphasized.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.DisplaySmallEmphasized.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.HeadlineLargeEmphasized.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.HeadlineMediumEmphasized.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.HeadlineSmallEmphasized.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.TitleLargeEmphasized.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.TitleMediumEmphasized.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.TitleSmallEmphasized.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.BodyLargeEmphasized.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.BodyMediumEmphasized.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.BodySmallEmphasized.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.LabelLargeEmphasized.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.LabelMediumEmphasized.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.s0_2.LabelSmallEmphasized.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry has been attempted.
        $SwitchMap$z0$s0_2 = map;
    }
}
