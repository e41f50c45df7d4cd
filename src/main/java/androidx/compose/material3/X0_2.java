/*
 * Builds a lookup table once, when the class is first loaded, that turns the ordinal of each
 * z0.t_2 color-role constant into a fixed case number from 1 to 48. Code switching over those
 * roles can then use stable numbers, whatever order the enum declares its constants in. Each
 * assignment is isolated so that one absent constant cannot stop the rest from being filled.
 */
package androidx.compose.material3;

// Maps each z0.t_2 constant's ordinal to its case number.
public abstract class X0_2 {
    /**
     * Read as $SwitchMap$z0$t_2[role.ordinal()]. Unassigned slots stay 0, a value that matches
     * none of the numbered cases.
     */
    public static final int[] $SwitchMap$z0$t_2;

    static {
        // The length comes from values() at run time, so every ordinal of the loaded enum is a
        // valid index, including constants this table does not name.
        int[] map = new int[z0.t_2.values().length];
        // If a named constant does not exist in the loaded z0.t_2, resolving it throws
        // NoSuchFieldError. The catch drops just that entry and leaves its slot at 0, and the rest
        // of the table is still built.
        try {
            // Case numbers follow this listing, not alphabetical or declaration order. Background,
            // Error and ErrorContainer take 1 to 3, then the Inverse and On roles run through 15.
            map[z0.t_2.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.Error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.ErrorContainer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.InverseOnSurface.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.InversePrimary.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.InverseSurface.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnBackground.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnError.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnErrorContainer.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnPrimary.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnPrimaryContainer.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnSecondary.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnSecondaryContainer.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnSurface.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnSurfaceVariant.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // SurfaceTint takes 16, between OnSurfaceVariant and OnTertiary, so numbers cannot be
            // predicted from the names alone; check this table before renumbering any case.
            map[z0.t_2.SurfaceTint.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnTertiary.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnTertiaryContainer.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.Outline.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OutlineVariant.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.Primary.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.PrimaryContainer.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.Scrim.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.Secondary.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SecondaryContainer.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.Surface.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SurfaceVariant.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            // SurfaceBright through SurfaceDim take 28 to 34, after Surface (26) and
            // SurfaceVariant (27).
            map[z0.t_2.SurfaceBright.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SurfaceContainer.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SurfaceContainerHigh.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SurfaceContainerHighest.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SurfaceContainerLow.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SurfaceContainerLowest.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SurfaceDim.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.Tertiary.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.TertiaryContainer.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // The Fixed group fills 37 to 48 in sets of four per color: PrimaryFixed 37,
            // PrimaryFixedDim 38, OnPrimaryFixed 39, OnPrimaryFixedVariant 40, then Secondary and
            // Tertiary follow the same pattern.
            map[z0.t_2.PrimaryFixed.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.PrimaryFixedDim.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnPrimaryFixed.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnPrimaryFixedVariant.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SecondaryFixed.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.SecondaryFixedDim.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnSecondaryFixed.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnSecondaryFixedVariant.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.TertiaryFixed.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.TertiaryFixedDim.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnTertiaryFixed.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            map[z0.t_2.OnTertiaryFixedVariant.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after all 48 entries have been attempted.
        $SwitchMap$z0$t_2 = map;
    }
}
