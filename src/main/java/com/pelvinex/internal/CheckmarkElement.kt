/*
 * A vertical LinearLayout that shows a tinted tick with a localized caption and reveals them in
 * stages. bind stores the ThemeTokens, tints tick and text, chooses the language entry and font,
 * and sets layout weights. reveal posts a CheckmarkAction; startReveal then makes the view
 * visible, posts a q_2 task and queues a second CheckmarkAction 667 ms later. The companion
 * helpers read the stored config, so bind must run before them because config is lateinit.
 */
package com.pelvinex.internal

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.i_2
import androidx.core.widget.j_2
import androidx.room.q_2
import app.branding.AuthorisationFlagExpression
import app.branding.R
import h3.CheckmarkAction
import h3.DefaultFilter
import h3.ThemeTokens

class CheckmarkElement(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), DefaultFilter {

    /**
     * Maps the font names a language entry may request to bundled font resources; any name missing
     * here leaves the current typeface in place.
     */
    private val fontFamilies = mapOf(
        "noto_sans_arabic" to R.font.noto_sans_arabic,
        "noto_sans_georgian" to R.font.noto_sans_georgian,
        "noto_sans_hebrew" to R.font.noto_sans_hebrew,
        "noto_sans_japanese" to R.font.noto_sans_japanese,
        "noto_sans_khmer" to R.font.noto_sans_khmer,
        "noto_sans_korean" to R.font.noto_sans_korean,
        "noto_sans_simplified_chinese" to R.font.noto_sans_simplified_chinese,
        "noto_sans_thai" to R.font.noto_sans_thai,
        "noto_sans_traditional_chinese" to R.font.noto_sans_traditional_chinese,
        "visa_font" to R.font.visa_font
    )

    private lateinit var config: ThemeTokens
    private val tickImage: ImageView
    private val spaceView: View
    private val label: TextView
    private val topSpacer: Space
    private val bottomSpacer: Space

    init {
        // With attachToRoot true the children are added to this layout, and the lookups search
        // this view's subtree.
        val root = LayoutInflater.from(context).inflate(R.layout.checkmark_element, this, true)
        tickImage = root.findViewById<View>(R.id.checkmark_tick) as ImageView
        spaceView = root.findViewById(R.id.checkmark_space) as View
        label = root.findViewById<View>(R.id.checkmark_text) as TextView
        topSpacer = root.findViewById<View>(R.id.checkmark_top_spacer) as Space
        bottomSpacer = root.findViewById<View>(R.id.checkmark_bottom_spacer) as Space

        j_2.p(label, 1, 2048, 1, 1)

        orientation = VERTICAL
        // The element starts GONE and stays hidden until a reveal sets it visible.
        visibility = GONE
    }

    /**
     * The spacers keep whatever visibility they had; only the element, tick, gap and caption are
     * set GONE.
     */
    override fun hide() {
        visibility = GONE
        tickImage.visibility = GONE
        spaceView.visibility = GONE
        label.visibility = GONE
    }

    override fun bind(config: ThemeTokens) {
        // Stored so the companion helpers can read the style after bind returns.
        this.config = config

        val tickTint = ColorStateList.valueOf(config.foregroundColor)
        tickImage.imageTintList = tickTint

        label.setTextColor(config.foregroundColor)

        // Falls back to the "en" entry when config.code is not listed, for example "xx"; if "en"
        // is missing too, the !! throws NullPointerException.
        val languageInfo = config.languageTable.entries[config.code]
            ?: config.languageTable.entries["en"]!!.also {
                Log.e(
                    "VisaSensoryBranding",
                    "The language code is not recognized by VisaSensoryBranding SDK, fallback to [en] instead."
                )
            }

        // A missing key gives null text, while a value that is not a CharSequence throws
        // ClassCastException.
        label.text = config.checkmarkText.mapValue[languageInfo.textKey] as CharSequence?

        val fontResId = fontFamilies[languageInfo.fontName]
        // A font name absent from fontFamilies only logs an error, and the label keeps its
        // previous typeface.
        if (fontResId != null) {
            label.typeface = i_2.j(getContext(), fontResId)
        } else {
            Log.e(
                "VisaSensoryBranding",
                "The font file ${languageInfo.fontName} is not found by the SDK, fallback to system font instead."
            )
        }

        // Arabic uses gap:label weights of 6:60 instead of 20:46. Both pairs sum to 66, so the
        // label's share of their combined weight grows from 46/66 to 60/66.
        if (config.code == "ar") {
            (spaceView.layoutParams as LinearLayout.LayoutParams).weight = 6.0f
            (label.layoutParams as LinearLayout.LayoutParams).weight = 60.0f
        } else {
            (spaceView.layoutParams as LinearLayout.LayoutParams).weight = 20.0f
            (label.layoutParams as LinearLayout.LayoutParams).weight = 46.0f
        }
    }

    /**
     * Posting queues the CheckmarkAction with code 0 on the view's message queue instead of
     * running it inline.
     */
    override fun reveal(context: Context, function: (() -> Unit)?) {
        post(CheckmarkAction(this, function, 0))
    }

    fun startReveal(function: (() -> Unit)?) {
        visibility = VISIBLE
        post(q_2(this, 8))
        // The CheckmarkAction with code 1 is queued 667 ms after the element becomes visible.
        postDelayed(CheckmarkAction(this, function, 1), 667L)
    }

    companion object {

        @JvmStatic
        fun updateVisibility(receiver: CheckmarkElement) {
            val config = receiver.config

            // CHECKMARK style shows the tick alone, with gap, caption and both spacers GONE; any
            // other style shows all of them.
            if (config.style == AuthorisationFlagExpression.CHECKMARK) {
                receiver.spaceView.visibility = GONE
                receiver.label.visibility = GONE
                receiver.topSpacer.visibility = GONE
                receiver.bottomSpacer.visibility = GONE
            } else {
                receiver.spaceView.visibility = VISIBLE
                receiver.label.visibility = VISIBLE
                receiver.topSpacer.visibility = VISIBLE
                receiver.bottomSpacer.visibility = VISIBLE
            }

            // The tick ends up visible whichever branch ran.
            receiver.tickImage.visibility = VISIBLE
        }

        @JvmStatic
        fun announceResult(receiver: CheckmarkElement, function: (() -> Unit)?) {
            // The caption is announced before the style check, so it is spoken even when style
            // NONE hides the element.
            receiver.announceForAccessibility(receiver.label.text)

            val config = receiver.config
            // NONE skips the staged reveal: the element hides and the callback runs at once. Any
            // other style passes the callback on to startReveal.
            if (config.style == AuthorisationFlagExpression.NONE) {
                receiver.hide()
                function?.invoke()
            } else {
                receiver.startReveal(function)
            }
        }

        @JvmStatic
        fun hideAndNotify(receiver: CheckmarkElement, function: (() -> Unit)?) {
            receiver.hide()
            function?.invoke()
        }
    }
}
