/*
 * Controls what the SCM WebView may load and how input behaves on each page. A display request
 * arrives through onChanged, which reads the page's security category and loads the file through
 * an https URL on the asset domain. Every resource and navigation then passes
 * shouldInterceptRequest, where only responses from the asset loader get through and everything
 * else gets a 403 plus a WebViewError. The stored category decides whether onPageStarted posts
 * Html mode and whether onPageFinished blocks the system keyboard. onPageStarted also injects a
 * script that echoes DOMContentLoadedId back through CcvScm.
 */
package eu.zenvetec.ctp.ui_html;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.webkit.WebViewAssetLoader;

import eu.zenvetec.ctp.AppAnchorBase;
import eu.zenvetec.ctp.common.R;
import eu.zenvetec.ctp.ui.UnifiedScmActivityPortrait;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class ScmWebViewClient extends WebViewClient implements ICurrentlyActivityHtmlSecurityCategoryOracle, Observer<Event<File>> {
	public static final String ASSET_LOADER_INTERFACE_DOMAIN = "appassets.androidplatform.net";
	public static final String ASSET_LOADER_INTERFACE_DOMAIN_SCHEME = "https";
	private final Logger logger = LoggerFactory.getLogger(ScmWebViewClient.class);
	private final WebViewAssetLoader assetLoader;
	private final InputMethodManager imm;
	private final WebView webView;
	/**
	 * Starts as FreetextNoDangerous, the same fallback used when a page's category cannot be read,
	 * so the system keyboard stays allowed in those cases.
	 */
	private HtmlTextSecurityAssessor.HtmlSecurityCategory currentlyActiveSecurityCategory = HtmlTextSecurityAssessor.HtmlSecurityCategory.FreetextNoDangerous;

	public ScmWebViewClient(Context context, WebView webView) {
		// Only the /files/ path on the asset domain is mapped, to the app's internal files
		// directory, and HTTP is refused. The path handler also receives this client.
		this.assetLoader = new WebViewAssetLoader.Builder()
				.addPathHandler("/files/", new InternalStoragePathHandlerWithAuthenticity(context, context.getFilesDir(), this))
				.setDomain(ASSET_LOADER_INTERFACE_DOMAIN)
				.setHttpAllowed(false)
				.build();
		this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.webView = webView;
	}

	/**
	 * Prepare a response for a blocked URI and log it as a warning.
	 * @param uri the URI that is being blocked.
	 * @param cause the reason why it is blocked.
	 * @return a 403 response for the URI
	 */
	private WebResourceResponse forbiddenURI(Uri uri, Throwable cause) {
		String errorMsg;
		if (cause == null) {
			errorMsg = String.format("Reject '%s'", uri.toString());
		} else {
			errorMsg = String.format("Reject '%s' because of %s", uri.toString(), cause.getMessage());
		}
		logger.warn("{} {}", this, errorMsg);
		// Besides logging, the rejection is reported through WebViewError to the UI event channel.
		// The response has no body, so the page sees only status 403 and the reason phrase.
		WebViewError.post(this.getClass().getName(), errorMsg);
		return new WebResourceResponse("text/html", "utf-8",
				HttpURLConnection.HTTP_FORBIDDEN, "Attempted load of forbidden URI " + uri, null, null);
	}

	/**
	 * Every failure (missing file, read error, missing or unknown tag) falls back to
	 * FreetextNoDangerous instead of propagating, so the page still loads.
	 */
	private HtmlTextSecurityAssessor.HtmlSecurityCategory getCurrentlyActiveSecurityCategory(File absoluteFile) {
		if (absoluteFile.exists()) {
			try (InputStream inStream = new FileInputStream(absoluteFile)) {
				HtmlTextSecurityAssessor.HtmlSecurityCategory ret = HtmlTextSecurityAssessor.parseSecurityCategory(inStream);
				logger.debug("Identified security category as {} for {}", ret, absoluteFile.getAbsolutePath());
				return ret;
			} catch (Exception ex) {
				logger.error("Failure during parsing for ccv-security-category: ", ex);
			}
		} else {
			logger.warn("File {} for ccv-security-category does not exist", absoluteFile.getAbsolutePath());
		}
		return HtmlTextSecurityAssessor.HtmlSecurityCategory.FreetextNoDangerous;
	}

	private boolean isPinOrPanEntryPossibleOnPage() {
		// Only ForPinEntry and ForPanEntry reach the default branch and return true.
		switch (currentlyActiveSecurityCategory) {
			case FreetextNoDangerous:
			case OnlySelect:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Map into DOM via <em>appassets.androidplatform.net</em>
	 *
	 * @param absoluteFile any file below <code>AppAnchorBase.getContext().getFilesDir()</code>
	 * @return an URI that can load the file that is looked up under the filesdir
	 * @throws IOException when the file is not in the appropriate folder
	 */
	public static Uri makeUriFromFile(File absoluteFile) throws IOException {
		// A relative path is rejected before canonicalisation, so its meaning never depends on the
		// current directory.
		if (!absoluteFile.isAbsolute()) {
			throw new IOException(String.format("%s is not an absolute path", absoluteFile));
		}
		// Canonical paths resolve ".." and symlinks before the prefix test. Example: with a files
		// directory ending in /files, the file /files/ui/page.html gives the relative path
		// ui/page.html and the URI path files/ui/page.html.
		final String basePrefixToUse = AppAnchorBase.getContext().getFilesDir().getCanonicalPath();
		final String absoluteFileToUse = absoluteFile.getCanonicalPath();
		if (!absoluteFileToUse.startsWith(basePrefixToUse)) {
			throw new IOException(String.format("%s is not a child of %s", absoluteFileToUse, basePrefixToUse));
		}
		String relativePath = absoluteFileToUse.substring(basePrefixToUse.length());
		// Leading slashes are stripped so the path does not become files//ui/page.html.
		while (relativePath.startsWith("/")) {
			relativePath = relativePath.substring(1);
		}
		Uri.Builder builder = new Uri.Builder();
		builder.path("files/" + relativePath);
		// Uses the same scheme and domain the asset loader serves, so the request reaches the
		// /files/ handler.
		return new Uri.Builder().scheme(ASSET_LOADER_INTERFACE_DOMAIN_SCHEME).authority(ASSET_LOADER_INTERFACE_DOMAIN).encodedPath(builder.build().getPath()).build();
	}

	/**
	 * For secure input, the WebView becomes unfocusable, and the root layout blocks descendant
	 * focus and takes focus itself. Otherwise focus goes back to the WebView. The soft keyboard is
	 * hidden in both cases.
	 */
	private void preventAndroidKeyboardForSecureInput(WebView view, boolean onlySecureKeyboardAllowed) {
		view.setFocusable(!onlySecureKeyboardAllowed);
		view.setFocusableInTouchMode(!onlySecureKeyboardAllowed);
		// The WebView must sit in a layout that contains scm_activity_unified_constraintlayout as
		// a ConstraintLayout.
		ViewGroup rootView = (ConstraintLayout) view.getRootView().findViewById(R.id.scm_activity_unified_constraintlayout);
		rootView.setDescendantFocusability(onlySecureKeyboardAllowed ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
		rootView.setFocusable(onlySecureKeyboardAllowed);
		rootView.setFocusableInTouchMode(onlySecureKeyboardAllowed);
		View viewToFocus = onlySecureKeyboardAllowed ? rootView : view;
		boolean result = viewToFocus.requestFocus();
		logger.debug("{}.requestFocus() returned {}", viewToFocus, result);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	private WebResourceResponse shouldInterceptRequest(Uri uri) {
		logger.debug("{} shouldInterceptRequest checking uri={}", this, uri);
		// Favicon requests get a 404 without reaching the asset loader, so they are neither served
		// nor reported through WebViewError.
		if (uri.getPath() != null && uri.getPath().endsWith("/favicon.ico")) {
			logger.debug("suppress favicon.ico");
			WebResourceResponse willError = new WebResourceResponse("image/png", null, null);
			willError.setStatusCodeAndReasonPhrase(HttpURLConnection.HTTP_NOT_FOUND, "Loading of favicon.ico suppressed by ScmWebViewClient");
			return willError;
		}

		try {
			// A null result from the asset loader is treated like any other disallowed URI.
			WebResourceResponse ret = this.assetLoader.shouldInterceptRequest(uri);
			if (ret == null)
				return forbiddenURI(uri, null);
			return ret;
		} catch (UnauthenticResourceException e) {
			return forbiddenURI(uri, e);
		}
	}

	private boolean shouldOverrideUrlLoading(Uri uri) {
		WebResourceResponse resourceResponse = shouldInterceptRequest(uri);
		// Navigation goes ahead only when interception returns status 200 with a body. A rejected
		// navigation is also reported through WebViewError, because the full interception runs.
		return resourceResponse.getStatusCode() != HttpURLConnection.HTTP_OK || resourceResponse.getData() == null;
	}

	@Override
	public HtmlTextSecurityAssessor.HtmlSecurityCategory getCurrentlyActiveSecurityCategory() {
		return currentlyActiveSecurityCategory;
	}

	@Override
	public void onChanged(Event<File> fileEvent) {
		File fileToLoad = fileEvent.peekContent();
		try {
			// The category is set before loadUrl so that onPageStarted, which runs afterwards,
			// sees the new page's category.
			currentlyActiveSecurityCategory = getCurrentlyActiveSecurityCategory(fileToLoad);
			webView.loadUrl(makeUriFromFile(fileToLoad).toString());
		} catch (IOException ex) {
			// The IOException comes from makeUriFromFile, because the category lookup never
			// throws.
			String errorMsg = String.format("Failed to display '%s': %s", fileToLoad.getAbsolutePath(), ex.getMessage());
			logger.error("{} {}", this, errorMsg);
			WebViewError.post(this.getClass().getName(), errorMsg);
		}
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		logger.debug("{} onLoadResource {}", this, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		boolean onlySecureKeyboardAllowed = isPinOrPanEntryPossibleOnPage();
		logger.debug("{} Loading of {} finished. Only secure keyboard allowed = {}", this, url, onlySecureKeyboardAllowed);
		preventAndroidKeyboardForSecureInput(view, onlySecureKeyboardAllowed);
		// Wakes any thread waiting on UnifiedScmActivityPortrait.LOCK, after focus and keyboard
		// state have been set.
		synchronized (UnifiedScmActivityPortrait.LOCK) {
			UnifiedScmActivityPortrait.LOCK.notifyAll();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		boolean onlySecureKeyboardAllowed = isPinOrPanEntryPossibleOnPage();
		logger.debug("{} Loading of {} started. Only secure keyboard allowed = {}", this, url, onlySecureKeyboardAllowed);
		// Only pages without PIN or PAN entry switch to Html display mode here; for entry pages
		// the mode is left unchanged.
		if (!onlySecureKeyboardAllowed) {
			HtmlGuiChannel.getInstance().getUiModeLiveData().postValue(UnifiedScmActivityPortrait.DisplayMode.Html);
		}
		// Runs the callback at once if the document is complete, otherwise on DOMContentLoaded. It
		// reads the first element of CcvScm.getJsonData, which carries DOMContentLoadedId, and
		// posts that ID back through postUserInterfaceEvent. HtmlGuiChannel treats this as the
		// sync event that starts JSON update delivery.
		final String script = "(function(fn) {" +
				"    if ( document.readyState === 'complete' ) {" +
				"        return fn();" +
				"    }" +
				"    document.addEventListener( 'DOMContentLoaded', fn, false );" +
				"})(function() {" +
				"    CcvScm.postUserInterfaceEvent(" +
				"        JSON.stringify({" +
				"            DOMContentLoadedId: JSON.parse(CcvScm.getJsonData())[0].DOMContentLoadedId\n" +
				"        })" +
				"    );" +
				"});";
		view.evaluateJavascript(script, null);
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		logger.warn("{} onReceivedError of {}: {} {}", this, request.getUrl(), error.getErrorCode(), error.getDescription());
	}

	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		super.onReceivedHttpError(view, request, errorResponse);
		logger.warn("{} onReceivedHttpError of {}: {} {}", this, request.getUrl(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		return shouldInterceptRequest(request.getUrl());
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		// Under the WebViewClient contract, returning true means the WebView does not process this
		// key.
		if (event.getKeyCode() == KeyEvent.KEYCODE_APP_SWITCH) {
			// the app-switch key is handled here instead of by the page
			return true;
		}
		return super.shouldOverrideKeyEvent(view, event);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// Both overloads apply the same interception check to the target URL.
		return shouldOverrideUrlLoading(request.getUrl());
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return shouldOverrideUrlLoading(Uri.parse(url));
	}
}
