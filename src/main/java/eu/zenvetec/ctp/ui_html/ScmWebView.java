/*
 * A WebView whose touch interception first asks PlatformScmActivityBehaviour. If that handler
 * consumes the event, the WebView's own interception is skipped.
 */
package eu.zenvetec.ctp.ui_html;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import eu.zenvetec.ctp.ui.PlatformScmActivityBehaviour;

public class ScmWebView extends WebView {
	public ScmWebView(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (PlatformScmActivityBehaviour.handleTouchEvent(this.getContext(), ev))
			return true;
		return super.onInterceptTouchEvent(ev);
	}
}
