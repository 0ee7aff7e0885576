/*
 * Android ListView used as a drop-down list that can measure its content height up to a limit,
 * press and select the item under a tracked pointer, and draw its own selector around that item.
 * handlePointerEvent updates motionPosition, the pressed states, selectorBounds and the gate on
 * the wrapped selector, then forwards the event to a TouchFeedbackListener it creates on first
 * use. dispatchDraw paints the selector inside selectorBounds, and drawableStateChanged opens the
 * gate again. A hover exit posts clickRunnable, which suppresses drawable-state updates until a
 * touch or a detach clears it.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import it.inps.mobile.app.servizi.activity.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * {@link ListView} shown as a drop-down list, drawing its own selector around the pressed item.
 */
public class DropDownListView extends ListView {

    /**
     * True if the current touch mode requires that we draw the selector in the pressed state.
     */
    public boolean pressedSelectorActive;
    /**
     * Selector position when the touch event started, if any.
     */
    public int motionPosition;
    /**
     * Wrapper around the selector drawable that gates its pressed state.
     */
    public GatedDrawableWrapper selectorDrawable;
    /**
     * When true, {@link #hasFocus()}, {@link #hasWindowFocus()} and {@link #isFocused()} always
     * return true, as does {@link #isInTouchMode()} while the list selection is hidden.
     */
    public final boolean alwaysHasFocus;
    /**
     * Set through setListSelectionHidden and read only by isInTouchMode.
     */
    public boolean listSelectionHidden;
    /**
     * Created on the first handled pointer event and reused afterwards; it stays null until then.
     */
    public TouchFeedbackListener touchListener;
    /**
     * Non-null from a hover exit until the next touch event or detach; while set,
     * drawableStateChanged returns early.
     */
    public RunnableTask clickRunnable;
    /**
     * Starts empty, so dispatchDraw draws no selector until handlePointerEvent has placed it
     * around a child.
     */
    public final Rect selectorBounds = new Rect();
    /**
     * The four paddings come from the selector passed to setSelector and widen selectorBounds on
     * each side.
     */
    public int selectorPaddingLeft = 0;
    public int selectorPaddingTop = 0;
    public int selectorPaddingRight = 0;
    public int selectorPaddingBottom = 0;

    /**
     * hijackFocus becomes alwaysHasFocus, which drives the focus overrides below.
     */
    public DropDownListView(Context context, boolean hijackFocus) {
        super(context, /* attrs= */ null, R.attr.dropDownListViewStyle);
        alwaysHasFocus = hijackFocus;
        // A transparent cache hint keeps scrolling from filling the list background with a solid
        // colour.
        setCacheColorHint(Color.TRANSPARENT); // Transparent.
    }

