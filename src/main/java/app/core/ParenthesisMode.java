/*
 * Three modes, each fixed by two flags: NO_ARGUMENTS sets neither, UNLESS_EMPTY only
 * parenthesized, and ALWAYS_PARENTHESIZED both parenthesized and forceWrap.
 */
package app.core;

public enum ParenthesisMode {
    NO_ARGUMENTS(false, false),
    UNLESS_EMPTY(true, false),
    ALWAYS_PARENTHESIZED(true, true);

    public final boolean parenthesized;
    public final boolean forceWrap;

    private ParenthesisMode(boolean parenthesized, boolean forceWrap) {
        this.parenthesized = parenthesized;
        this.forceWrap = forceWrap;
    }
}
