/*
 * Receives text events, and text changes together with a cursor offset.
 */
package app.core;

public abstract class TextListener {
    public abstract void onEvent(TextEvent event);

    public abstract void onTextChanged(int cursorOffset, CharSequence value);
}
