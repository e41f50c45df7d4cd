/*
 * Wraps Compose content in a localized context and a Material theme, both driven by state flows
 * for language, theme, brightness mode and a dark flag. Each flow is collected with lifecycle
 * awareness, and a null theme or brightness value falls back to the SDK default. The theme's
 * compose asset config supplies two font families and per-style font sizes, which become a
 * Material Typography. The theme's rive and compose configs then give the light, dark or alternate
 * variants that make up a LocalThemeVariation. That variation and the localized context are
 * provided to the content through CompositionLocals, with MaterialTheme innermost, and preview
 * helpers feed the same path from fixed flows.
 */
package garnomex.component

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.state.SdkCore
import sdk.garnomex.SdkState
import sdk.info.AppLanguage
import sdk.info.LocationQuery
import app.asset.config.AuthenticTheme
import app.asset.config.ComposeVariant
import app.asset.config.LocalThemeVariation

// Provides a custom CompositionLocal for GarnoMex SDK theme variations.
val LocalGarnoMexTheme = compositionLocalOf { getLocalGarnoMexTheme() }

/**
 * Any change in a collected flow recomposes this function, and each derived value is rebuilt only
 * when its remember keys change.
 */
@Composable
fun GarnoMexThemeAndLocalization(
    authenticThemeFlow: StateFlow<AuthenticTheme?>,
    languageFlow: StateFlow<AppLanguage>,
    brightnessModeFlow: StateFlow<LocationQuery?>,
    darkThemeFlow: StateFlow<Boolean> = MutableStateFlow(false),
    configWrapper: (ComposeVariant) -> ComposeVariant = { it },
    content: @Composable () -> Unit
) {
    // Read before the provider below replaces LocalContext. It is the context passed to the SDK
    // for localization and to the font loaders, so fonts are never loaded from the localized
    // context.
    val context = LocalContext.current
    
    // 1. Setup Localized Context
    val language by languageFlow.collectAsStateWithLifecycle()
    // Keyed on language, so a new localized context is created only when the language flow emits a
    // different value.
    val localizedContext = remember(language) {
        SdkCore.createLocalizedContext(context, language)
    }

    // 2. Setup Theme Elements
    val authenticTheme by authenticThemeFlow.collectAsStateWithLifecycle()
    // A null from the theme flow falls back to the SDK default, so the steps below always have a
    // theme to work from.
    val theme = authenticTheme ?: SdkState.defaultAuthenticTheme()
    val assetConfig = theme.assetConfig()
    val composeAssetConfig = assetConfig.composeConfig()

    // The display family goes to the display, headline and title styles below; keying on the
    // config reloads it only when the config changes.
    val interFontFamily = remember(composeAssetConfig) {
        composeAssetConfig.displayFontFamily(context)
    }
    // The text family goes to the body and label styles below.
    val dmSansFontFamily = remember(composeAssetConfig) {
        composeAssetConfig.textFontFamily(context)
    }

    // Material's default Typography, remembered with no key so it is built once and serves as the
    // base for every style.
    val baseTypography = remember { Typography() }
    // Each of the fifteen styles copies its Material default, replacing only the font size and
    // family. The size comes from the config, looked up by the style's own name with the default
    // size also passed in. Keyed on the same config as both font families, so all three are
    // rebuilt together.
    val typography = remember(composeAssetConfig) {
        Typography(
            displayLarge = baseTypography.displayLarge.copy(
                fontSize = composeAssetConfig.fontSize("displayLarge", baseTypography.displayLarge.fontSize),
                fontFamily = interFontFamily
            ),
            displayMedium = baseTypography.displayMedium.copy(
                fontSize = composeAssetConfig.fontSize("displayMedium", baseTypography.displayMedium.fontSize),
                fontFamily = interFontFamily
            ),
            displaySmall = baseTypography.displaySmall.copy(
                fontSize = composeAssetConfig.fontSize("displaySmall", baseTypography.displaySmall.fontSize),
                fontFamily = interFontFamily
            ),
            headlineLarge = baseTypography.headlineLarge.copy(
                fontSize = composeAssetConfig.fontSize("headlineLarge", baseTypography.headlineLarge.fontSize),
                fontFamily = interFontFamily
            ),
            headlineMedium = baseTypography.headlineMedium.copy(
                fontSize = composeAssetConfig.fontSize("headlineMedium", baseTypography.headlineMedium.fontSize),
                fontFamily = interFontFamily
            ),
            headlineSmall = baseTypography.headlineSmall.copy(
                fontSize = composeAssetConfig.fontSize("headlineSmall", baseTypography.headlineSmall.fontSize),
                fontFamily = interFontFamily
            ),
            titleLarge = baseTypography.titleLarge.copy(
                fontSize = composeAssetConfig.fontSize("titleLarge", baseTypography.titleLarge.fontSize),
                fontFamily = interFontFamily
            ),
            titleMedium = baseTypography.titleMedium.copy(
                fontSize = composeAssetConfig.fontSize("titleMedium", baseTypography.titleMedium.fontSize),
                fontFamily = interFontFamily
            ),
            titleSmall = baseTypography.titleSmall.copy(
                fontSize = composeAssetConfig.fontSize("titleSmall", baseTypography.titleSmall.fontSize),
                fontFamily = interFontFamily
            ),
            bodyLarge = baseTypography.bodyLarge.copy(
                fontSize = composeAssetConfig.fontSize("bodyLarge", baseTypography.bodyLarge.fontSize),
                fontFamily = dmSansFontFamily
            ),
            bodyMedium = baseTypography.bodyMedium.copy(
                fontSize = composeAssetConfig.fontSize("bodyMedium", baseTypography.bodyMedium.fontSize),
                fontFamily = dmSansFontFamily
            ),
            bodySmall = baseTypography.bodySmall.copy(
                fontSize = composeAssetConfig.fontSize("bodySmall", baseTypography.bodySmall.fontSize),
                fontFamily = dmSansFontFamily
            ),
            labelLarge = baseTypography.labelLarge.copy(
                fontSize = composeAssetConfig.fontSize("labelLarge", baseTypography.labelLarge.fontSize),
                fontFamily = dmSansFontFamily
            ),
            labelMedium = baseTypography.labelMedium.copy(
                fontSize = composeAssetConfig.fontSize("labelMedium", baseTypography.labelMedium.fontSize),
                fontFamily = dmSansFontFamily
            ),
            labelSmall = baseTypography.labelSmall.copy(
                fontSize = composeAssetConfig.fontSize("labelSmall", baseTypography.labelSmall.fontSize),
                fontFamily = dmSansFontFamily
            )
        )
    }

    // 3. Custom Theme Config Calculation
    val brightnessMode by brightnessModeFlow.collectAsStateWithLifecycle()
    // A null brightness value falls back to the SDK default mode.
    val defaultMode = brightnessMode ?: SdkState.defaultBrightnessMode()
    // SYSTEM follows the device setting and DARK forces dark mode. Every other value gives light
    // mode, so LIGHT and any further enum entry behave the same.
    val isDarkMode = when (defaultMode) {
        LocationQuery.SYSTEM -> isSystemInDarkTheme()
        LocationQuery.DARK -> true
        else -> false
    }

    // This flag is independent of the brightness mode, and when true it overrides it in both
    // variant choices below.
    val darkTheme by darkThemeFlow.collectAsStateWithLifecycle()
    // Rebuilt whenever the asset config, either dark flag or the wrapper changes. A caller that
    // passes a new wrapper lambda on each recomposition therefore causes a rebuild every time.
    val themeConfig = remember(assetConfig, isDarkMode, darkTheme, configWrapper) {
        // The dark-theme flow prefers the alternate variants and falls back to the dark ones
        val colors = if (darkTheme) {
            // Example: darkTheme true with no alternate rive variant gives the dark variant, even
            // when the brightness mode is LIGHT.
            assetConfig.riveConfig().alternateVariant() ?: assetConfig.riveConfig().darkVariant()
        } else if (isDarkMode) {
            assetConfig.riveConfig().darkVariant()
        } else {
            assetConfig.riveConfig().lightVariant()
        }
        // The wrapper sees the compose variant after the same dark-flag, dark-mode and light
        // choice, so it can adjust the variant before the color scheme is taken from it.
        val variant = configWrapper(
            if (darkTheme) {
                assetConfig.composeConfig().alternateVariant() ?: assetConfig.composeConfig().darkVariant()
            } else if (isDarkMode) {
                assetConfig.composeConfig().darkVariant()
            } else {
                assetConfig.composeConfig().lightVariant()
            }
        )
        // Either flag selects the variant's dark scheme, even when the chosen variant is the
        // alternate one.
        val colorScheme = if (darkTheme || isDarkMode) variant.darkColorScheme() else variant.lightColorScheme()
        // isDarkTheme is true when either flag is set, matching the color scheme choice above.
        val customConfig = LocalThemeVariation(
            isDarkTheme = isDarkMode || darkTheme,
            colorPaletteId = theme.colorPaletteId(),
            bgImageId = theme.assetConfig().riveConfig().bgImageId(),
            bgImageOpacity = theme.assetConfig().riveConfig().bgImageOpacity(),
            colors = colors,
            transitionConfig = variant,
            composeStyle = colorScheme
        )
        customConfig
    }

    // 4. Compose the nested CompositionLocalProviders
    CompositionLocalProvider(
        LocalContext provides localizedContext,
        LocalGarnoMexTheme provides themeConfig
    ) {
        // Nested inside the provider, so the content sees both the localized context and the
        // custom theme, and Material components use the chosen color scheme and built typography.
        MaterialTheme(
            colorScheme = themeConfig.composeStyle,
            typography = typography,
            content = content
        )
    }
}

