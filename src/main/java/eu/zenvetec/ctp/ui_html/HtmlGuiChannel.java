package eu.zenvetec.ctp.ui_html;

import android.content.pm.ApplicationInfo;

import eu.zenvetec.ctp.AppAnchorBase;
import eu.zenvetec.ctp.system.TTS;
import eu.zenvetec.ctp.ui.Keyboard;
import eu.zenvetec.ctp.ui.KeyboardView;
import eu.zenvetec.ctp.ui.UnifiedScmActivityPortrait;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide singleton shared by the native side and the HTML page. It holds the JSON requests
 * of the current page and the observables for page display, JSON updates, UI mode and screen
 * orientation.
 */
public class HtmlGuiChannel {
    private final Logger logger = LoggerFactory.getLogger(HtmlGuiChannel.class);
    private final MutableLiveData<Event<File>> displayRequest;
    /**
     * Signals that additional JSON is available for the page.
     */
    private final MutableLiveData<Event<Integer>> updateJson;
    private final MutableLiveData<UnifiedScmActivityPortrait.DisplayMode> hmiMode;
    private final MutableLiveData<Integer> screenOrientation;
    private final MutableLiveData<AccessibilityModeHandler.HandlerSettings> amhConfig = new MutableLiveData<>();
    private final MutableLiveData<Boolean> screenRecording = new MutableLiveData<>();
    private TTS tts;
    public final KeyboardView.KeyboardConfig keyboardConfig;
    public final Keyboard keyboard;
    // synchronise all access on this
    private final List<Object> activeJsonRequests;
    // ID attached to the first JSON request of a page; the page echoes it back once loaded
    private long DOMContentLoadedId = 0;
    // deliverUpdatedJsonEvents is set to true when the JS signals that its
    // DOMContentLoaded-event-listener is registered. This prevents any
    // additional JSON changes from propagating to the HTML before the HTML is
    // ready.
    private boolean deliverUpdatedJsonEvents = false;

    private HtmlGuiChannel() {
        this.displayRequest = new MutableLiveData<>();
        this.updateJson = new MutableLiveData<>();
        this.hmiMode = new MutableLiveData<>();
        this.screenOrientation = new MutableLiveData<>();
        this.keyboardConfig = new KeyboardView.KeyboardConfig();
        this.keyboard = new Keyboard(AppAnchorBase.getContext());
        this.activeJsonRequests = new LinkedList<>();
        // Classic is the starting mode. ScmWebViewClient switches to Html when a page without PIN
        // or PAN entry starts loading.
        hmiMode.postValue(UnifiedScmActivityPortrait.DisplayMode.Classic);
    }

    public static HtmlGuiChannel getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The caller must hold the lock on activeJsonRequests. A JSON null becomes an empty object so
     * an ID can still be attached. On a parse error nothing is stored and a webview error is
     * posted.
     */
    private void parseAndStoreJSONRequestUnsafe(String jsonRequest) {
        try {
            Object requestObject = new JSONTokener(jsonRequest).nextValue();
            if (JSONObject.NULL.equals(requestObject))
                requestObject = new JSONObject();
            JSONObject requestJSONObject = (JSONObject) requestObject;
            // the following code helps to deal with a race condition that can occur via
            // 1. HTML-page starts to load
            // 2. User-command adds JSON to request
            // 3. The new JSON is pushed into the page before it is ready for it
            // The first request of a page carries an ID that the page echoes back once it is loaded
            if (activeJsonRequests.isEmpty()) {
                // Only the first entry gets the ID, because the page script reads it from element
                // [0]. Post-increment: if the counter is 4, the request stores 4, the counter
                // becomes 5, and handleHtmlSyncupEvent expects 4.
                requestJSONObject.put("DOMContentLoadedId", DOMContentLoadedId++);
            }
            activeJsonRequests.add(requestObject);
            logger.debug("Added request JSON - have {} now", activeJsonRequests.size());
        } catch (JSONException ex) {
            // The raw request text is logged only in debuggable builds.
            String jsonRequestForErrorLog = 0 != (AppAnchorBase.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) ? jsonRequest : "<masked in release>";
            logger.error("Failed to parse JSON request '{}': ", jsonRequestForErrorLog, ex);
            WebViewError.post("parseAndStoreJSONRequestUnsafe", "Failed to parse JSON request");
        }
    }

