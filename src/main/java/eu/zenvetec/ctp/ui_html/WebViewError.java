/*
 * Wraps an origin and a reason into {"webview_error":{"reason":…,"origin":…}} and sends it through
 * UnifiedScmActivityPortrait.sendUserInterfaceEvent, the same path that page events take.
 */
package eu.zenvetec.ctp.ui_html;

import eu.zenvetec.ctp.ui.UnifiedScmActivityPortrait;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewError {
	public static final String WEBVIEW_ERROR_KEY = "webview_error";
	public static final String WEBVIEW_ERROR_TAG_ORIGIN = "origin";
	public static final String WEBVIEW_ERROR_TAG_REASON = "reason";

	/**
	 * If building the JSON fails, the error is only logged and nothing is sent. The second
	 * argument is false here, while page events from WebViewJavaScriptInterface pass true.
	 */
	public static void post(String origin, String reason) {
		final Logger logger = LoggerFactory.getLogger(WebViewError.class);
		JSONObject jsonMsg = null;
		try {
			jsonMsg = new JSONObject().put(WEBVIEW_ERROR_KEY, new JSONObject().put(WEBVIEW_ERROR_TAG_REASON, reason).put(WEBVIEW_ERROR_TAG_ORIGIN, origin));
		} catch (JSONException e) {
			logger.error("Failed to compile JSON message: ", e);
		}
		if (jsonMsg != null) {
			logger.info("Post JSON to Scm: {}", jsonMsg.toString());
			UnifiedScmActivityPortrait.sendUserInterfaceEvent(jsonMsg.toString(), false);
		}
	}
}
