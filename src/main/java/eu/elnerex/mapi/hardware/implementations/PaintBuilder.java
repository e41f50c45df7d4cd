/*
 * Fluent builder that collects color, boldness, text size, horizontal scale and alignment, then
 * turns them into an anti-aliased Paint drawn with FILL_AND_STROKE. build loads one of two
 * typefaces from assets, taking the asset path from a string resource chosen by boldness.
 */
package eu.elnerex.mapi.hardware.implementations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import eu.elnerex.mapi.hardware.R;

public class PaintBuilder {

    private int color = Color.BLACK;

    /**
     * Has no default, so setIsBold must be called before build, whose unboxing throws
     * NullPointerException while this is null.
     */
    private Boolean isBold;

    /**
     * Stays 0f unless setTextScale is called.
     */
    private float textScale;

    private float textSize;

    private Paint.Align textAlign;

    private Boolean isWrapped;

    private Context context;

    public PaintBuilder(Context context) {
        this.context = context;
    }

    public Paint build() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // A new Typeface is loaded from assets on every build call.
        if (isBold) {
            Typeface type = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.typeface_vera_mono_bold));
            paint.setTypeface(type);
        } else {
            Typeface type = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.typeface_dejavu_sans_mono));
            paint.setTypeface(type);
        }

        paint.setTextScaleX(textScale);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(textAlign);

        return paint;
    }


    public PaintBuilder setColor(int color) {
        this.color = color;
        return this;
    }


    public PaintBuilder setIsBold(Boolean isBold) {
        this.isBold = isBold;
        return this;
    }


    public PaintBuilder setTextAlign(Paint.Align align) {
        textAlign = align;
        return this;
    }


    public PaintBuilder setTextScale(float textScale) {
        this.textScale = textScale;
        return this;
    }

    public PaintBuilder setTextsize(float textSize) {
        this.textSize = textSize;
        return this;
    }
}
