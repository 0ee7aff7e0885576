/*
 * Replaces the current selection of a text field with the given text and reports whether it did.
 * It declines with FALSE when the field is read-only or isAutoSelect is false. With an active
 * input session, the change goes through the edit processor as a finish-composing command followed
 * by a commit command, which keeps the session and onValueChange in step. Without a session, the
 * text is spliced directly and a new value with a collapsed cursor is sent to onValueChange.
 */
package app.core;

import java.util.List;

public final class TextReplacementHandler extends LambdaBase implements Function1 {
    public final boolean isReadOnly;
    public final boolean isAutoSelect;
    public final AnimatedState textState;
    public final PropertyScope textFieldValue;

    public TextReplacementHandler(boolean readOnly, boolean autoSelect, final AnimatedState animatedState, final ModelNode node, final PropertyScope propertyScope) {
        super(1);
        this.isReadOnly = readOnly;
        this.isAutoSelect = autoSelect;
        this.textState = animatedState;
        this.textFieldValue = propertyScope;
    }

    @Override
    public final Object invoke(final Object o) {
        final SpannedText replaceWith = (SpannedText) o;
        Boolean true1;
        if (this.isReadOnly || !this.isAutoSelect) {
            true1 = Boolean.FALSE;
        }
        else {
            final AnimatedState textState = this.textState;
            final InputSession valueTransformer = textState.inputSession;
            final TextValueCallback onValueChange = textState.onValueChange;
            if (valueTransformer != null) {
                // The commit's 1 places the cursor just after the committed text; finishing
                // composition first ends any composing region that is still open.
                final List commands = ListFactory.listOf(new EditCommand[] { new FinishComposingTextCommand(), new CommitTextCommand(replaceWith, 1) });
                final PropertyScope e = textState.editProcessor.apply(commands);
                valueTransformer.updateState(null, e);
                onValueChange.invoke(e);
            }
            else {
                // no active input session: replace the selection and put the cursor after the inserted text
                final PropertyScope textFieldValue = this.textFieldValue;
                final String text = textFieldValue.annotatedString.text;
                final long selection = textFieldValue.selection;
                // The selection packs its start into the upper 32 bits and its end into the lower
                // 32. For example, text "hello" with selection 1..3 and replacement "XY" gives
                // "hXYlo" with the cursor at 3.
                final int selStart = (int)(selection >> 32);
                final int selEnd = (int)(selection & 0xFFFFFFFFL);
                final int n = Math.min(selStart, selEnd);
                final int n2 = Math.max(selStart, selEnd);
                Intrinsics.checkNotNullParameter(text, "<this>");
                Intrinsics.checkNotNullParameter(replaceWith, "replacement");
                // A reversed selection has already been put in order above.
                if (n2 < n) {
                    throw new IndexOutOfBoundsException("End index (" + n2 + ") is less than start index (" + n + ").");
                }
                final StringBuilder sb = new StringBuilder();
                sb.append(text, 0, n);
                sb.append(replaceWith);
                sb.append(text, n2, text.length());
                final String string = sb.toString();
                final int n3 = replaceWith.text.length() + n;
                final long range = TextInputs.textRange(n3, n3);
                onValueChange.invoke(new PropertyScope(4, string, range));
            }
            true1 = Boolean.TRUE;
        }
        return true1;
    }
}
