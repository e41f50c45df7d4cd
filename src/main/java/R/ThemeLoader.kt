package R

import archive.ArchiveKind
import bridge.PaymentSdk
import bridge.ConfigState as RequestState
import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.aidl.theme.ThemeColors
import com.calderex.sdkphonepos.aidl.theme.ThemeFontConfig
import com.calderex.sdkphonepos.aidl.theme.ThemeResult
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import app.asset.config.AssetConfig
import app.asset.config.AssetConfigComposeFont
import app.asset.config.AuthenticTheme
import app.asset.config.ExtensionConfig
import app.asset.config.RiveAsset
import app.asset.config.RiveConfig
import app.state.SdkCore
import app.crypto.ClientConfig
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontStyle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import rest.models.AppThemeConfig
import rest.models.AppThemeConfigUiModeType
import rest.models.AppThemeConfigUiModeSelectionType as ThemeOverride
import sdk.garnomex.SdkState
import java.util.concurrent.CancellationException

/**
 * Loads the stored theme archives, checks them against their hashes, unpacks and decodes them
 * into the in-memory theme, and exposes that theme as a [ThemeResult].
 */
class ThemeLoader(
    private val repository: PaymentSdk,
    private val tee: ClientConfig,
) {
    companion object {
        /**
         * Decides whether the theme should render in adaptive mode.
         *
         * - When the config exists and its selection is [ThemeOverride.FORCE_SERVER], the
         *   config's ui mode decides and [preference] is ignored.
         * - When the config exists otherwise, [preference] decides if present; else the
         *   config's ui mode decides.
         * - When no config exists, [preference] decides if present; else adaptive is used.
         */
        fun shouldUseAdaptive(
            override: AppThemeConfig?,
            preference: Boolean?,
        ): Boolean {
            if (override != null) {
                return if (override.uiModeSelectionType == ThemeOverride.FORCE_SERVER) {
                    override.uiModeType == AppThemeConfigUiModeType.ADAPTIVE
                } else {
                    preference ?: (override.uiModeType == AppThemeConfigUiModeType.ADAPTIVE)
                }
            }
            return preference ?: true
        }

        private suspend fun storeEntry(
            map: MutableMap<String, ByteArray>,
            key: String,
            bytes: ByteArray,
        ) {
            // Entries with a blank name are dropped and not logged.
            if (key.isNotBlank()) {
                Logger.debug("Loaded $key (${bytes.size} bytes)")
                map[key] = bytes
            }
        }

        // Used while several archives are unpacked at once, so the map is only written under the lock.
        private suspend fun storeEntryGuarded(
            mutex: Mutex,
            map: MutableMap<String, ByteArray>,
            key: String,
            bytes: ByteArray,
        ) {
            mutex.withLock { storeEntry(map, key, bytes) }
        }

        /** Puts the asset's bytes into [map] and returns their key, or null when there are none. */
        private fun resolveDataId(
            map: MutableMap<String, ByteArray>,
            repository: ThemeLoader,
            asset: RiveAsset?,
        ): String? =
            when (asset) {
                null -> {
                    null
                }

                is RiveAsset.RawResourceAsset -> {
                    // A raw resource is keyed by its id as a decimal string, for example id
                    // 2131230720 becomes "2131230720".
                    val key = asset.resId.toString()
                    map[key] = asset.loadBytes(repository.repository.context)
                    key
                }

                is RiveAsset.KeyAsset -> {
                    val key = asset.key
                    val bytes = asset.loadBytes(repository.repository.context)
                    // A key asset without bytes yields a null id and leaves the map untouched.
                    bytes?.let {
                        map[key] = it
                        key
                    }
                }
            }

        private fun buildFontConfig(
            map: MutableMap<String, ByteArray>,
            repository: ThemeLoader,
            font: AssetConfigComposeFont,
        ): ThemeFontConfig? {
            // A font whose bytes cannot be resolved gives null, and mapNotNull then drops it from
            // its family.
            val dataId = resolveDataId(map, repository, font.font) ?: return null
            return ThemeFontConfig().apply {
                this.dataId = dataId
                weight = font.weight.weight
                // Italic is encoded as 1; every other style is encoded as 0.
                style = if (font.style == FontStyle.Italic) 1 else 0
            }
        }
    }

    /** Adapts the in-memory theme, or the default one, to the AIDL value object. */
    fun toThemeResult(): ThemeResult {
        val theme = repository.state.appTheme.value
        // When no theme is installed, the default theme's asset config is adapted instead.
        val config = (theme ?: SdkState.instance.cryptoProvider).assetConfig
        // One map is shared by both logos and all fonts. A key that appears twice is stored once,
        // and the later bytes win.
        val data = mutableMapOf<String, ByteArray>()

        return ThemeResult().apply {
            metadata = config.metadata.toThemeMetadata()
            logoLightDataId = resolveDataId(data, this@ThemeLoader, config.ecr.light.brandLogo)
            logoDarkDataId = resolveDataId(data, this@ThemeLoader, config.ecr.dark.brandLogo)
            displayFontFamily =
                config.ecr.displayFontFamily.mapNotNull { buildFontConfig(data, this@ThemeLoader, it) }
            bodyFontFamily =
                config.ecr.bodyFontFamily.mapNotNull { buildFontConfig(data, this@ThemeLoader, it) }
            // This is assigned only after every logo and font id has been resolved, so it holds
            // bytes for each id set above.
            this.data = data
            typography = config.ecr.toThemeTypographyConfigs()
            colorsLight = config.ecr.light.toLightColorScheme().toThemeColors()
            colorsDark = config.ecr.dark.toDarkColorScheme().toThemeColors()
        }
    }

    /**
     * Loads the stored theme archives, verifies and unpacks them and installs the decoded theme.
     * Without a stored theme config, or on failure, the SDK stays unthemed.
     */
    suspend fun loadTheme(step: (Int) -> Unit = {}) {
        try {
            val themeConfig =
                repository.request<AppThemeConfig?>(RequestState.THEME_CONFIG)
            if (themeConfig == null) {
                Logger.debug("No theme config stored, SDK stays unthemed.")
                // Setting null explicitly drops any theme installed by an earlier load.
                repository.updateAppTheme(null)
                // Reports all steps at once: three archives of four steps, decoding and the final one.
                step(17)
                return
            }

            val data = mutableMapOf<String, ByteArray>()
            val storeLock = Mutex()
            // This returns only when every launched load has finished, so decodeTheme sees all
            // unpacked entries. If one load throws, its siblings are cancelled and the exception
            // reaches the catch below, leaving the SDK unthemed.
            coroutineScope {
                launch {
                    loadArchive(
                        key = "rive",
                        step = step,
                        put = { k, v -> storeEntryGuarded(storeLock, data, k, v) },
                        state = RequestState.RIVE_TAR_ZST,
                        hash = themeConfig.riveHash,
                    )
                }
                launch {
                    loadArchive(
                        key = "assets",
                        step = step,
                        put = { k, v -> storeEntryGuarded(storeLock, data, k, v) },
                        state = RequestState.ASSETS_TAR_ZST,
                        hash = themeConfig.assetsHash,
                    )
                }
                themeConfig.extensionHash?.let {
                    launch {
                        loadArchive(
                            key = "extension",
                            step = step,
                            put = { k, v -> storeEntryGuarded(storeLock, data, k, v) },
                            state = RequestState.EXTENSION_TAR_ZST,
                            hash = it,
                        )
                    }
                }
            }
            // This runs only after coroutineScope has returned, so every launched archive has been
            // unpacked or rejected.
            repository.updateAppTheme(decodeTheme(data, step))
            // The final step is reported only after the theme is installed.
            step(1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "Failed to load theme")
            repository.updateAppTheme(null)
        }
    }

    /**
     * Loads a theme from the `tar.zst` archives bundled in the app's assets, without hash checks.
     * Without bundled archives, or on failure, the SDK stays unthemed.
     */
    suspend fun loadThemeFromAssets() {
        try {
            val assetFolder = "calderex"
            val assetManager = repository.context.assets
            val archives =
                assetManager
                    .list(assetFolder)
                    ?.filter { it.endsWith(ArchiveKind.ArchiveFormat.TAR_ZST.suffix) }
                    ?: emptyList()

            if (archives.isEmpty()) {
                Logger.debug("No theme bundled in assets/$assetFolder, SDK stays unthemed.")
                repository.updateAppTheme(null)
                return
            }

            val data = mutableMapOf<String, ByteArray>()
            val storeLock = Mutex()
            coroutineScope {
                archives.forEach { name ->
                    launch {
                        Logger.debug("Loading bundled $name...")
                        val archive =
                            assetManager
                                .open("$assetFolder/$name")
                                .use { it.readBytes() }
                        // Bundled archives are unpacked without any hash comparison, unlike
                        // loadArchive.
                        SdkCore.a(archive) { entryName, entryBytes ->
                            storeEntryGuarded(storeLock, data, entryName, entryBytes)
                        }
                    }
                }
            }
            repository.updateAppTheme(decodeTheme(data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "Failed to load theme from assets")
            repository.updateAppTheme(null)
        }
    }

    private suspend fun loadArchive(
        key: String,
        step: (Int) -> Unit,
        put: suspend (String, ByteArray) -> Unit,
        state: RequestState,
        hash: String,
    ) {
        Logger.debug("Loading $key if authentic...")
        val bytes = repository.request<ByteArray?>(state)
        if (bytes == null) {
            // Nothing stored: report this archive's remaining steps as done
            step(4)
            return
        }
        step(1)

        // One step is reported after each stage (read, hash decode, digest, unpack or clear),
        // which gives the four steps per archive counted by the no-config path.
        // Which of SdkCore's native String -> ByteArray overloads (a, b, d) decodes the hash text
        // is not known here; a is taken.
        val expectedHash = SdkCore.a(hash)
        step(1)
        val downloadedHash = tee.sha512(bytes)
        step(1)
        // A mismatch clears the stored config hash, the theme config and this archive, so the next
        // loadTheme call finds no config and stays unthemed. The current load goes on without this
        // archive's entries, and its JSON falls back to the default theme.
        if (!downloadedHash.contentEquals(expectedHash)) {
            Logger.warn("Clearing theme since $key is not authentic!")
            repository.sendRequest(RequestState.HASH_THEME_CONFIG, null)
            repository.sendRequest(RequestState.THEME_CONFIG, null)
            repository.sendRequest(state, null)
            // This counts as the fourth step, so a rejected archive reports as many steps as an
            // unpacked one.
            step(1)
        } else {
            SdkCore.a(bytes, put)
            step(1)
        }
    }

    /**
     * T is reified because decodeFromString needs the concrete type. Any parse failure becomes
     * INVALID_JSON, which the callers' catch turns into an unthemed SDK.
     */
    private inline fun <reified T> decodeJson(bytes: ByteArray): T {
        val text = String(bytes, Charsets.UTF_8)
        return try {
            SdkCore.a().decodeFromString<T>(text)
        } catch (e: Exception) {
            throw GarnoMexException(ErrorCode.INVALID_JSON, cause = e)
        }
    }

    /**
     * Decodes the rive, asset and optional extension configs from [data], falling back to the
     * default theme's configs, binds the key-based assets from [data] and then clears it.
     */
    private fun decodeTheme(
        data: MutableMap<String, ByteArray>,
        step: (Int) -> Unit = {},
    ): AuthenticTheme {
        // If the key is absent, the default theme's config is used; bytes that are present but not
        // valid JSON throw instead.
        val riveConfig =
            data["rive.json"]?.let { decodeJson<RiveConfig>(it) }
                ?: SdkState.instance.cryptoProvider.riveConfig
        step(1)
        val assetConfig =
            data["assets.json"]?.let { decodeJson<AssetConfig>(it) }
                ?: SdkState.instance.cryptoProvider.assetConfig
        step(1)
        // The extension is optional; without it the asset config is used unchanged.
        val extensionConfig =
            data["extension.json"]?.let { decodeJson<ExtensionConfig>(it) }
        val mergedAssetConfig = assetConfig.withOverrides(extensionConfig)
        step(1)
        (riveConfig.assets() + mergedAssetConfig.assets())
            .filterIsInstance<RiveAsset.KeyAsset>()
            .forEach { it.bindFromMap(data) }
        step(1)
        // Clearing must come after bindFromMap, because key-based assets read their bytes from
        // this map. Afterwards the map no longer holds any archive bytes.
        data.clear()
        return AuthenticTheme(mergedAssetConfig, riveConfig)
    }

    private fun ColorScheme.toThemeColors(): ThemeColors =
        ThemeColors().apply {
            primary = this@toThemeColors.primary.toArgb()
            onPrimary = this@toThemeColors.onPrimary.toArgb()
            primaryContainer = this@toThemeColors.primaryContainer.toArgb()
            onPrimaryContainer = this@toThemeColors.onPrimaryContainer.toArgb()
            secondary = this@toThemeColors.secondary.toArgb()
            onSecondary = this@toThemeColors.onSecondary.toArgb()
            secondaryContainer = this@toThemeColors.secondaryContainer.toArgb()
            onSecondaryContainer = this@toThemeColors.onSecondaryContainer.toArgb()
            tertiary = this@toThemeColors.tertiary.toArgb()
            onTertiary = this@toThemeColors.onTertiary.toArgb()
            tertiaryContainer = this@toThemeColors.tertiaryContainer.toArgb()
            onTertiaryContainer = this@toThemeColors.onTertiaryContainer.toArgb()
            error = this@toThemeColors.error.toArgb()
            onError = this@toThemeColors.onError.toArgb()
            errorContainer = this@toThemeColors.errorContainer.toArgb()
            onErrorContainer = this@toThemeColors.onErrorContainer.toArgb()
            background = this@toThemeColors.background.toArgb()
            onBackground = this@toThemeColors.onBackground.toArgb()
            surface = this@toThemeColors.surface.toArgb()
            onSurface = this@toThemeColors.onSurface.toArgb()
            surfaceVariant = this@toThemeColors.surfaceVariant.toArgb()
            onSurfaceVariant = this@toThemeColors.onSurfaceVariant.toArgb()
            outline = this@toThemeColors.outline.toArgb()
            outlineVariant = this@toThemeColors.outlineVariant.toArgb()
            scrim = this@toThemeColors.scrim.toArgb()
            inverseSurface = this@toThemeColors.inverseSurface.toArgb()
            inverseOnSurface = this@toThemeColors.inverseOnSurface.toArgb()
            inversePrimary = this@toThemeColors.inversePrimary.toArgb()
            surfaceDim = this@toThemeColors.surfaceDim.toArgb()
            surfaceBright = this@toThemeColors.surfaceBright.toArgb()
            surfaceContainerLowest = this@toThemeColors.surfaceContainerLowest.toArgb()
            surfaceContainerLow = this@toThemeColors.surfaceContainerLow.toArgb()
            surfaceContainer = this@toThemeColors.surfaceContainer.toArgb()
            surfaceContainerHigh = this@toThemeColors.surfaceContainerHigh.toArgb()
            surfaceContainerHighest = this@toThemeColors.surfaceContainerHighest.toArgb()
        }
}