/**
 * Shows Material controls under the surrounding theme, each bound to its own local state so the
 * controls respond to input.
 */
@Composable
private fun CompleteThemePreview() {
    // Held with remember, so these values survive recomposition but reset when the composable
    // leaves the composition.
    var sawTap by remember { mutableStateOf("Sample text") }
    var checkboxChecked by remember { mutableStateOf(true) }
    var switchChecked by remember { mutableStateOf(true) }
    var radioSelected by remember { mutableStateOf(true) }
    var sliderValue by remember { mutableFloatStateOf(0.5f) }
    var clickCount by remember { mutableIntStateOf(0) }

    // The background reads the active MaterialTheme color scheme, so it changes with the provided
    // theme.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {  }

        item {  }

        item {  }

        // Interactive elements backed by the remembered states
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = sawTap, onValueChange = { sawTap = it })
                Checkbox(checked = checkboxChecked, onCheckedChange = { checkboxChecked = it })
                Switch(checked = switchChecked, onCheckedChange = { switchChecked = it })
                // A single radio button, so each click flips it between selected and unselected
                // instead of picking within a group.
                RadioButton(selected = radioSelected, onClick = { radioSelected = !radioSelected })
                Slider(value = sliderValue, onValueChange = { sliderValue = it })
                // The count shown on the button goes up by one on each click.
                Button(onClick = { clickCount++ }) {
                    Text(text = clickCount.toString())
                }
            }
        }

        item {  }

        item {  }

        item {  }

        item {  }

    }
}

