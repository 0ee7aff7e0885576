/*
 * Exposes the enabled, focused and visible flags together with the current layout result.
 */
package app.core;

public interface ScrollStateProvider extends StateHolderBase {
    boolean isEnabled();

    boolean isFocused();

    boolean isVisible();

    LayoutResult getLayoutResult();
}
