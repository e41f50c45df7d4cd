/*
 * Wraps one inner Drawable and forwards drawing, sizing, state, level, bounds, alpha, filters,
 * tint and hotspot calls to it, so the wrapper acts as the inner drawable wherever a Drawable is
 * expected. It also registers itself as the inner drawable's callback. The inner drawable's
 * invalidate and schedule requests then become the wrapper's own and travel on to whatever
 * callback the wrapper has. Almost every method dereferences the inner drawable, so one must be
 * set before the wrapper is drawn, measured or configured.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class WrappedDrawable
extends Drawable
implements Drawable.Callback {
    /**
     * The target of every forwarded call; while set, it holds this wrapper as its callback.
     */
    private Drawable drawable;

    public WrappedDrawable(Drawable drawable) {
        this.setDrawable(drawable);
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public void setDrawable(Drawable drawable) {
        // The old drawable's callback is cleared before the swap, so it can no longer invalidate
        // or schedule through this wrapper. Null is accepted on either side and only skips that
        // step.
        Drawable previous = this.drawable;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return this.drawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect rect) {
        return this.drawable.getPadding(rect);
    }

    /**
     * Reports the inner drawable's state set rather than the wrapper's own, which matches setState
     * below handing the set straight to the inner drawable.
     */
    @Override
    public int[] getState() {
        return this.drawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    /**
     * The argument is ignored, so any request from the inner drawable becomes an invalidation of
     * the wrapper, and the wrapper's own callback redraws it.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        this.invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.drawable);
    }

    @Override
    public boolean isStateful() {
        return this.drawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    /**
     * Drawable.setBounds calls this when the wrapper's bounds change, so the inner drawable always
     * gets the same rectangle.
     */
    @Override
    public void onBoundsChange(Rect rect) {
        this.drawable.setBounds(rect);
    }

    @Override
    public boolean onLevelChange(int level) {
        return this.drawable.setLevel(level);
    }

    /**
     * Scheduling and unscheduling go through the wrapper's scheduleSelf and unscheduleSelf, so the
     * inner drawable's animation frames run on the wrapper's callback.
     */
    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        this.scheduleSelf(runnable, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.drawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.drawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.drawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return this.drawable.setState(stateSet);
    }

    @Override
    public void setTint(int tint) {
        DrawableCompat.setTint(this.drawable, tint);
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(this.drawable, colorStateList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.drawable, mode);
    }

    /**
     * The non-short-circuit | makes both calls run. For example, if the wrapper is already visible
     * (super returns false) and the inner drawable is hidden (returns true), the inner one is
     * still shown and the result is true.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) | this.drawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.unscheduleSelf(runnable);
    }
}