    /**
     * Adds the list paddings, each item's measured height and a divider between items, and stops
     * at maxHeight. Example: paddings 8 and 8, divider 2, three items of 40 and maxHeight 200 give
     * 16+40=56, 98, then 140, which is returned; with maxHeight 100 the third step reaches 140 and
     * 100 is returned.
     */
    public final int measureContentHeight(int widthMeasureSpec, int maxHeight) {
        int listPaddingTop = getListPaddingTop();
        int listPaddingBottom = getListPaddingBottom();

        int dividerHeight = getDividerHeight();
        Drawable divider = getDivider();

        Adapter adapter = getAdapter();
        // With no adapter only the vertical list padding counts.
        if (adapter == null) {
            return listPaddingTop + listPaddingBottom;
        }

        int side = listPaddingTop + listPaddingBottom;
        // A missing divider or one without a positive height adds nothing between items.
        if (dividerHeight <= 0 || divider == null) {
            dividerHeight = 0;
        }

        View itemView = null;
        int viewType = 0;

        // itemView is passed back to getView as the view to reuse, so each item is measured in
        // turn with one reused view.
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A view is reused only for items of the same view type; a type change sends null so
            // the adapter builds a new view.
            if (positionType != viewType) {
                viewType = positionType;
                itemView = null;
            }

            itemView = adapter.getView(i, itemView, this);
            ViewGroup.LayoutParams childLp = itemView.getLayoutParams();
            // Items without layout params get the list's defaults, so the height check below
            // always has params to read.
            if (childLp == null) {
                childLp = generateDefaultLayoutParams();
                itemView.setLayoutParams(childLp);
            }

            int heightMeasureSpec;
            // A fixed positive height is measured exactly; any other height, such as wrap or
            // match, is measured unbounded so the item reports its natural height.
            if (childLp.height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(childLp.height, MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            // Marks the item for a new layout, since it was measured here outside the list's
            // normal layout pass.
            itemView.forceLayout();

            // Dividers sit only between items, so the first item adds none.
            if (i > 0) {
                side += dividerHeight;
            }
            side += itemView.getMeasuredHeight();
            // Returning as soon as the total reaches maxHeight skips measuring the remaining
            // items.
            if (side >= maxHeight) {
                return maxHeight;
            }
        }

        return side;
    }

    /**
     * Returns whether the event was taken. UP and MOVE follow the pointer given by pointerId;
     * CANCEL is not handled; any other action, such as DOWN, counts as handled without tracking.
     * On UP over an item the item is clicked.
     */
    public final boolean handlePointerEvent(MotionEvent motionEvent, int pointerId) {
        boolean handled;
        boolean clearPressedItem = false;
        boolean trackPointer;
        final int action = motionEvent.getActionMasked();

        // handled starts as MOVE and other actions true, UP and CANCEL false; only UP and MOVE
        // look up the pointer.
        switch (action) {
            case MotionEvent.ACTION_UP:
                handled = false;
                trackPointer = true;
                break;
            case MotionEvent.ACTION_MOVE:
                handled = true;
                trackPointer = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                handled = false;
                trackPointer = false;
                break;
            default:
                handled = true;
                trackPointer = false;
                break;
        }

        if (trackPointer) {
            int pointerIndex = motionEvent.findPointerIndex(pointerId);
            // A pointer id missing from this event makes the event unhandled.
            if (pointerIndex >= 0) {
                int x = (int) motionEvent.getX(pointerIndex);
                int y = (int) motionEvent.getY(pointerIndex);

                int position = pointToPosition(x, y);
                // Outside every item the press is cleared below, while handled keeps its value
                // from the switch.
                if (position == INVALID_POSITION) {
                    clearPressedItem = true;
                } else {
                    View child = getChildAt(position - getFirstVisiblePosition());
                    float fx = x;
                    float fy = y;
                    // Marks that the selector may take the pressed state, which
                    // drawableStateChanged checks.
                    pressedSelectorActive = true;

                    ViewHotspotHelper.setHotspot(this, fx, fy);
                    if (!isPressed()) {
                        setPressed(true);
                    }

                    layoutChildren();
                    // A different child pressed earlier is released, so only the item under the
                    // pointer stays pressed.
                    if (motionPosition != INVALID_POSITION) {
                        View motionView = getChildAt(motionPosition - getFirstVisiblePosition());
                        if (motionView != null && motionView != child && motionView.isPressed()) {
                            motionView.setPressed(false);
                        }
                    }
                    // Remembers the item now under the pointer for the next move or for clearing.
                    motionPosition = position;

                    // The hotspot moves from list coordinates to the child's own. Example: a touch
                    // at (120, 260) on a child with left 0 and top 240 gives (120, 20).
                    float childX = fx - child.getLeft();
                    float childY = fy - child.getTop();
                    ViewHotspotHelper.setHotspot(child, childX, childY);

                    if (!child.isPressed()) {
                        child.setPressed(true);
                    }

                    Drawable selector = getSelector();
                    boolean scrollEnabled = selector != null && position != INVALID_POSITION;
                    // The selector is hidden while its bounds and state change and is shown again
                    // further down.
                    if (scrollEnabled) {
                        selector.setVisible(false, false);
                    }

                    int left = child.getLeft();
                    int top = child.getTop();
                    int right = child.getRight();
                    int bottom = child.getBottom();
                    // The bounds are the child's frame grown by the selector padding. Example: a
                    // child at 0,100,300,148 with padding 4 on each side gives -4,96,304,152.
                    Rect bounds = selectorBounds;
                    bounds.set(left, top, right, bottom);
                    bounds.left -= selectorPaddingLeft;
                    bounds.top -= selectorPaddingTop;
                    bounds.right += selectorPaddingRight;
                    bounds.bottom += selectorPaddingBottom;

                    // Keep the list's selected-child state in sync with the pressed child.
                    boolean isChildViewEnabled;
                    // From API 33 the list's selected-child enabled flag is read through
                    // AbsListViewHelper; below that through the reflected field, falling back to
                    // false when the field is missing or cannot be read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        isChildViewEnabled = AbsListViewHelper.isSelectedChildViewEnabled(this);
                    } else {
                        Field privateField = ListViewFieldCache.selectorStateField;
                        if (privateField != null) {
                            try {
                                isChildViewEnabled = privateField.getBoolean(this);
                            } catch (IllegalAccessException ignored) {
                                ignored.printStackTrace();
                                isChildViewEnabled = false;
                            }
                        } else {
                            isChildViewEnabled = false;
                        }
                    }

                    // When the stored flag disagrees with the child, it is set to the child's
                    // enabled state so the selector state follows the item under the pointer.
                    if (child.isEnabled() != isChildViewEnabled) {
                        boolean newState = !isChildViewEnabled;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            AbsListViewHelper.setSelectedChildViewEnabled(this, newState);
                        } else {
                            Field privateField = ListViewFieldCache.selectorStateField;
                            if (privateField != null) {
                                try {
                                    privateField.set(this, newState);
                                } catch (IllegalAccessException ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }
                        if (position != INVALID_POSITION) {
                            refreshDrawableState();
                        }
                    }

                    // The selector is shown again only if the list itself is visible, with its
                    // hotspot at the centre of the new bounds.
                    if (scrollEnabled) {
                        float centerX = bounds.exactCenterX();
                        float centerY = bounds.exactCenterY();
                        selector.setVisible(getVisibility() == VISIBLE, false);
                        selector.setHotspot(centerX, centerY);
                    }

                    // The hotspot is then moved to the actual touch point.
                    Drawable activeSelector = getSelector();
                    if (activeSelector != null && position != INVALID_POSITION) {
                        activeSelector.setHotspot(fx, fy);
                    }

                    // disable the pressed state allowed by selector
                    if (selectorDrawable != null) {
                        selectorDrawable.enabled = false;
                    }
                    refreshDrawableState();

                    // Only a release over an item performs the click; MOVE just updates the press.
                    if (action == MotionEvent.ACTION_UP) {
                        performItemClick(child, position, getItemIdAtPosition(position));
                    }
                    handled = true;
                    clearPressedItem = false;
                }
            } else {
                handled = false;
            }
        }

        // An unhandled event or a pointer outside every item drops the pressed state of both the
        // list and the last motionPosition child.
        if (!handled || clearPressedItem) {
            pressedSelectorActive = false;
            setPressed(false);
            drawableStateChanged();
            // getChildAt returns null for an index out of range, such as an invalid
            // motionPosition, so no child is released then.
            View motionView = getChildAt(motionPosition - getFirstVisiblePosition());
            if (motionView != null) {
                motionView.setPressed(false);
            }
        }
        // Handled events reach the feedback listener with it switched on; otherwise a running
        // listener is stopped and switched off.
        if (handled) {
            if (touchListener == null) {
                touchListener = new TouchFeedbackListener(this);
            }
            TouchFeedbackListener listener = touchListener;
            boolean configuredTouchEnabled = listener.enabled;
            listener.enabled = true;
            listener.onTouch(this, motionEvent);
        } else {
            TouchFeedbackListener listener = touchListener;
            if (listener != null) {
                if (listener.enabled) {
                    listener.stop();
                }
                listener.enabled = false;
            }
        }
        return handled;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The selector is drawn before super.dispatchDraw, so it sits behind the item views.
        if (!selectorBounds.isEmpty()) {
            final Drawable selector = getSelector();
            if (selector != null) {
                selector.setBounds(selectorBounds);
                selector.draw(canvas);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        // While a hover-exit task is pending, drawable-state changes are ignored completely.
        if (clickRunnable != null) {
            // Don't call the super method.
            return;
        }
        super.drawableStateChanged();

        // Opens the gate that handlePointerEvent closed.
        if (selectorDrawable != null) {
            selectorDrawable.enabled = true;
        }

        final Drawable selector = getSelector();
        // The selector takes the list's drawable state only while a pointer is pressing an item.
        if (selector != null && pressedSelectorActive && isPressed()) {
            selector.setState(getDrawableState());
        }
    }

    @Override
    public final boolean hasFocus() {
        return alwaysHasFocus || super.hasFocus();
    }

    @Override
    public final boolean hasWindowFocus() {
        return alwaysHasFocus || super.hasWindowFocus();
    }

    @Override
    public final boolean isFocused() {
        return alwaysHasFocus || super.isFocused();
    }

    @Override
    public final boolean isInTouchMode() {
        // With forced focus, hiding the list selection also makes the list report touch mode.
        return (alwaysHasFocus && listSelectionHidden) || super.isInTouchMode();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Dropping the pending task lets drawableStateChanged work again if the view is attached
        // later.
        clickRunnable = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onHoverEvent(final MotionEvent event) {
        // Below API 26 hover selection is left to ListView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onHoverEvent(event);
        }

        final int action = event.getActionMasked();
        // Only one hover-exit task is posted at a time; the null check skips a second post.
        if (action == MotionEvent.ACTION_HOVER_EXIT && clickRunnable == null) {
            clickRunnable = new RunnableTask(11, this);
            post(clickRunnable);
        }

        final boolean handled = super.onHoverEvent(event);
        // Hovering over an enabled item other than the selected one focuses the list and selects
        // that item.
        if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            if (position != INVALID_POSITION && position != getSelectedItemPosition()) {
                View child = getChildAt(position - getFirstVisiblePosition());
                if (child.isEnabled()) {
                    requestFocus();
                    // From API 30, when HoverSelectionReflector found its methods, the selector
                    // and both position setters are called reflectively; otherwise the item is
                    // selected with its current offset from the list top.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && HoverSelectionReflector.available) {
                        try {
                            HoverSelectionReflector.positionSelector.invoke(this, position, child, false, -1, -1);
                            HoverSelectionReflector.selectedPositionSetter.invoke(this, position);
                            HoverSelectionReflector.nextPositionSetter.invoke(this, position);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    } else {
                        setSelectionFromTop(position, child.getTop() - getTop());
                    }
                }
                Drawable selector = getSelector();
                if (selector != null && pressedSelectorActive && isPressed()) {
                    selector.setState(getDrawableState());
                }
            }
        } else {
            // Any other hover action, including exit, clears the selection.
            setSelection(INVALID_POSITION);
        }
        return handled;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // The item under a new touch becomes the starting motionPosition.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            motionPosition = pointToPosition((int) event.getX(), (int) event.getY());
        }

        // A touch cancels a pending hover-exit task on the list it was posted to, so
        // drawable-state updates resume.
        RunnableTask runnableTask = clickRunnable;
        if (runnableTask != null) {
            final DropDownListView listView = (DropDownListView) runnableTask.target;
            listView.clickRunnable = null;
            listView.removeCallbacks(runnableTask);
        }
        return super.onTouchEvent(event);
    }

    public void setListSelectionHidden(boolean hideListSelection) {
        listSelectionHidden = hideListSelection;
    }

    @Override
    public void setSelector(final Drawable selector) {
        // A non-null selector is wrapped in a new gated wrapper that starts enabled and receives
        // the selector's callbacks; a null selector passes null to ListView.
        GatedDrawableWrapper wrapper = null;
        if (selector != null) {
            wrapper = new GatedDrawableWrapper();
            Drawable previous = wrapper.drawable;
            if (previous != null) {
                previous.setCallback(null);
            }
            wrapper.drawable = selector;
            selector.setCallback(wrapper);
            wrapper.enabled = true;
        }
        selectorDrawable = wrapper;
        super.setSelector(wrapper);

        // Padding is read from the selector itself, not the wrapper; with no selector the empty
        // Rect leaves all four paddings at 0.
        final Rect padding = new Rect();
        if (null != selector) {
            selector.getPadding(padding);
        }
        selectorPaddingLeft = padding.left;
        selectorPaddingTop = padding.top;
        selectorPaddingRight = padding.right;
        selectorPaddingBottom = padding.bottom;
    }
}
