/*
 * Handles a selection change request on a text field. invoke takes start, end and a Boolean; when
 * the Boolean is false the offsets are first mapped through visualTransform.toLocal. It returns
 * false when the field is not editable or the selection is unchanged; otherwise it checks bounds,
 * updates the selection holder's dragging, handle and mode flags, and, for an in-range request,
 * passes a new PropertyScope with the same text and new range to onValueChange, returning true.
 */
package app.core;

public final class SelectionChangeHandler extends LambdaBase implements ComposeFunction3 {
    public final boolean editable;
    public final SelectionStateHolder selectionState;
    public final PropertyScope textFieldValueDelegate;
    public final IntRemapper visualTransform;
    public final AnimatedState onValueChange;

    public SelectionChangeHandler(IntRemapper visualTransform, boolean editable, PropertyScope textFieldValueDelegate, SelectionStateHolder selectionState, AnimatedState onValueChange) {
        super(3);
        this.visualTransform = visualTransform;
        this.editable = editable;
        this.textFieldValueDelegate = textFieldValueDelegate;
        this.selectionState = selectionState;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Number startArg = (Number) obj;
        int start = !((Boolean) obj3).booleanValue() ? this.visualTransform.toLocal(startArg.intValue()) : startArg.intValue();
        Number endArg = (Number) obj2;
        int end = !((Boolean) obj3).booleanValue() ? this.visualTransform.toLocal(endArg.intValue()) : endArg.intValue();
        boolean z = false;
        if (this.editable) {
            PropertyScope propertyScope = this.textFieldValueDelegate;
            long j = propertyScope.selection;
            int counter = Animatable5.defaultCounter;
            // The current selection is packed with start in the high and end in the low 32 bits:
            // 0x0000000300000007 gives start 3, end 7.
            int selectionStart = (int) (j >> 32);
            int selectionEnd = (int) (4294967295L & j);
            if (start == selectionStart && end == selectionEnd) {
                return z;
            }
            int min = Math.min(start, end);
            SelectionStateHolder selectionStateHolder = this.selectionState;
            SelectionMode selectionMode = SelectionMode.None;
            // Both ends must lie in 0..text length; for a 5-character text, start 2 and end 6
            // fails, hides the handle, resets the mode to None and returns false.
            if (min >= 0) {
                int max = Math.max(start, end);
                SpannedText spannedText = propertyScope.text;
                if (max <= spannedText.text.length()) {
                    // A non-empty range with the Boolean false marks dragging; a collapsed range
                    // or a true Boolean hides the handle and sets mode None.
                    if (!((Boolean) obj3).booleanValue() && start != end) {
                        selectionStateHolder.setDragging(true);
                    } else {
                        selectionStateHolder.setHandleVisible(false);
                        selectionStateHolder.setSelectionMode(selectionMode);
                    }
                    AnimatedState animatedState = this.onValueChange;
                    PropertyScope newValue = new PropertyScope(spannedText, TextRanges.rangeOf(start, end), null);
                    animatedState.callback.invoke(newValue);
                    z = true;
                    return z;
                }
            }
            selectionStateHolder.setHandleVisible(false);
            selectionStateHolder.setSelectionMode(selectionMode);
        }
        return z;
    }
}
