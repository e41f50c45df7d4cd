/*
 * Holds a serializable asset configuration made of metadata, a Rive section with light, dark and
 * highContrast variants, and two compose-style sections named sdk and ecr. assets() gathers the
 * assets of the rive, sdk and ecr sections into one collection, and withOverrides builds a copy in
 * which each section present in an ExtensionConfig replaces the matching section. When an instance
 * is built without ecr, ecr takes whatever sdk value was passed to the same constructor call.
 */
package app.asset.config

import app.asset.core.AssetSource
import app.theme.Token
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("com.example.posapp.theme.model.AssetConfig")
data class AssetConfig(

    val metadata: AssetConfigMetadata = AssetConfigMetadata(),

    val rive: AssetConfigRive = AssetConfigRive(
        light = AssetConfigRiveVariant(
            emptyMap(),
            colors = mapOf(
                Token.namedColor("external/cBackground", 4294507002L),
                Token.namedColor("external/cOnBackground", 4280032031L),
                Token.namedColor("external/cAccentA", 4284441448L),
                Token.namedColor("external/cAccentB", 4283454296L),
                Token.namedColor("external/cOnAccent", 4294967295L),
                Token.namedColor("external/cLedOn", 4283403010L),
                Token.namedColor("external/cLedOff", 4294507002L),
                Token.namedColor("external/cLedShadow", 4278190080L),
                Token.namedColor("external/cLoading", 4284441448L),
                Token.namedColor("external/cSuccessA", 4286174720L),
                Token.namedColor("external/cSuccessB", 4281687552L),
                Token.namedColor("external/cOnSuccess", 4294507002L),
                Token.namedColor("external/cFailureA", 4292477956L),
                Token.namedColor("external/cFailureB", 4285005824L),
                Token.namedColor("external/cOnFailure", 4294507002L)
            ),
            numbers = mapOf(
                "external/nHeadlineFontSize" to 60.0f,
                "external/nBodyTitleFontSize" to 35.0f,
                "external/nBodyFontSize" to 35.0f
            )
        ),
        dark = AssetConfigRiveVariant(
            emptyMap(),
            colors = mapOf(
                Token.namedColor("external/cBackground", 4280032031L),
                Token.namedColor("external/cOnBackground", 4293321189L),
                Token.namedColor("external/cAccentA", 4293321189L),
                Token.namedColor("external/cAccentB", 4291217870L),
                Token.namedColor("external/cOnAccent", 4280032031L),
                Token.namedColor("external/cLedOn", 4283403010L),
                Token.namedColor("external/cLedOff", 4293321189L),
                Token.namedColor("external/cLedShadow", 4278190080L),
                Token.namedColor("external/cLoading", 4284441448L),
                Token.namedColor("external/cSuccessA", 4286174720L),
                Token.namedColor("external/cSuccessB", 4281687552L),
                Token.namedColor("external/cOnSuccess", 4294507002L),
                Token.namedColor("external/cFailureA", 4292477956L),
                Token.namedColor("external/cFailureB", 4285005824L),
                Token.namedColor("external/cOnFailure", 4294507002L)
            ),
            numbers = mapOf(
                "external/nHeadlineFontSize" to 60.0f,
                "external/nBodyTitleFontSize" to 35.0f,
                "external/nBodyFontSize" to 35.0f
            )
        ),
        highContrast = AssetConfigRiveVariant(
            emptyMap(),
            colors = mapOf(
                Token.namedColor("external/cBackground", 4278190080L),
                Token.namedColor("external/cOnBackground", 4294967295L),
                Token.namedColor("external/cAccentA", 4294967040L),
                Token.namedColor("external/cAccentB", 4294967040L),
                Token.namedColor("external/cOnAccent", 4278190080L),
                Token.namedColor("external/cLedOn", 4294967040L),
                Token.namedColor("external/cLedOff", 4280624421L),
                Token.namedColor("external/cLedShadow", 4294967295L),
                Token.namedColor("external/cLoading", 4294967295L),
                Token.namedColor("external/cSuccessA", 4294967040L),
                Token.namedColor("external/cSuccessB", 4294967040L),
                Token.namedColor("external/cOnSuccess", 4294967295L),
                Token.namedColor("external/cFailureA", 4294901760L),
                Token.namedColor("external/cFailureB", 4294901760L),
                Token.namedColor("external/cOnFailure", 4294967295L)
            ),
            numbers = mapOf(
                "external/nHeadlineFontSize" to 60.0f,
                "external/nBodyTitleFontSize" to 35.0f,
                "external/nBodyFontSize" to 35.0f
            )
        )
    ),

    @JsonNames("compose", "sdk")
    val sdk: AssetConfigCompose = AssetConfigCompose(),

    // Falls back to the sdk configuration when absent.
    val ecr: AssetConfigCompose = sdk,

    ) : AssetSource {

    // The three parts are joined in the order rive, sdk, ecr, and duplicates are kept. When ecr
    // fell back to sdk, the sdk assets therefore appear twice in the result.
    override fun assets(): Collection<RiveAsset> =
        rive.assets() +
                sdk.assets() +
                ecr.assets()

    // Each section is replaced on its own, so a section that is null in overrides keeps its
    // current value. For example, if overrides sets only sdk, ecr keeps its old value rather than
    // following the new sdk, even where ecr was first derived from the old sdk.
    fun withOverrides(overrides: ExtensionConfig?): AssetConfig {
        // A null overrides returns this same instance instead of a copy.
        if (overrides == null) return this
        // The data-class copy is built field by field, so only the sections named here can be
        // overridden and every other value is carried over unchanged.
        return copy(
            metadata = overrides.metadata ?: metadata,
            rive = overrides.rive ?: rive,
            sdk = overrides.sdk ?: sdk,
            ecr = overrides.ecr ?: ecr,
        )
    }
}
