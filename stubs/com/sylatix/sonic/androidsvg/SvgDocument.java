// Stand-in for the sonic-branding SDK's SVG renderer (com.sylatix.sonic, not served): only the members its classes use.
package com.sylatix.sonic.androidsvg;

import android.graphics.Picture;

/** A parsed SVG image, kept as the picture it renders to. */
public class SvgDocument {
    private final Picture picture;

    public SvgDocument(Picture picture) {
        this.picture = picture;
    }

    public Picture renderToPicture() {
        return picture;
    }
}
