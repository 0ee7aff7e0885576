/*
 * Composable content for a tab bar item's badge box that draws the item's icon at size 20, tinted
 * with the current content color from ContentColorLocals. Variant 0 and every other variant run
 * identical code, so the variant has no visible effect on output.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.sirio.ui.tabbar.SirioTabBarItemData;

public final class TabBadgeContent implements ComposeFunction3 {
    public final int variant;
    public final SirioTabBarItemData itemData;

    public TabBadgeContent(SirioTabBarItemData sirioTabBarItemData, int i) {
        this.variant = i;
        this.itemData = sirioTabBarItemData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        SirioTabBarItemData sirioTabBarItemData = this.itemData;
        switch (i) {
            case 0:
                BadgeBoxScope badgeBoxScope = (BadgeBoxScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument carries the change flags used by the skip test below.
                int intValue = ((Number) obj3).intValue();
                // Throws if the badge-box receiver scope is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(badgeBoxScope, "$this$SirioBadgeBox");
                // Draws the icon unless the composer can skip this group.
                if ((intValue & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    IconPainter iconPainter = new IconPainter(sirioTabBarItemData.getIcon());
                    // Reads the color at this point in composition, so the icon follows whatever
                    // content color an enclosing scope provides.
                    BrushValue brushValue = (BrushValue) ((ComposerImpl) composer).consume(ContentColorLocals.CURRENT_COLOR);
                    ColorResourceHolder.drawIcon(iconPainter, brushValue.value, 20, null, null, (ComposerImpl) composer, 384, 24);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                BadgeBoxScope badgeBoxScope2 = (BadgeBoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(badgeBoxScope2, "$this$SirioBadgeBox");
                // Same skip test as variant 0: only bits 1 and 16 count, and drawing is skipped
                // just when they read exactly 16 and the composer is skipping; flags 17 or 0
                // always draw.
                if ((intValue2 & 17) != 16 || !((ComposerImpl) composer2).getSkipping()) {
                    IconPainter iconPainter2 = new IconPainter(sirioTabBarItemData.getIcon());
                    BrushValue brushValue2 = (BrushValue) ((ComposerImpl) composer2).consume(ContentColorLocals.CURRENT_COLOR);
                    ColorResourceHolder.drawIcon(iconPainter2, brushValue2.value, 20, null, null, (ComposerImpl) composer2, 384, 24);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
