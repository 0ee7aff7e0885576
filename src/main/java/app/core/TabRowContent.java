/*
 * Emits one tab per item in tabs, marking the tab at selectedIndex as selected. Each tab gets a
 * click callback that passes its own index to onSelect. The whole loop is skipped when the change
 * flags allow it and the composer is skipping.
 */
package app.core;

import it.inps.sirio.ui.tabs.TabItemData;

import java.util.List;

public final class TabRowContent implements Action2 {
    public final List tabs;
    public final int selectedIndex;
    public final TabStyle style;
    public final Action1 onSelect;

    public TabRowContent(List tabs, int selectedIndex, TabStyle style, Action1 onSelect) {
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.style = style;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke2(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        UiComposerImpl composerImpl;
        // Only the low two bits are checked; a value of 2 together with a skipping composer skips
        // every tab.
        if ((((Number) second).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            int index = 0;
            for (Object item : tabs) {
                int nextIndex = index + 1;
                // Stops if the counter has wrapped negative, which happens after more than
                // Integer.MAX_VALUE items.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                TabItemData data = (TabItemData) item;
                String label = data.getLabel();
                TabIcon icon = data.getIcon();
                boolean enabled = data.getEnabled();
                // A selectedIndex outside the list, such as -1, leaves every tab unselected.
                boolean selected = index == selectedIndex;
                UiComposerImpl impl = (UiComposerImpl) composer;
                impl.startReplaceGroup(1182024168);
                Action1 onSelect = this.onSelect;
                // The callback is rebuilt when onSelect or this tab's index changes, so, for
                // example, tab 2 keeps a callback bound to index 2 across recompositions.
                boolean changed = impl.changed(onSelect) | impl.changedInt(index);
                Object remembered = impl.rememberedValue();
                if (changed || remembered == SlotMarkers.empty) {
                    remembered = new IndexCallback(onSelect, index, 1);
                    impl.updateRememberedValue(remembered);
                }
                Action0 onClick = (Action0) remembered;
                impl.endGroup(false);
                Tabs.tab(label, icon, enabled, selected, style, onClick, impl, 0);
                index = nextIndex;
            }
        }
        return UnitValue.instance;
    }
}