// Default LocalThemeVariation built from the SDK's default light theme
private fun getLocalGarnoMexTheme(): LocalThemeVariation {
    // Used only where no provider has supplied LocalGarnoMexTheme. It is always the light variant
    // of the SDK default theme, regardless of the device's dark setting.
    return LocalThemeVariation(
        isDarkTheme = false,
        colorPaletteId = SdkState.defaultAuthenticTheme().colorPaletteId(),
        bgImageId = SdkState.defaultAuthenticTheme().assetConfig().riveConfig().bgImageId(),
        bgImageOpacity = SdkState.defaultAuthenticTheme().assetConfig().riveConfig().bgImageOpacity(),
        colors = SdkState.defaultAuthenticTheme().assetConfig().riveConfig().lightVariant(),
        transitionConfig = SdkState.defaultAuthenticTheme().assetConfig().composeConfig().lightVariant(),
        composeStyle = SdkState.defaultAuthenticTheme().assetConfig().composeConfig().lightVariant().lightColorScheme()
    )
}

/**
 * Calls the themed wrapper with fixed flows: the SDK default theme, English, SYSTEM brightness and
 * the dark flag off. It leaves configWrapper at its identity default.
 */
@Composable
fun GarnoMexThemeAndLocalizationPreview(
    authenticThemeFlow: StateFlow<AuthenticTheme?> = MutableStateFlow(SdkState.defaultAuthenticTheme()),
    languageFlow: StateFlow<AppLanguage> = MutableStateFlow(AppLanguage.ENGLISH),
    brightnessModeFlow: StateFlow<LocationQuery?> = MutableStateFlow(LocationQuery.SYSTEM),
    darkThemeFlow: StateFlow<Boolean> = MutableStateFlow(false),
    content: @Composable () -> Unit
) {
    // Each flow is passed unchanged, so the content follows the same theme and localization path
    // as a live screen.
    GarnoMexThemeAndLocalization(
        authenticThemeFlow = authenticThemeFlow,
        languageFlow = languageFlow,
        brightnessModeFlow = brightnessModeFlow,
        darkThemeFlow = darkThemeFlow,
        content = content
    )
}

/**
 * Renders the control preview inside the preview theme wrapper with all its default flows.
 */
@Composable
private fun CompleteThemePreviewScreen() {
    GarnoMexThemeAndLocalizationPreview {
        CompleteThemePreview()
    }
}