    /**
     * Store additional JSON and inform the observer once the page is ready for updates.
     *
     * @param newJSONAsString the JSON request to parse and store
     */
    public void addJSONRequestAndNotify(String newJSONAsString) {
        // Parsing, storing and checking the flag under one lock keeps setDisplayRequestAndNotify
        // from clearing the list or resetting the flag in between.
        synchronized (this.activeJsonRequests) {
            parseAndStoreJSONRequestUnsafe(newJSONAsString);
            // Until the page echoes its ID, nothing is pushed. The stored request still stays
            // available through getAvailableJSONRequests.
            if (deliverUpdatedJsonEvents)
                this.getAdditionalJsonObservable().postValue(new Event<>(0));
        }
    }

    public MutableLiveData<Event<Integer>> getAdditionalJsonObservable() {
        return updateJson;
    }

    public JSONArray getAvailableJSONRequests() {
        synchronized (this.activeJsonRequests) {
            JSONArray ret = new JSONArray();
            for (Object x : this.activeJsonRequests)
                ret.put(x);
            return ret;
        }
    }

    public MutableLiveData<Event<File>> getDisplayRequestObservable() {
        return displayRequest;
    }

    public MutableLiveData<Integer> getScreenOrientationObservable() {
        return screenOrientation;
    }

    public MutableLiveData<UnifiedScmActivityPortrait.DisplayMode> getUiModeLiveData() {
        return hmiMode;
    }

    /**
     * Settings of the accessibility mode; the SCM activity applies them to its handler view.
     */
    public MutableLiveData<AccessibilityModeHandler.HandlerSettings> amhConfig() {
        return amhConfig;
    }

    public MutableLiveData<Boolean> screenRecording() {
        return screenRecording;
    }

    /**
     * The text-to-speech engine of the accessibility mode, created on first use.
     */
    public synchronized TTS getTts() {
        if (tts == null) {
            tts = new TTS(AppAnchorBase.getContext());
        }
        return tts;
    }

    public enum HtmlSyncResult {
        ForwardEvent,
        SuppressEvent
    }

    /**
     * @param message the event posted by the page
     * @return ForwardEvent if the message is not a sync event carrying a DOMContentLoadedId
     * or could not be parsed, otherwise SuppressEvent.
     */
    public HtmlSyncResult handleHtmlSyncupEvent(String message) {
        try {
            Object requestObject = new JSONTokener(message).nextValue();
            if (!(requestObject instanceof JSONObject)) {
                /* Do nothing on paths that are not JSON / contain no ID */
                return HtmlSyncResult.ForwardEvent;
            }
            JSONObject requestJSONObject = (JSONObject) requestObject;
            if (!requestJSONObject.has("DOMContentLoadedId"))
                return HtmlSyncResult.ForwardEvent;
            synchronized (this.activeJsonRequests) {
                // An ID other than the last one handed out belongs to an earlier page. It is
                // swallowed without enabling delivery.
                if (requestJSONObject.getLong("DOMContentLoadedId") != DOMContentLoadedId - 1) {
                    logger.warn("Received sync event {} but expected ID {}", message, DOMContentLoadedId - 1);
                    return HtmlSyncResult.SuppressEvent;
                }
                this.deliverUpdatedJsonEvents = true;
                logger.debug("deliverUpdatedJsonEvents=true");
                // One update event lets JSON that was added while the page loaded reach it now.
                this.getAdditionalJsonObservable().postValue(new Event<>(0));
            }
            // Sync events with an ID are never forwarded, whether or not they match.
            return HtmlSyncResult.SuppressEvent;
        } catch (JSONException ex) {
            logger.error("handleHtmlSyncupEvent failed: ", ex);
            return HtmlSyncResult.ForwardEvent;
        }
    }

    /**
     * Inform the observer that we need to display a new HTML file
     */
    public void setDisplayRequestAndNotify(File absoluteFilePath, String newJSONAsString) {
        // Clearing, resetting the flag and storing happen atomically, so the new first request
        // gets a fresh ID and no update reaches the new page early.
        synchronized (this.activeJsonRequests) {
            this.activeJsonRequests.clear();
            this.deliverUpdatedJsonEvents = false;
            parseAndStoreJSONRequestUnsafe(newJSONAsString);
        }
        displayRequest.postValue(new Event<>(absoluteFilePath));
        // no need to send JSONRequest event since the JSON will have been acquired during the page-load
    }

    public static class InstanceHolder {
        private static final HtmlGuiChannel instance = new HtmlGuiChannel();

        private InstanceHolder() {
        }
    }
}
