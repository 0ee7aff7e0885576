/*
 * Composable lambda whose kind selects its body. Kind 0 shows the list item at index as a section
 * label. Any other kind picks a phone or tablet layout from the current configuration and fills it
 * with SlotListContent over the same list and index. Both bodies skip their work when the changed
 * flags and the composer show that nothing needs recomposing.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

public final class OrientationContentLambda implements Function2 {
    public final int kind;
    public final List items;
    public final int index;

    /**
     * The arguments come in the order index, kind, list, which differs from the field order.
     */
    public OrientationContentLambda(int i, int i2, List list) {
        this.kind = i2;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0: {
                ComposerImpl composerImpl;
                // Low two bits equal to 2 mean no parameter changed; if the composer can also
                // skip, the whole group is skipped.
                if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The item must be a String at a valid index, or the cast or get throws.
                    AppUiUtils.SectionLabel((String) this.items.get(this.index), composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl;
                if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceableGroup(2081802237);
                    Configuration configuration = (Configuration) composerImpl2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                    // Wide layout in landscape or on screens wider than 600dp
                    boolean z = configuration.orientation == 2 || configuration.screenWidthDp > 600;
                    // The configuration is read in its own replaceable group, which is closed
                    // before branching.
                    composerImpl2.end(false);
                    List list = this.items;
                    int i = this.index;
                    // Narrow screens get PhoneLayout with SlotListContent kind 0, and wide screens
                    // get TabletLayout with kind 1. For example, a portrait screen 411dp wide
                    // takes the phone branch. The same device in landscape (orientation 2) takes
                    // the tablet branch, and so does any screen wider than 600dp.
                    if (!z) {
                        // Each branch opens a group with its own key, so switching layouts
                        // replaces the content instead of reusing the other branch's slots.
                        composerImpl2.startReplaceableGroup(1643459677);
                        AdaptiveLayout.PhoneLayout(ComposableLambdas.composableLambda(65858262, new SlotListContent(i, 0, list), composerImpl2), composerImpl2, 6);
                        composerImpl2.end(false);
                    } else {
                        composerImpl2.startReplaceableGroup(1643698625);
                        AdaptiveLayout.TabletLayout(ComposableLambdas.composableLambda(2120450943, new SlotListContent(i, 1, list), composerImpl2), composerImpl2, 6);
                        composerImpl2.end(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
