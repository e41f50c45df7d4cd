/*
 * Tests how AssetConfig merges an override section by section, how Compose typography names map to
 * numbered keys, and how a variant's colour map builds light and dark schemes.
 */
package app.asset.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemes
import org.junit.Test

class AssetConfigTest {
    @Test
    fun overridesReplaceOnlyTheSectionsTheyGive() {
        val base = AssetConfig()
        // A null override returns the very same instance, not a copy.
        assertSame(base, base.withOverrides(null))
        val metadata = AssetConfigMetadata("brand")
        val sdk = AssetConfigCompose(typographySizes = mapOf("bodyLarge" to 18f))
        // The override gives only metadata and sdk; the sections it leaves out must come through
        // as the same objects.
        val merged = base.withOverrides(ExtensionConfig(metadata = metadata, sdk = sdk))
        assertEquals(metadata, merged.metadata)
        assertEquals(sdk, merged.sdk)
        // ecr is not derived again from the new sdk section: it keeps the old one.
        assertSame(base.ecr, merged.ecr)
        // rive is carried over by identity as well, since the override names no rive section.
        assertSame(base.rive, merged.rive)
    }

    @Test
    fun typographyNamesMapToFixedKeysAndUnknownOnesAreSkipped() {
        val compose = AssetConfigCompose(typographySizes = mapOf("displayLarge" to 40f, "bodyLarge" to 18f, "huge" to 99f))
        val configs = compose.toThemeTypographyConfigs()
        // displayLarge maps to key 0 and bodyLarge to 9; "huge" has no key and is dropped, and the
        // list holds 0 before 9.
        assertEquals(listOf(0 to 40f, 9 to 18f), configs.map { it.key to it.size })
    }

    @Test
    fun colorsOverrideTheirRoleAndTheRestFallBackToTheSchemeOfTheirOwnMode() {
        val variant = ComposeVariant(colors = mapOf("primary" to Color.Red))
        // Only primary is given, so it alone is Red; surface falls back to the default light
        // scheme, and the dark build falls back to the default dark one.
        assertEquals(Color.Red, variant.toLightColorScheme().primary)
        assertEquals(ColorSchemes.lightColorScheme.surface, variant.toLightColorScheme().surface)
        assertEquals(ColorSchemes.darkColorScheme.surface, variant.toDarkColorScheme().surface)
    }
}
