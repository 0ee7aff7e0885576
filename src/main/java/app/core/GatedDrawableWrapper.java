/*
 * Wraps one Drawable and stands in for it. Sizing, padding, opacity, tint, filter, alpha, dither
 * and configuration calls go straight to the inner drawable regardless of the flag. The inner
 * drawable's invalidate and schedule requests are re-raised as the wrapper's own. The enabled flag
 * is read at the moment of each gated call, so flipping it affects only later calls and does not
 * replay skipped state, hotspot or visibility updates.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Forwards to the wrapped drawable; drawing, hotspot, state and visibility
 * changes are only passed on while enabled.
 */
public final class GatedDrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Must be assigned before any forwarding call. No method checks for null, so an unset field
     * makes those calls throw NullPointerException.
     */
    public Drawable drawable;
    /**
     * Defaults to false, so a freshly created wrapper draws nothing and ignores state, hotspot and
     * visibility changes until this is set to true.
     */
    public boolean enabled;

    /**
     * Ignores who and invalidates the wrapper itself, so the host redraws whenever the inner
     * drawable asks. This only happens when the wrapper is registered as the inner drawable's
     * callback.
     */
    @Override
    public final void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * Ungated path; setHotspotBounds reaches it only after checking enabled, and direct callers
     * bypass the flag.
     */
    public final void applyHotspotBounds(int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (enabled) {
            drawInner(canvas);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return drawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect padding) {
        return drawable.getPadding(padding);
    }

    @Override
    public final int[] getState() {
        return drawable.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    @Override
    public final boolean isAutoMirrored() {
        return drawable.isAutoMirrored();
    }

    @Override
    public final boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    /**
     * Drawable.setBounds calls onBoundsChange, so every bounds change on the wrapper is copied to
     * the inner drawable with the same rectangle.
     */
    @Override
    public final void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    /**
     * Returns the inner drawable's answer, so Drawable.setLevel invalidates the wrapper only when
     * the inner drawable reports that the level mattered.
     */
    @Override
    public final boolean onLevelChange(int level) {
        return drawable.setLevel(level);
    }

    @Override
    public final void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public final void setAutoMirrored(boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    @Override
    public final void setChangingConfigurations(int configs) {
        drawable.setChangingConfigurations(configs);
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        drawable.setColorFilter(filter);
    }

    @Override
    public final void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        drawable.setFilterBitmap(filter);
    }

    @Override
    public final void setHotspot(float x, float y) {
        if (enabled) {
            applyHotspot(x, y);
        }
    }

    @Override
    public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (enabled) {
            applyHotspotBounds(left, top, right, bottom);
        }
    }

    /**
     * Because of short-circuit evaluation, a disabled wrapper never passes the state to the inner
     * drawable and returns false, so no redraw follows the change.
     */
    @Override
    public final boolean setState(int[] stateSet) {
        return enabled && drawable.setState(stateSet);
    }

    @Override
    public final void setTint(int tintColor) {
        drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    /**
     * When disabled it returns false and updates neither its own nor the inner drawable's
     * visibility.
     */
    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        if (enabled) {
            return applyVisible(visible, restart);
        }
        return false;
    }

    public final void drawInner(Canvas canvas) {
        drawable.draw(canvas);
    }

    public final void applyHotspot(float x, float y) {
        drawable.setHotspot(x, y);
    }

    /**
     * With ||, the inner drawable's setVisible runs only when super.setVisible returns false, that
     * is, when the wrapper's own visibility did not change.
     */
    public final boolean applyVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || drawable.setVisible(visible, restart);
    }
}
