/*
 * Declares, as Kotlin external functions, the session setters and PhoneSdkApi flows that the
 * settings rows call. Their bodies run in native code, so calling one before the native library is
 * loaded throws UnsatisfiedLinkError. The setters are suspend functions and must be called from a
 * coroutine.
 */
package compose.personalization

import app.garnomex.data.PhoneSdkApi
import com.calderex.sdkphonepos.GarnoMexSession
import kotlinx.coroutines.flow.StateFlow
import sdk.info.ApasLegacyNfcImagePosition
import sdk.info.AppLanguage
import sdk.info.AppOrientation

// The setting steps and flows the settings rows name. In this build GarnoMexSession's setters are
// unnamed natives (a(…Setting, Continuation), a..e(Boolean, Continuation)) and PhoneSdkApi's
// Boolean flows are ten unnamed getters; which one each name below is cannot be told from the
// code, so each stays native under the name the rows use.

external suspend fun GarnoMexSession.setLanguage(language: AppLanguage)

external suspend fun GarnoMexSession.setOrientation(orientation: AppOrientation)

external suspend fun GarnoMexSession.setLegacyNfcImagePosition(position: ApasLegacyNfcImagePosition)

external suspend fun GarnoMexSession.setNfcReaderPlatformSoundEnabled(enabled: Boolean)

external suspend fun GarnoMexSession.setSecondaryDisplayEnabled(enabled: Boolean)

external suspend fun GarnoMexSession.setAdaptiveUiEnabled(enabled: Boolean)

external suspend fun GarnoMexSession.setShowCardSchemes(enabled: Boolean)

external suspend fun GarnoMexSession.reset(value: Boolean)

/**
 * These flows hold Boolean? values, so a row must handle null; for the NFC sound, the function at
 * the end supplies the fallback.
 */
external fun PhoneSdkApi.nfcReaderPlatformSoundEnabled(): StateFlow<Boolean?>

external fun PhoneSdkApi.secondaryDisplayEnabled(): StateFlow<Boolean?>

external fun PhoneSdkApi.showCardSchemes(): StateFlow<Boolean?>

/** The SDK's default for the NFC reader sound, read when the session holds none. */
external fun defaultNfcPlatformSoundEnabled(): Boolean
