/*
 * Holds the methods the page calls through the CcvScm object: fetching all pending JSON requests
 * as one array, posting UI events after HtmlGuiChannel's sync check, and controlling the secure
 * keyboard. UI state changes here go only through LiveData postValue, which may be called off the
 * main thread.
 */
package eu.zenvetec.ctp.ui_html;

import android.webkit.JavascriptInterface;

import eu.zenvetec.ctp.ui.Keyboard;
import eu.zenvetec.ctp.ui.KeyboardView;
import eu.zenvetec.ctp.ui.UnifiedScmActivityPortrait;

/**
 * Object exposed to the page's JavaScript as <tt>CcvScm</tt>.
 */
public class WebViewJavaScriptInterface {
	public static final String WEBMESSAGE_EVENT_KEY = "event";
	public static final String WEBMESSAGE_EVENT_PUSH_UPDATED_JSON = "updated_json";
	public static final String INTERFACE_OBJECT_NAME_IN_JAVASCRIPT = "CcvScm";

	@JavascriptInterface
	public String getJsonData() {
		// Returns a JSON array string; after a display request, element 0 is the page's first
		// request and carries DOMContentLoadedId.
		return HtmlGuiChannel.getInstance().getAvailableJSONRequests().toString();
	}

	@JavascriptInterface
	public void postUserInterfaceEvent(String jsonAsString) {
		HtmlGuiChannel.HtmlSyncResult syncResult = HtmlGuiChannel.getInstance().handleHtmlSyncupEvent(jsonAsString);
		// Sync events that carry a DOMContentLoadedId are consumed even when the ID is stale.
		// Everything else, including unparsable text, is forwarded.
		if (HtmlGuiChannel.HtmlSyncResult.ForwardEvent.equals(syncResult)) {
			UnifiedScmActivityPortrait.sendUserInterfaceEvent(jsonAsString, true);
		}
	}

	@JavascriptInterface
	public void showKeyboard() {
		KeyboardView.KeyboardConfig keyboardConfig = HtmlGuiChannel.getInstance().keyboardConfig;
		// Reuses the layout and design stored by the last call to the two-argument overload.
		showKeyboard(keyboardConfig.layoutName, keyboardConfig.designName);
	}

	@JavascriptInterface
	public void showKeyboard(String layoutName, String designName) {
		HtmlGuiChannel htmlGuiChannel = HtmlGuiChannel.getInstance();
		htmlGuiChannel.keyboardConfig.layoutName = layoutName;
		htmlGuiChannel.keyboardConfig.designName = designName;
		// The keyboard settings are stored before SplitScreen mode is posted, so the keyboard is
		// set up when the mode change is observed.
		htmlGuiChannel.getUiModeLiveData().postValue(UnifiedScmActivityPortrait.DisplayMode.SplitScreen);
	}

	@JavascriptInterface
	public void clearPinPanInput() {
		Keyboard.clearPinPanInput();
	}
}
