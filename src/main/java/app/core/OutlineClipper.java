/*
 * Keeps a DrawLayer's outline and clip-to-outline flag in step with either a path or a rounded
 * rectangle, and tracks other OutlineClipper instances as reference-counted dependencies.
 * setRoundRect marks the state dirty, and updateOutline then pushes the matching Outline, size and
 * clip flag to the layer; it rebuilds nothing while isDirty is false. record runs layer.record
 * with the tracker switched on and then releases leftover dependencies. release lowers refCount,
 * and at zero with clipping enabled discardIfUnreferenced releases every dependency and drops the
 * display list.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

public final class OutlineClipper {
    public float cornerRadius;
    public boolean hasClip;
    public boolean isClipEnabled;
    /**
     * Starts true so the first updateOutline call pushes an outline. It is cleared at the end of
     * every call.
     */
    public boolean isDirty = true;
    public final DrawLayer layer;
    public Outline outline;
    /**
     * Number of holders. release decrements it, and discardIfUnreferenced acts only at zero.
     */
    public int refCount;
    public ComposePath path = null;
    public DensityProvider density = CharsetNameFormatter.defaultDensity;
    public ReadingDirection layoutDirection = ReadingDirection.Ltr;
    public LambdaBase drawScope = DrawDefaults.emptyBlock;
    public final ProviderCallback drawCallback = new ProviderCallback(1, this);
    public long sizeCache = 0;
    public long pivotCache = 0;
    public long sizeState = 9205357640488583168L;
    public final AnimatableContainer reentrancyTracker = new AnimatableContainer();
    public boolean isClipFailed = false;
    public RectF bounds = null;
    public ItemSource shape = null;
    public LayerState drawState = null;
    public long topLeft = 0L;
    /**
     * Holds the sentinel value meaning "no explicit size". While it is set, outline geometry uses
     * sizeCache instead.
     */
    public long size = 9205357640488583168L;
    public ComposePath clipPath = null;

    static {
        // Runs once at class load. ActivityFinder.instance.prepare() is called only on SDK 22 to
        // 27, and only if LayerCompat is not yet initialized.
        boolean initialized = LayerCompat.initialized;
        if (!LayerCompat.initialized) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 28 && sdk >= 22) {
                ActivityFinder.instance.prepare();
            }
        }
    }

    public OutlineClipper(DrawLayer drawLayer) {
        this.layer = drawLayer;
        // Clipping stays off until updateOutline decides it from hasClip and from whether the
        // outline can clip.
        drawLayer.setClipToOutline(false);
    }

    public final void updateOutline() {
        if (this.isDirty) {
            boolean clip = this.hasClip;
            DrawLayer drawLayer = this.layer;
            // An outline is needed only to clip or to cast a shadow. With neither, the else branch
            // sends a null outline and size 0.
            if (clip || drawLayer.getElevation() > 0.0f) {
                ComposePath composePath = this.path;
                if (composePath != null) {
                    RectF rectF = this.bounds;
                    if (rectF == null) {
                        rectF = new RectF();
                        this.bounds = rectF;
                    }
                    Path path = composePath.path;
                    path.computeBounds(rectF, false);
                    Outline outline = null;
                    int sdk = Build.VERSION.SDK_INT;
                    // A path outline is built for any path on SDK above 28, and only for a convex
                    // path on 28 or below. SDK 30 and up sets the path through OutlinePathSetter;
                    // earlier versions use setConvexPath.
                    if (sdk > 28 || path.isConvex()) {
                        Outline pathOutline = this.outline;
                        if (pathOutline == null) {
                            pathOutline = new Outline();
                            this.outline = pathOutline;
                        }
                        if (sdk >= 30) {
                            OutlinePathSetter.INSTANCE.setOutlinePath(pathOutline, composePath);
                        } else {
                            pathOutline.setConvexPath(path);
                        }
                        // canClip decides whether clipping can follow this outline; when it
                        // cannot, clipping is switched off below.
                        this.isClipFailed = !pathOutline.canClip();
                        outline = pathOutline;
                    } else {
                        // A concave path on SDK 28 or below gets no outline: the cached outline is
                        // emptied, null goes to the layer and clipping is marked failed.
                        Outline previousOutline = this.outline;
                        if (previousOutline != null) {
                            previousOutline.setEmpty();
                        }
                        this.isClipFailed = true;
                    }
                    this.path = composePath;
                    if (outline != null) {
                        outline.setAlpha(drawLayer.getAlpha());
                    }
                    // Size comes from the rounded path bounds; for example, width 10.4 and height
                    // 20.6 give 10 by 21.
                    drawLayer.setOutline(outline, ContextUtil.intSize(Math.round(rectF.width()), Math.round(rectF.height())));
                    // When a clip is requested but cannot be applied, clipping is turned off and
                    // the display list is discarded instead.
                    if (this.isClipFailed && this.hasClip) {
                        drawLayer.setClipToOutline(false);
                        drawLayer.discardDisplayList();
                    } else {
                        drawLayer.setClipToOutline(this.hasClip);
                    }
                } else {
                    drawLayer.setClipToOutline(this.hasClip);
                    Outline roundRectOutline = this.outline;
                    if (roundRectOutline == null) {
                        roundRectOutline = new Outline();
                        this.outline = roundRectOutline;
                    }
                    // Outline size is sizeCache converted by ContextUtil.toSize, unless an
                    // explicit size was given through setRoundRect.
                    long cachedSize = this.sizeCache;
                    long outlineSize = ContextUtil.toSize(cachedSize);
                    long offset = this.topLeft;
                    long explicitSize = this.size;
                    if (explicitSize != 9205357640488583168L) {
                        outlineSize = explicitSize;
                    }
                    // Each edge is rounded separately: offset (2.4, 3.6) with size 10 by 20 gives
                    // left 2, top 4, right 12, bottom 24.
                    roundRectOutline.setRoundRect(Math.round(AnimationCallback.getX(offset)), Math.round(AnimationCallback.getY(offset)), Math.round(ColorState.getWidth(outlineSize) + AnimationCallback.getX(offset)), Math.round(ColorState.getHeight(outlineSize) + AnimationCallback.getY(offset)), this.cornerRadius);
                    roundRectOutline.setAlpha(drawLayer.getAlpha());
                    // Width in the high 32 bits, height in the low 32 bits
                    drawLayer.setOutline(roundRectOutline, Math.round(ColorState.getHeight(outlineSize)) & 4294967295L | ((long) Math.round(ColorState.getWidth(outlineSize)) << 32));
                }
            } else {
                drawLayer.setClipToOutline(false);
                drawLayer.setOutline(null, 0L);
            }
        }
        // Cleared even when nothing was rebuilt, so later calls do no work until isDirty is set
        // again.
        this.isDirty = false;
    }

    public final void discardIfUnreferenced() {
        // Acts only when clipping is enabled and no holder remains. Each release below may cascade
        // into the dependency's own discard.
        if (this.isClipEnabled && this.refCount == 0) {
            AnimatableContainer tracker = this.reentrancyTracker;
            OutlineClipper dependency = (OutlineClipper) tracker.dependency;
            if (dependency != null) {
                dependency.release();
                tracker.dependency = null;
            }
            ObjectList2 dependencies = (ObjectList2) tracker.dependencies;
            if (dependencies != null) {
                Object[] elements = dependencies.elements;
                long[] metadata = dependencies.metadata;
                // With fewer than two metadata words, no group is scanned.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    // Visit the occupied slots of each 8-slot metadata group
                    for (int group = 0; group <= lastGroup; group++) {
                        long word = metadata[group];
                        // Words that fail the mask test are skipped whole. Inside a word, each low
                        // byte under 128 marks a slot whose element, at index group*8+slot, is
                        // released.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // The last group scans 7 slots, not 8. With lastGroup 1, group 0
                            // visits slots 0 to 7 and group 1 visits 0 to 6, after which the loop
                            // stops.
                            int slots = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((255 & word) < 128) {
                                    ((OutlineClipper) elements[(group << 3) + slot]).release();
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                    }
                }
                dependencies.clear();
            }
            // The display list is dropped only after every dependency is released and the list is
            // cleared.
            this.layer.discardDisplayList();
        }
    }

    public final ItemSource getOutlineShape() {
        ItemSource itemSource = this.shape;
        ComposePath composePath = this.path;
        // A shape is built once and cached in shape until setRoundRect clears it.
        if (itemSource == null) {
            if (composePath != null) {
                itemSource = new DelegatingProvider(composePath);
                this.shape = itemSource;
            } else {
                long cachedSize = this.sizeCache;
                long outlineSize = ContextUtil.toSize(cachedSize);
                long offset = this.topLeft;
                long explicitSize = this.size;
                if (explicitSize != 9205357640488583168L) {
                    outlineSize = explicitSize;
                }
                float left = AnimationCallback.getX(offset);
                float top = AnimationCallback.getY(offset);
                float right = ColorState.getWidth(outlineSize) + left;
                float bottom = ColorState.getHeight(outlineSize) + top;
                float radius = this.cornerRadius;
                // A positive radius gives the same radius on all four corners, while zero or a
                // negative radius gives a plain rectangle. Unlike the outline, these edges are not
                // rounded to integers.
                if (radius > 0.0f) {
                    long radii = OffsetValue.pack(radius, radius);
                    long cornerRadii = OffsetValue.pack(RadiusValue.getX(radii), RadiusValue.getY(radii));
                    itemSource = new RoundedShape(new RoundedRadii(left, top, right, bottom, cornerRadii, cornerRadii, cornerRadii, cornerRadii));
                } else {
                    itemSource = new RectShape(new RectBounds(left, top, right, bottom));
                }
                this.shape = itemSource;
            }
        }
        return itemSource;
    }

    public final void release() {
        // The decrement comes first, so the release that brings refCount to zero triggers the
        // discard.
        this.refCount--;
        discardIfUnreferenced();
    }

    public final void record() {
        // Before recording, the current single dependency and list are moved into the old slots
        // and the live list is emptied.
        AnimatableContainer tracker = this.reentrancyTracker;
        tracker.oldDependency = (OutlineClipper) tracker.dependency;
        ObjectList2 dependencies = (ObjectList2) tracker.dependencies;
        if (dependencies != null && dependencies.isNotEmpty()) {
            ObjectList2 oldDependencies = (ObjectList2) tracker.oldDependencies;
            if (oldDependencies == null) {
                int capacity = DefaultValues.defaultCapacity;
                oldDependencies = new ObjectList2();
                tracker.oldDependencies = oldDependencies;
            }
            oldDependencies.addAll(dependencies);
            dependencies.clear();
        }
        // isTracking is true only while layer.record runs with drawCallback as its block.
        tracker.isTracking = true;
        DensityProvider density = this.density;
        ReadingDirection layoutDirection = this.layoutDirection;
        ProviderCallback block = this.drawCallback;
        this.layer.record(density, layoutDirection, this, block);
        tracker.isTracking = false;
        OutlineClipper oldDependency = (OutlineClipper) tracker.oldDependency;
        if (oldDependency != null) {
            // Whatever oldDependency holds after recording is released once.
            oldDependency.release();
        }
        ObjectList2 staleDependencies = (ObjectList2) tracker.oldDependencies;
        if (staleDependencies != null && staleDependencies.isNotEmpty()) {
            Object[] elements = staleDependencies.elements;
            long[] metadata = staleDependencies.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                // Release dependencies that were not used again during this recording
                for (int group = 0; group <= lastGroup; group++) {
                    long word = metadata[group];
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slots = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((255 & word) < 128) {
                                ((OutlineClipper) elements[(group << 3) + slot]).release();
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                }
            }
            staleDependencies.clear();
        }
    }

    public final void setAlpha(float alpha) {
        DrawLayer drawLayer = this.layer;
        // The layer is called only on a real change. The outline copies the layer's alpha only
        // inside updateOutline.
        if (drawLayer.getAlpha() != alpha) {
            drawLayer.setAlpha(alpha);
        }
    }

    public final void setRoundRect(long topLeft, long size, float cornerRadius) {
        // Nothing happens if offset, size and radius all match and no path is set. A non-null path
        // always forces a rebuild as a rounded rectangle.
        if (!AnimationCallback.areEqual(this.topLeft, topLeft) || !ColorState.areEqual(this.size, size) || this.cornerRadius != cornerRadius || this.path != null) {
            this.shape = null;
            this.path = null;
            this.isDirty = true;
            this.isClipFailed = false;
            this.topLeft = topLeft;
            this.size = size;
            this.cornerRadius = cornerRadius;
            // The outline is pushed to the layer at once instead of waiting for a later update.
            updateOutline();
        }
    }
}
