// Stand-in for the sonic-branding SDK's SVG renderer (com.sylatix.sonic, not served): only the members its classes use.
package com.sylatix.sonic.androidsvg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

/** Image view that shows an SVG document. */
public class SvgImageView extends ImageView {

    public SvgImageView(Context context) {
        super(context);
    }

    public void setSVG(SvgDocument document) {
        setImageDrawable(new PictureDrawable(document.renderToPicture()));
    }
}
