package eu.zenvetec.ctp.system

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import androidx.annotation.Keep
import audio.VolumeController
import logging.Logger
import java.util.IllformedLocaleException
import java.util.Locale

/**
 * Use Android TTS to perform text-to-speech (TTS).
 */
@Keep
class TTS(
    context: Context,
) {
    private val appContext = context
    private var androidTTS: TextToSpeech? = null
    private var dataUnpackingStartedAt = 0L
    private var requestId = 1
    /**
     * onInit writes this without taking the lock and waitForInitializationDone polls it, so the
     * waiters inside synchronized blocks must see the write.
     */
    @Volatile
    private var initStatus = InitStatus.UNINITIALIZED
    private var currentLanguage = ""
    private var currentEngine = "none"
    private var requestedEngine = ""
    private val myUtteranceListener = TtsUtteranceListener()
    private val myInitListener = TtsInitListener()
    private val outputStream = VolumeController(context, getOutputStreamId())

    enum class InitStatus {
        UNINITIALIZED, // => restart
        INITIALIZING,  // => wait
        INITIALIZED,   // => speak
    }

    /**
     * Determine ID of the output stream used by TTS.
     */
    private fun getOutputStreamId(): Int =
        when (Build.MODEL) {
            "IM25", "IM30" -> AudioManager.STREAM_ALARM
            else -> AudioManager.STREAM_MUSIC
        }

    /**
     * Create and initialize the TTS engine.  This is to be called when the subsystem is first
     * started, when the user requests to switch to a different TTS engine, or when initialization
     * of the currently used TTS engine has failed.
     *
     * Sets initStatus to INITIALIZING and creates the TTS engine with myInitListener, which is
     * called when initialization completes.  If constructing TextToSpeech fails, sets initStatus
     * to UNINITIALIZED and asynchronous initialization won't happen.
     */
    private fun initializeAndroidTts() {
        Logger.info("Initializing TTS: currentEngine=$currentEngine, requestedEngine=$requestedEngine")
        // Set before construction because the engine may call onInit before the constructor
        // returns.
        initStatus = InitStatus.INITIALIZING
        val engine = try {
            if ("default" == requestedEngine) {
                TextToSpeech(appContext, myInitListener)
            } else {
                TextToSpeech(appContext, myInitListener, requestedEngine)
            }
        } catch (e: Throwable) {
            Logger.error(e, "Failed to construct TextToSpeech for engine $requestedEngine")
            // Resetting to UNINITIALIZED lets the next enqueueText retry through emergencyInit,
            // and useEngine then reports false.
            initStatus = InitStatus.UNINITIALIZED
            currentEngine = "none"
            requestedEngine = ""
            null
        }
        try {
            androidTTS?.shutdown()
        } catch (e: Throwable) {
            Logger.error(e, "Failed to shut down previous TTS engine")
        }
        androidTTS = engine
    }

    /**
     * Get set of TTS engines that are installed in the device.
     */
    private fun getAvailableEnginesInternal(): ArrayList<String> =
            ArrayList<String>().apply {
                synchronized(this@TTS) {
                    // The label is needed because inside apply `this` is the ArrayList. The lock
                    // is reentrant, so callers that already hold it don't block.
                    androidTTS?.safeEngines()?.forEach { t ->
                        val name = t.name
                        if (!name.isNullOrEmpty()) {
                            Logger.debug("Available TTS engine: $name")
                            add(name)
                        }
                    }
                }
            }

    /**
     * Log available voices.
     */
    private fun logAvailableVoices() {
        // Plain let rather than ?.let, so a null engine also reaches the "no voices" warning.
        androidTTS?.safeVoices().let { voices ->
            if (voices.isNullOrEmpty()) {
                Logger.warn("No TTS voices available")
            } else {
                Logger.debug("Available TTS voices: ${voices.joinToString()}")
            }
        }
    }

    /**
     * Each safe* wrapper turns any Throwable from the engine into a logged fallback value, so a
     * misbehaving engine never propagates an exception to callers.
     */
    private fun TextToSpeech.safeDefaultEngine(): String =
        try {
            this.defaultEngine ?: "none"
        } catch (e: Throwable) {
            Logger.error(e, "Failed to get default TTS engine")
            "none"
        }

    private fun TextToSpeech.safeEngines(): List<TextToSpeech.EngineInfo> =
        try {
            this.engines ?: emptyList()
        } catch (e: Throwable) {
            Logger.error(e, "Failed to query TTS engines")
            emptyList()
        }

    private fun TextToSpeech.safeIsLanguageAvailable(locale: Locale): Int =
        try {
            this.isLanguageAvailable(locale)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to check TTS language availability for $locale")
            // LANG_NOT_SUPPORTED is negative, so setLanguageUnsecure counts a thrown exception as
            // a failed set.
            TextToSpeech.LANG_NOT_SUPPORTED
        }

    private fun TextToSpeech?.safeIsSpeaking(): Boolean {
        if (this == null) return false
        return try {
            this.isSpeaking
        } catch (e: Throwable) {
            Logger.error(e, "Failed to query TTS isSpeaking")
            false
        }
    }

    private fun TextToSpeech.safeSetLanguage(locale: Locale): Int =
        try {
            this.setLanguage(locale)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to set TTS language to $locale")
            TextToSpeech.LANG_NOT_SUPPORTED
        }

    private fun TextToSpeech.safeSetUtteranceListener(listener: UtteranceProgressListener) {
        try {
            this.setOnUtteranceProgressListener(listener)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to set TTS utterance progress listener")
        }
    }

    private fun TextToSpeech.safeSpeak(text: CharSequence, queueMode: Int, params: Bundle?, utteranceId: String): Int =
        try {
            this.speak(text, queueMode, params, utteranceId)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to call TTS speak for utterance $utteranceId")
            // ERROR is non-zero, so enqueueText reports a thrown exception as -2.
            TextToSpeech.ERROR
        }

    private fun TextToSpeech?.safeStop() {
        if (this == null) return
        try {
            this.stop()
        } catch (e: Throwable) {
            Logger.error(e, "Failed to stop TTS")
        }
    }

    private fun TextToSpeech.safeVoice(): Voice? =
        try {
            this.voice
        } catch (e: Throwable) {
            Logger.error(e, "Failed to get current TTS voice")
            null
        }

    private fun Voice.safeVoiceLocale(): Locale? =
        try {
            this.locale
        } catch (e: Throwable) {
            Logger.error(e, "Failed to get locale from TTS voice")
            null
        }

    private fun TextToSpeech?.safeVoices(): Set<Voice>? {
        if (this == null) return null
        return try {
            this.voices
        } catch (e: Throwable) {
            Logger.error(e, "Failed to query TTS voices")
            null
        }
    }

    /**
     * Set TTS language and return false to indicate an error.
     *
     * Must be called from a synchronized block.
     * @param language language code
     * @param force set language even if it has been set already
     */
    private fun setLanguageUnsecure(language: String?, force: Boolean): Boolean {
        language ?: return false
        if (language.isEmpty()) return false
        val engine = androidTTS ?: return false
        Logger.debug("Setting language for TTS to $language (force=$force)")
        // The comparison ignores case, so "DE" after "de" skips the engine call.
        if (!force && language.equals(currentLanguage, ignoreCase = true)) return true
        val locale = try {
            // setLanguage takes only a language subtag. "de" builds a locale, while a tag such as
            // "de-DE" throws IllformedLocaleException and returns false.
            Locale.Builder().setLanguage(language).build()
        } catch (e: IllformedLocaleException) {
            Logger.error(e, "Invalid TTS language tag $language")
            return false
        } catch (e: Throwable) {
            Logger.error(e, "Failed to build TTS locale for $language")
            return false
        }
        var errorcode: Int
        // Retries only while the set fails and unpackgingOngoing() holds, every 250 ms, so a call
        // can block for up to about 10 seconds while holding the lock. An interrupt is swallowed
        // and the loop goes on.
        do {
            Logger.info("Setting TTS language for request $requestId to $language/$locale: avail=${engine.safeIsLanguageAvailable(locale)}")
            errorcode = engine.safeSetLanguage(locale)
            if (errorcode < 0) {
                Logger.warn("Failed to set TTS language $language/$locale for request $requestId: errorcode=$errorcode")
                // A forced failure clears currentLanguage so the next non-forced call can't return
                // early on a language that was never applied.
                if (force) currentLanguage = ""
                if (unpackgingOngoing()) {
                    try {
                        Thread.sleep(250)
                    } catch (e: InterruptedException) {
                        //noop
                    }
                    Logger.debug("TTS data still unpacking, retrying language switch")
                    continue
                }
            }
            break
        } while (true)
        // Cleared on success and on failure, so the unpacking retry window is spent by one
        // language switch only.
        dataUnpackingStartedAt = 0L
        if (errorcode < 0) return false
        val voice = engine.safeVoice()
        Logger.debug("New TTS voice is $voice")
        currentLanguage = language
        return true
    }

    /**
     * Set TTS language and return false to indicate an error.
     *
     * @param language language code
     * @param force set language even if it has been set already
     */
    private fun setLanguage(language: String?, force: Boolean): Boolean {
        synchronized(this) {
            return setLanguageUnsecure(language, force)
        }
    }

    /**
     * Check whether unpacking of the TTS engine's data files started less than 10 seconds ago.
     */
    private fun unpackgingOngoing(): Boolean {
        if (dataUnpackingStartedAt == 0L) return false
        val delta = System.currentTimeMillis() - dataUnpackingStartedAt
        // Only 1..9999 ms counts, so a start in the same millisecond or a clock set backwards
        // reads as not unpacking. For example, started at 1000 and now 5000 gives 4000, true; now
        // 11000 gives 10000, false.
        return delta in 1..9999
    }

    private fun waitForInitializationDone(maxWaitMs: Long) {
        // Returns as soon as the status leaves INITIALIZING, which may be UNINITIALIZED; callers
        // check initStatus themselves.
        val finishAt = System.currentTimeMillis() + maxWaitMs
        while (initStatus == InitStatus.INITIALIZING && System.currentTimeMillis() < finishAt) {
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                //noop
            }
        }
    }

    /**
     * Listener class for when Android TextToSpeech is initialized.
     */
    inner class TtsInitListener : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
            if (status == TextToSpeech.SUCCESS) {
                // Covers a success callback that arrives while androidTTS is still null.
                val engine = androidTTS ?: run {
                    Logger.warn("TTS onInit success but androidTTS is null")
                    initStatus = InitStatus.UNINITIALIZED
                    currentEngine = "none"
                    requestedEngine = ""
                    return
                }
                // "default" is resolved to the engine's real name so currentEngine can be compared
                // with the names from getAvailableEngines in useEngine.
                currentEngine = if (requestedEngine.equals("default", ignoreCase = true))
                    engine.safeDefaultEngine() else requestedEngine
                Logger.info("TTS initialized engine $currentEngine (${getEngineVersion(currentEngine)})")
                val locale = engine.safeVoice()?.safeVoiceLocale()
                // With no readable voice locale the language is always re-applied.
                var languageChanged = if (locale == null) true else {
                    val language = locale.language ?: ""
                    Logger.debug("TTS engine language is $language")
                    // On the first init, the engine's own language is adopted.
                    if (currentLanguage.isEmpty()) currentLanguage = language
                    !currentLanguage.equals(language, ignoreCase = true)
                }
                // Cleared before the forced set so that attempt doesn't itself wait for unpacking.
                dataUnpackingStartedAt = 0L
                if (languageChanged) {
                    Logger.info("Setting TTS language to $currentLanguage")
                    languageChanged = !setLanguageUnsecure(currentLanguage, true)
                    // A failed language set right after init is taken as engine data still
                    // unpacking, which opens a 10-second window in which setLanguageUnsecure
                    // retries instead of failing at once.
                    if (languageChanged) dataUnpackingStartedAt = System.currentTimeMillis()
                }
                // Registered before the warm-up utterance below so that its onDone or onError is
                // logged.
                engine.safeSetUtteranceListener(myUtteranceListener)
                if ("com.google.android.tts".equals(currentEngine, ignoreCase = true)) {
                    Logger.debug("Issuing special TTS init request eu.zenvetec.init_speak")
                    // The utterance is a single space with an ID that can never equal a numeric
                    // request ID. QUEUE_ADD leaves anything already queued in place.
                    val errorcode = engine.safeSpeak(" ", TextToSpeech.QUEUE_ADD, null, "eu.zenvetec.init_speak")
                    if (errorcode != TextToSpeech.SUCCESS) Logger.warn("Special TTS init request $requestId failed with return code $errorcode")
                }
                // Set last so waiters only proceed once the language and the utterance listener
                // are in place.
                initStatus = InitStatus.INITIALIZED
            } else {
                Logger.warn("TTS init for $requestedEngine failed with status=$status")
                initStatus = InitStatus.UNINITIALIZED
                currentEngine = "none"
                requestedEngine = ""
            }
        }
    }

    /**
     * Listener class for utterance progress.
     */
    class TtsUtteranceListener : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {
            Logger.debug("TTS started speaking request $utteranceId")
        }

        override fun onError(utteranceId: String) {
            // The legacy callback is forwarded with 0 as the error code.
            onError(utteranceId, 0)
        }

        override fun onError(utteranceId: String, errorcode: Int) {
            Logger.warn("TTS failed to speak request $utteranceId: error=$errorcode")
            if ("eu.zenvetec.init_speak" == utteranceId) Logger.warn("TTS special init failed")
        }

        override fun onDone(utteranceId: String) {
            Logger.debug("TTS finished speaking request $utteranceId")
            if ("eu.zenvetec.init_speak" == utteranceId) Logger.info("TTS special init completed")
        }

        override fun onBeginSynthesis(utteranceId: String, sampleRate: Int, audioFormat: Int, channelCount: Int) {
            Logger.debug("TTS began synthesis for request $utteranceId: sampleRate=$sampleRate, audioFormat=$audioFormat, channelCount=$channelCount")
        }
    }

    /**
     * Accepts any configuration; nothing is applied.
     */
    fun applyConfiguration(stringifiedIni:String) : Boolean {
        return true
    }

    /**
     * Cancel all currently running TTS requests.  Clears TTS queue.
     */
    fun cancel() {
        synchronized(this) {
            androidTTS?.safeStop()
        }
    }

    /**
     * Re-initialize the TTS subsystem.  This is useful if attempts to access TTS fail.
     * First re-initializes the TTS subsystem if TTS's currently in the UNINITIALIZED state,
     * that is, if a previous attempt to initialize the TTS subsystem has not succeeded.
     * This method also waits up to 5 seconds for asynchronous initialization to complete.
     * If the asynchronous initialization still hasn't completed, returns with the TTS
     * subsystem still INITIALIZING.  The re-initialized TTS subsystem will always use
     * the default engine.
     */
    fun emergencyInit() {
        if (initStatus != InitStatus.INITIALIZED) {
            if (initStatus == InitStatus.UNINITIALIZED) {
                Logger.info("Re-initializing TTS subsystem")
                // Re-initialization always uses the default engine, whatever was requested before.
                requestedEngine = "default"
                initializeAndroidTts()
            }
            // Also waits when another initialization is already in progress.
            waitForInitializationDone(5000)
        }
    }

    /**
     * Speak the text.  Queues the text after any previous request.  Uses the localisation to select a voice.
     *
     * Return codes:
     *
     *   * 0 on success
     *   * -1 if the language could not be set
     *   * -2 if speaking failed
     *   * -3 if the language is invalid
     *   * -4 if TTS is not usable
     *
     * @param text - text to speak
     * @param language - language code
     * @return status code
     */
    fun enqueueText(text: String, language: String): Int {
        synchronized(this) {
            emergencyInit() // re-initializes TTS if a previous initialization failed
            // Incremented before any check, so every request, failed ones included, gets its own
            // utterance ID. The first ID used is 2.
            requestId++
            Logger.info("Enqueueing text for TTS request $requestId in $language: '$text'")
            return if (initStatus == InitStatus.INITIALIZED) {
                val engine = androidTTS ?: run {
                    Logger.warn("TTS request $requestId failed: androidTTS is null")
                    return -4
                }
                try {
                    // force=false skips the engine call when the language hasn't changed.
                    if (!setLanguageUnsecure(language, false)) return -1
                    val params = Bundle()
                    // The stream type comes from outputStream, the same object setVolume and
                    // getVolume act on.
                    params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, outputStream.getStreamType())
                    Logger.debug("TTS request $requestId starts speaking")
                    // QUEUE_ADD plays after earlier requests rather than interrupting them.
                    val errorcode = engine.safeSpeak(text, TextToSpeech.QUEUE_ADD, params, requestId.toString())
                    return if (errorcode == 0) 0 else {
                        Logger.warn("TTS request $requestId failed to speak: errorcode=$errorcode")
                        -2
                    }
                } catch (e: IllformedLocaleException) {
                    Logger.error(e, "TTS request $requestId failed: language $language invalid")
                    -3
                } catch (e: Throwable) {
                    Logger.error(e, "TTS request $requestId failed unexpectedly")
                    -2
                }
            } else {
                Logger.warn("TTS request $requestId failed: TTS not usable")
                -4
            }
        }
    }

    /**
     * Get installed text-to-speech engines.
     *
     * @return array of engine names
     */
    fun getAvailableEngines(): Array<String> {
        synchronized(this) { return getAvailableEnginesInternal().toTypedArray() }
    }

    /**
     * Get currently active text-to-speech engine.
     *
     * @return engine name, "none" if no TTS active
     */
    fun getActiveEngine(): String {
        synchronized(this) { return currentEngine }
    }

    /**
     * Switch to the specified text-to-speech engine.
     *
     * @param engine name
     * @return true if successful, false on error
     */
    fun useEngine(engine: String): Boolean {
        synchronized(this) {
            // Without an engine the installed engines can't be listed, so any name is attempted.
            if (androidTTS == null || engine in getAvailableEnginesInternal()) {
                // A request for "default" never matches here, because currentEngine holds the
                // resolved name.
                if (engine == currentEngine) {
                    Logger.debug("Requested TTS engine '$engine' already active")
                    return true
                }
                Logger.info("Switching TTS to engine $engine")
                requestedEngine = engine
                initializeAndroidTts()
                // The lock stays held for up to 15 seconds, so other calls on this object block
                // meanwhile.
                waitForInitializationDone(15000)
                // Also false when the wait timed out while still INITIALIZING.
                return initStatus == InitStatus.INITIALIZED
            } else {
                Logger.warn("Requested TTS engine '$engine' not available")
            }
        }
        return false
    }

    /**
     * Check if text-to-speech is active.
     *
     * @return true if text-to-speech active, false if inactive
     */
    fun isSpeaking(): Boolean {
        synchronized(this) { return androidTTS.safeIsSpeaking() }
    }

    /**
     * Get the engine's version.
     *
     * If the engine is invalid or not found, returns empty String.
     *
     * @param engineName name
     * @return engine version
     */
    fun getEngineVersion(engineName: String): String {
        try {
            // Engine names are package names, so the version is that package's versionName. An
            // unknown package yields "".
            return appContext.packageManager.getPackageInfo(engineName, 0)?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: Throwable) {
            Logger.error(e, "Failed to query TTS engine version for $engineName")
            return ""
        }
    }

    /**
     * Set volume of text-to-speech playback.
     *
     * @param volume new volume
     */
    @Keep
    @Synchronized
    fun setVolume(volume: Int) { outputStream.setVolume(volume) }

    /**
     * Get volume of text-to-speech playback.
     *
     * @return volume
     */
    @Keep
    @Synchronized
    fun getVolume(): Int = outputStream.getVolume()
}
