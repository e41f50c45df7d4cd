/*
 * Reacts to HtmlGuiChannel's updated-JSON signal by posting the web message
 * {"event":"updated_json"} to the page, with the asset domain as target origin. The message
 * carries no data; the JSON itself stays available through CcvScm.getJsonData.
 */
package eu.zenvetec.ctp.ui_html;

import android.net.Uri;
import android.webkit.WebMessage;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateJsonRequestObserver implements Observer<Event<Integer>> {
	private final WebView webView;
	private final Logger logger = LoggerFactory.getLogger(UpdateJsonRequestObserver.class);

	public UpdateJsonRequestObserver(WebView webView) {
		this.webView = webView;
	}

	@Override
	public void onChanged(Event<Integer> event) {
		// Only a non-null value from getContentIfNotHandled triggers a post; the integer value
		// itself is not used.
		Integer updateToJson = event.getContentIfNotHandled();
		if (updateToJson != null) {
			logger.debug("Received additional JSON");
			try {
				webView.postWebMessage(
						new WebMessage(
								new JSONObject()
										.put(WebViewJavaScriptInterface.WEBMESSAGE_EVENT_KEY, WebViewJavaScriptInterface.WEBMESSAGE_EVENT_PUSH_UPDATED_JSON)
										.toString()),
						new Uri.Builder()
								.scheme(ScmWebViewClient.ASSET_LOADER_INTERFACE_DOMAIN_SCHEME)
								.authority(ScmWebViewClient.ASSET_LOADER_INTERFACE_DOMAIN)
								.build());
			} catch (JSONException ex) {
				logger.error("Failed to post JSON event: ", ex);
			}
		}
	}
}
