/*
 * Holds a serializable theme setup made of an optional brand logo and a map from Material 3 color
 * role names to colors. The serial name is a fixed string, so renaming or moving the class leaves
 * stored or polymorphic serialized data readable. As an AssetConfig it reports the logo, when
 * present, through getSwatches. The light and dark scheme builders read the same override map and,
 * for each role missing from it, take the value of the same role from the matching ColorSchemes
 * default. Neither builder changes state, so they can be called in any order and as often as
 * needed.
 */
package app.asset.config

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import app.font.BinaryResourceSerializer
import app.font.ColorSerializer
import app.theme.AssetConfig
import app.theme.ColorSchemes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme asset configuration for a Compose variant: an optional brand logo and
 * color overrides keyed by color scheme role name.
 */
@Serializable
@SerialName("com.example.sdkphonepos.theme.model.AssetConfigComposeVariant")
data class ComposeVariant(
  /**
   * Represents the brand logo asset
   */
  @Serializable(with = BinaryResourceSerializer::class)
  val brandLogo : RiveAsset? = null,
  val colors:Map<String,@Serializable(with = ColorSerializer::class)Color> = mapOf()
) : AssetConfig{
  /**
   * Yields an empty list when brandLogo is null and a one-element list holding the logo otherwise.
   * Callers never see a null entry, and the asset only enters the collection through this
   * property.
   */
  override fun getSwatches(): Collection<RiveAsset> =
    listOfNotNull(
      brandLogo
    )

  /**
   * The first nineteen arguments are positional and must stay in the order of lightColorScheme's
   * parameters, from primary through onSurfaceVariant; inserting or reordering one would silently
   * swap roles. Every later role is passed by name. Each role is looked up by its exact,
   * case-sensitive key, and a key such as "Primary" or an unknown role name is ignored rather than
   * rejected. Example: colors = {"primary": red} gives red for primary, while onPrimary and the
   * other thirty-three roles passed here come from ColorSchemes.lightColorScheme. An empty map
   * reproduces those defaults for every role passed.
   */
  fun toLightColorScheme(): ColorScheme {
    // surfaceTint is left to the library default
    return lightColorScheme(
      colors["primary"] ?: ColorSchemes.lightColorScheme.primary,
      colors["onPrimary"] ?: ColorSchemes.lightColorScheme.onPrimary,
      colors["primaryContainer"] ?: ColorSchemes.lightColorScheme.primaryContainer,
      colors["onPrimaryContainer"] ?: ColorSchemes.lightColorScheme.onPrimaryContainer,
      colors["inversePrimary"] ?: ColorSchemes.lightColorScheme.inversePrimary,
      colors["secondary"] ?: ColorSchemes.lightColorScheme.secondary,
      colors["onSecondary"] ?: ColorSchemes.lightColorScheme.onSecondary,
      colors["secondaryContainer"] ?: ColorSchemes.lightColorScheme.secondaryContainer,
      colors["onSecondaryContainer"] ?: ColorSchemes.lightColorScheme.onSecondaryContainer,
      colors["tertiary"] ?: ColorSchemes.lightColorScheme.tertiary,
      colors["onTertiary"] ?: ColorSchemes.lightColorScheme.onTertiary,
      colors["tertiaryContainer"] ?: ColorSchemes.lightColorScheme.tertiaryContainer,
      colors["onTertiaryContainer"] ?: ColorSchemes.lightColorScheme.onTertiaryContainer,
      colors["background"] ?: ColorSchemes.lightColorScheme.background,
      colors["onBackground"] ?: ColorSchemes.lightColorScheme.onBackground,
      colors["surface"] ?: ColorSchemes.lightColorScheme.surface,
      colors["onSurface"] ?: ColorSchemes.lightColorScheme.onSurface,
      colors["surfaceVariant"] ?: ColorSchemes.lightColorScheme.surfaceVariant,
      colors["onSurfaceVariant"] ?: ColorSchemes.lightColorScheme.onSurfaceVariant,
      inverseSurface = colors["inverseSurface"] ?: ColorSchemes.lightColorScheme.inverseSurface,
      inverseOnSurface = colors["inverseOnSurface"] ?: ColorSchemes.lightColorScheme.inverseOnSurface,
      error = colors["error"] ?: ColorSchemes.lightColorScheme.error,
      onError = colors["onError"] ?: ColorSchemes.lightColorScheme.onError,
      errorContainer = colors["errorContainer"] ?: ColorSchemes.lightColorScheme.errorContainer,
      onErrorContainer = colors["onErrorContainer"] ?: ColorSchemes.lightColorScheme.onErrorContainer,
      outline = colors["outline"] ?: ColorSchemes.lightColorScheme.outline,
      outlineVariant = colors["outlineVariant"] ?: ColorSchemes.lightColorScheme.outlineVariant,
      scrim = colors["scrim"] ?: ColorSchemes.lightColorScheme.scrim,
      surfaceBright = colors["surfaceBright"] ?: ColorSchemes.lightColorScheme.surfaceBright,
      surfaceContainer = colors["surfaceContainer"] ?: ColorSchemes.lightColorScheme.surfaceContainer,
      surfaceContainerHigh = colors["surfaceContainerHigh"] ?: ColorSchemes.lightColorScheme.surfaceContainerHigh,
      surfaceContainerHighest = colors["surfaceContainerHighest"] ?: ColorSchemes.lightColorScheme.surfaceContainerHighest,
      surfaceContainerLow = colors["surfaceContainerLow"] ?: ColorSchemes.lightColorScheme.surfaceContainerLow,
      surfaceContainerLowest = colors["surfaceContainerLowest"] ?: ColorSchemes.lightColorScheme.surfaceContainerLowest,
      surfaceDim = colors["surfaceDim"] ?: ColorSchemes.lightColorScheme.surfaceDim
    )
  }

  /**
   * Uses the same keys and the same map as toLightColorScheme, but falls back to
   * ColorSchemes.darkColorScheme. A single override therefore applies unchanged to both modes.
   * Example: colors = {"background": white} makes the dark background white too, while
   * onBackground keeps its dark default. Only roles missing from the map differ between the two
   * results. The positional prefix must keep darkColorScheme's parameter order in the same way as
   * the light builder.
   */
  fun toDarkColorScheme(): ColorScheme {
    // surfaceTint is left to the library default
    return darkColorScheme(
     colors["primary"] ?: ColorSchemes.darkColorScheme.primary,
      colors["onPrimary"] ?: ColorSchemes.darkColorScheme.onPrimary,
      colors["primaryContainer"] ?: ColorSchemes.darkColorScheme.primaryContainer,
      colors["onPrimaryContainer"] ?: ColorSchemes.darkColorScheme.onPrimaryContainer,
      colors["inversePrimary"] ?: ColorSchemes.darkColorScheme.inversePrimary,
      colors["secondary"] ?: ColorSchemes.darkColorScheme.secondary,
      colors["onSecondary"] ?: ColorSchemes.darkColorScheme.onSecondary,
      colors["secondaryContainer"] ?: ColorSchemes.darkColorScheme.secondaryContainer,
      colors["onSecondaryContainer"] ?: ColorSchemes.darkColorScheme.onSecondaryContainer,
      colors["tertiary"] ?: ColorSchemes.darkColorScheme.tertiary,
      colors["onTertiary"] ?: ColorSchemes.darkColorScheme.onTertiary,
      colors["tertiaryContainer"] ?: ColorSchemes.darkColorScheme.tertiaryContainer,
      colors["onTertiaryContainer"] ?: ColorSchemes.darkColorScheme.onTertiaryContainer,
      colors["background"] ?: ColorSchemes.darkColorScheme.background,
      colors["onBackground"] ?: ColorSchemes.darkColorScheme.onBackground,
      colors["surface"] ?: ColorSchemes.darkColorScheme.surface,
      colors["onSurface"] ?: ColorSchemes.darkColorScheme.onSurface,
      colors["surfaceVariant"] ?: ColorSchemes.darkColorScheme.surfaceVariant,
      colors["onSurfaceVariant"] ?: ColorSchemes.darkColorScheme.onSurfaceVariant,
      inverseSurface = colors["inverseSurface"] ?: ColorSchemes.darkColorScheme.inverseSurface,
      inverseOnSurface = colors["inverseOnSurface"] ?: ColorSchemes.darkColorScheme.inverseOnSurface,
      error = colors["error"] ?: ColorSchemes.darkColorScheme.error,
      onError = colors["onError"] ?: ColorSchemes.darkColorScheme.onError,
      errorContainer = colors["errorContainer"] ?: ColorSchemes.darkColorScheme.errorContainer,
      onErrorContainer = colors["onErrorContainer"] ?: ColorSchemes.darkColorScheme.onErrorContainer,
      outline = colors["outline"] ?: ColorSchemes.darkColorScheme.outline,
      outlineVariant = colors["outlineVariant"] ?: ColorSchemes.darkColorScheme.outlineVariant,
      scrim = colors["scrim"] ?: ColorSchemes.darkColorScheme.scrim,
      surfaceBright = colors["surfaceBright"] ?: ColorSchemes.darkColorScheme.surfaceBright,
      surfaceContainer = colors["surfaceContainer"] ?: ColorSchemes.darkColorScheme.surfaceContainer,
      surfaceContainerHigh = colors["surfaceContainerHigh"] ?: ColorSchemes.darkColorScheme.surfaceContainerHigh,
      surfaceContainerHighest = colors["surfaceContainerHighest"] ?: ColorSchemes.darkColorScheme.surfaceContainerHighest,
      surfaceContainerLow = colors["surfaceContainerLow"] ?: ColorSchemes.darkColorScheme.surfaceContainerLow,
      surfaceContainerLowest = colors["surfaceContainerLowest"] ?: ColorSchemes.darkColorScheme.surfaceContainerLowest,
      surfaceDim = colors["surfaceDim"] ?: ColorSchemes.darkColorScheme.surfaceDim
    )
  }

  /**
   * Replaces the data class default, which would begin with "ComposeVariant(", with a label that
   * matches the last part of the serial name. The fields are printed in the same form the default
   * would use, so logs stay readable, but any code that parses this text depends on this exact
   * label.
   */
  override fun toString(): String =
    "AssetConfigComposeVariant(brandLogo=$brandLogo, colors=$colors)"
}
