/*
 * Turns touches on an overlay into audio feedback and key clicks for a PIN keyboard. Each
 * touch-down rescans the keyboard area's tagged children into screen rectangles. Moves after a
 * long hold look up the rectangle under the raw finger position, then speak, beep or speak a
 * prompt. Lifting after a long hold stores the announced key, and two later short taps close
 * together click it. The fields currentRegion, pendingRegion, lastTapTime and promptPending carry
 * this state from one event to the next.
 */
package eu.zenvetec.ctp.ui_html;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import eu.zenvetec.ctp.common.CommonIds;
import eu.zenvetec.ctp.system.TTS;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Layout placed over the PIN keyboard that handles touches in accessibility mode.
 * <ul>
 *   <li>Moving a finger that has been down longer than {@link #LONG_PRESS_MS} announces the key
 *       under it: Cancel and OK are spoken, other keys beep. Outside any key a prompt is spoken.</li>
 *   <li>Lifting the finger after such a long touch remembers the last announced key.</li>
 *   <li>A short tap within {@link #DOUBLE_TAP_MS} of a previous short tap clicks the remembered key.</li>
 * </ul>
 */
public class AccessibilityModeHandler extends ConstraintLayout {
	private static final long LONG_PRESS_MS = 250;
	private static final long DOUBLE_TAP_MS = 500;
	private Logger       logger;
	private List<KeyRegion>  regions       = new ArrayList<>();
	private KeyRegion    pendingRegion;
	private KeyRegion    currentRegion;
	private long         lastTapTime;
	/**
	 * Starts true so the first stray outside every key speaks the prompt; speakPrompt clears it,
	 * and announceRegion and ACTION_DOWN set it again, so staying outside the keys over many moves
	 * doesn't repeat it.
	 */
	private boolean      promptPending     = true;
	private HandlerSettings settings = new HandlerSettings();

	public AccessibilityModeHandler(Context context) {
		this(context, null);
		logger = LoggerFactory.getLogger(AccessibilityModeHandler.class);
	}

	public AccessibilityModeHandler(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		logger = LoggerFactory.getLogger(AccessibilityModeHandler.class);
	}

	public AccessibilityModeHandler(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
		logger = LoggerFactory.getLogger(AccessibilityModeHandler.class);
	}

	public AccessibilityModeHandler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		logger = LoggerFactory.getLogger(AccessibilityModeHandler.class);
	}

	/**
	 * Each beep uses a fresh ToneGenerator at volume 100 and plays a 50 ms tone. The generator is
	 * released 100 ms later on the main looper so the tone can finish first. Any exception is only
	 * logged.
	 */
	private void beep() {
		try {
			ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
			tone.startTone(95, 50);
			new Handler(Looper.getMainLooper()).postDelayed(tone::release, 100);
		} catch (Exception e) {
			logger.error("Error while beeping: ", e);
		}
	}

	/**
	 * Announces a newly focused key region.
	 * <ul>
	 *   <li>Key 4 (Cancel) speaks {@link HandlerSettings#cancelText} and key 66 (OK) speaks {@link HandlerSettings#okText}
	 *       immediately (interrupts any active speech)</li>
	 *   <li>Other keys play a beep</li>
	 * </ul>
	 */
	private void announceRegion(KeyRegion region) {
		if (region == null) {
			return;
		}
		// Speech is cancelled before enqueueing so the key name is heard at once; without a TTS
		// instance nothing is said.
		if (region.tag == 4 || region.tag == 66) {
			TTS tts = HtmlGuiChannel.getInstance().getTts();
			if (tts == null) return;
			tts.cancel();
			if (region.tag == 4) {
				tts.enqueueText(settings.cancelText, settings.languageCode);
			} else {
				tts.enqueueText(settings.okText, settings.languageCode);
			}
		} else {
			beep();
		}
		promptPending = true;
	}

	/**
	 * Compares raw screen coordinates against rectangles from getLocationOnScreen, with edges
	 * inclusive. Where rectangles overlap, the first child in layout order wins. Null means the
	 * point is outside every key.
	 */
	private KeyRegion findRegionAt(float x, float y) {
		for (KeyRegion r : regions) {
			if (x >= r.topLeft[0] && x <= r.bottomRight[0]
			    && y >= r.topLeft[1] && y <= r.bottomRight[1]) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Without the keyboard area the list is empty, so every long move only speaks the prompt.
	 */
	private List<KeyRegion> collectRegions(ViewGroup root) {
		List<KeyRegion> result = new ArrayList<>();
		ViewGroup keyboardArea = (ViewGroup) root.findViewById(CommonIds.KEYBOARD_AREA_ID);
		if (keyboardArea == null) {
			logger.error("NO KEYBOARD AREA FOUND!!!");
			return result;
		}
		List<KeyRegion> allKeys = collectChildRegions(keyboardArea);
		result.addAll(allKeys);
		return result;
	}

	/**
	 * Scans direct children only, not nested ones, and keeps a child only if it has an Integer tag
	 * under KEY_TAG_ID. Example: a child at screen (100, 400) sized 80×60 gets topLeft (100, 400)
	 * and bottomRight (180, 460).
	 */
	private List<KeyRegion> collectChildRegions(ViewGroup group) {
		List<KeyRegion> result = new ArrayList<>();
		int childCount = group.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = group.getChildAt(i);
			if (child == null) continue;
			KeyRegion region = new KeyRegion();
			region.view = child;
			int[] childLocation = new int[2];
			child.getLocationOnScreen(childLocation);
			region.topLeft[0] = childLocation[0];
			region.topLeft[1] = childLocation[1];
			region.bottomRight[0] = childLocation[0] + child.getWidth();
			region.bottomRight[1] = childLocation[1] + child.getHeight();
			Object tagObj = child.getTag(CommonIds.KEY_TAG_ID);
			if (tagObj instanceof Integer tag) {
				region.tag = tag;
				result.add(region);
			}
		}
		return result;
	}

	/**
	 * Clears the pending key after clicking, so further double taps do nothing until another long
	 * touch selects a key.
	 */
	private void clickPendingRegion() {
		if (pendingRegion != null) {
			pendingRegion.view.callOnClick();
		}
		pendingRegion = null;
	}

	private void recordTapTime(MotionEvent event) {
		lastTapTime = event.getEventTime();
	}

	/**
	 * A long touch zeroes lastTapTime, so the next short tap counts as a first tap. The last
	 * announced region, possibly null, becomes the one to click.
	 */
	private void holdPendingRegion(MotionEvent event) {
		lastTapTime = 0;
		pendingRegion = currentRegion;
		currentRegion = null;
	}

	private void speakPrompt() {
		TTS tts = HtmlGuiChannel.getInstance().getTts();
		if (tts != null && promptPending) {
			tts.cancel();
			tts.enqueueText(settings.promptText, settings.languageCode);
			promptPending = false;
		}
	}

	/**
	 * Always returns true so the view keeps receiving the MOVE and UP events of the gesture.
	 */
	public boolean handleTouch(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Rebuilt at every touch-down so keys are matched at their current screen
				// positions.
				regions = collectRegions(this);
				TTS tts = HtmlGuiChannel.getInstance().getTts();
				if (tts != null) tts.cancel();
				promptPending = true;
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				long hold = event.getEventTime() - event.getDownTime();
				if (hold > LONG_PRESS_MS) {
					KeyRegion region = findRegionAt(event.getRawX(), event.getRawY());
					if (region == null) {
						speakPrompt();
					}
					if (region != currentRegion) {
						currentRegion = region;
						announceRegion(region);
					}
				}
				break;
			}

			case MotionEvent.ACTION_UP: {
				long hold = event.getEventTime() - event.getDownTime();
				// Example: a long touch over a key ends at 1000 ms and makes that key pending. A
				// tap released at 1400 ms records 1400. A tap at 1750 ms gives dt 350, within 500,
				// and clicks the key. A tap at 2000 ms would give 600 instead and become a new
				// first tap.
				if (hold <= LONG_PRESS_MS) {
					if (lastTapTime != 0) {
						long dt = event.getEventTime() - lastTapTime;
						if (dt <= DOUBLE_TAP_MS) {
							clickPendingRegion();
						} else {
							recordTapTime(event);
						}
					} else {
						recordTapTime(event);
					}
				} else {
					holdPendingRegion(event);
				}
				break;
			}
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When true, child views never see touches and this layout handles every gesture. When
		// false, children get events first.
		return settings.interceptTouches;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return handleTouch(event);
	}
	public void setConfig(HandlerSettings handlerSettings) {
		settings = handlerSettings;
	}
	public static class HandlerSettings {
		public boolean interceptTouches = false;
		public String promptText = "pinpad below";
		public String cancelText = "cancel";
		public String okText = "OK";
		public String languageCode = "EN";
	}
	public static class KeyRegion {
		public View view;
		public int   tag;
		public int[] topLeft     = new int[2];
		public int[] bottomRight = new int[2];

		private KeyRegion() {}

		public int getWidth() {
			return bottomRight[0] - topLeft[0];
		}

		public int getHeight() {
			return bottomRight[1] - topLeft[1];
		}
	}
}
