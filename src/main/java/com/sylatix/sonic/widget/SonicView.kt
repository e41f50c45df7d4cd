/*
 * Frame layout that shows an SVG logo in a child SvgImageView. While keepBackground is true, it
 * paints its own background behind the logo: a canvas colour over the whole view, then a rounded
 * shape and an optional rectangle in a second colour. onMeasure rebuilds SonicBackgroundAttributes
 * whenever the measured size changes, which sets the logo's side margins and reveals it; onDraw
 * draws from those attributes. On attach, a WRAP_CONTENT side makes both sides fall back to
 * default sizes.
 */
package com.sylatix.sonic.widget

import resources.ColorRes
import resources.DimenRes
import resources.StyleableRes
import resources.ThemeColors
import background.SonicBackgroundAttributes
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.sylatix.sonic.androidsvg.SvgDocument
import com.sylatix.sonic.androidsvg.SvgImageView
import dimension.DimensionUtils

/**
 * View that draws the Sonic logo on the screen.
 * It displays the logo, draws the background shape behind it
 * and fills the background with a color resolved through the context.
 */
class SonicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val svgView: SvgImageView = SvgImageView(context)
    private var keepBackground: Boolean = true
    /**
     * Assigned only in onMeasure once both measured sides are non-zero; the size check in
     * drawBackground keeps it from being read earlier.
     */
    private lateinit var backgroundAttributes: SonicBackgroundAttributes

    /**
     * Both start at 0, so the first non-zero measurement always rebuilds the attributes.
     */
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    init {
        // ViewGroups skip onDraw by default; without this call the background would never be
        // painted.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Scales the logo to fit inside its area, keeping the aspect ratio and centring it.
        svgView.scaleType = ImageView.ScaleType.FIT_CENTER
        // keepBackground defaults to true when the attribute is absent, and the typed array is
        // recycled right after it is read.
        context.obtainStyledAttributes(attrs, StyleableRes.SonicView).also {
            setKeepBackground(it.getBoolean(StyleableRes.SonicView_keepBackground, true))
            it.recycle()
        }
        addView(svgView)
        // Stays hidden until updateMargins applies the first size-based margins.
        svgView.visibility = INVISIBLE
    }

    private fun updateMargins(margin: Float) {
        // A fresh MATCH_PARENT params object replaces the old one each time, so only the start and
        // end margins change; the margin arrives in dp and is converted by DimensionUtils.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.marginStart = DimensionUtils.dpToPx(margin)
        layoutParams.marginEnd = DimensionUtils.dpToPx(margin)
        svgView.layoutParams = layoutParams
        if (svgView.visibility == INVISIBLE) {
            svgView.visibility = VISIBLE
        }
    }

    private fun applySizeDefaults() {
        val layoutParams = layoutParams
        // Returns unless at least one side is WRAP_CONTENT. If either is, both sides are replaced:
        // width MATCH_PARENT with height WRAP_CONTENT ends with both set to the default
        // dimensions.
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT &&
            layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT
        ) return
        layoutParams.height = getResources().getDimensionPixelSize(DimenRes.defaultHeight)
        layoutParams.width = getResources().getDimensionPixelSize(DimenRes.defaultWidth)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // layoutParams must not be null here, which holds for a view added to a parent.
        applySizeDefaults()
    }

    private fun drawBackground(canvas: Canvas?) {
        // This also guards the lateinit backgroundAttributes, because a positive measured size
        // means onMeasure has already built them.
        if (measuredWidth <= 0 || measuredHeight <= 0) return

        // Colours are resolved through the context on every draw, so a changed theme colour shows
        // on the next redraw.
        val backgroundPaint = Paint().apply {
            isAntiAlias = true
            setColor(ThemeColors.resolveColor(getContext(), ColorRes.canvasColor))
        }

        val borderPaint = Paint().apply {
            isAntiAlias = true
            setColor(ThemeColors.resolveColor(getContext(), ColorRes.shapeColor))
        }

        // Fills the whole drawable area first; the rounded shape and then the optional rectangle
        // go on top in the shape colour, with the same x and y radius.
        canvas?.drawPaint(backgroundPaint)
        canvas?.drawRoundRect(
            backgroundAttributes.bounds(),
            backgroundAttributes.radius(),
            backgroundAttributes.radius(),
            borderPaint
        )
        backgroundAttributes.rect()?.let { canvas?.drawRect(it, borderPaint) }
    }

    public override fun onDraw(canvas: Canvas) {
        // In both branches the svg child is drawn afterwards by the normal child-drawing pass, so
        // the logo stays above the background.
        if (keepBackground) {
            drawBackground(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Zero and unchanged sizes are skipped: measuring 300x200 twice rebuilds once, and a later
        // 300x250 rebuilds again.
        if (measuredWidth != 0 && measuredHeight != 0 &&
            (lastWidth != measuredWidth || lastHeight != measuredHeight)
        ) {
            lastWidth = measuredWidth
            lastHeight = measuredHeight
            backgroundAttributes = SonicBackgroundAttributes(measuredWidth, measuredHeight)
            // On the first pass this also makes the logo visible, and invalidate then redraws with
            // the new attributes.
            updateMargins(backgroundAttributes.margin())
            invalidate()
        }
    }

    internal fun setSvg(svg: SvgDocument) {
        svgView.setSVG(svg)
    }

    fun getKeepBackground(): Boolean = keepBackground

    /**
     * Invalidates so onDraw runs again and switches between the custom background and the default
     * drawing.
     */
    fun setKeepBackground(keepBackground: Boolean) {
        this.keepBackground = keepBackground
        invalidate()
    }
}
