/*
 * Emits one tab bar item into a Compose composer: an outer node holds the selection indicator, and
 * an inner node holds the item's badge and label, in one of two layouts picked by kind. h first
 * tests the changed bits to decide whether to skip. Otherwise each node is opened with b0, passed
 * to l(nodeFactory) when O is set or to k0 otherwise, given its policy, local map, key hash and
 * modifier, filled and closed with q(true). Kind 0 builds the inner node with a Q72.b policy and
 * sets it between two spacers of 10; other kinds use an EI.a inner node that holds every spacer.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.sirio.ui.tabbar.SirioTabBarItemData;

import app.core.Av1;
import app.core.CD0;
import app.core.Dv1;
import app.core.EI;
import app.core.GI;
import app.core.GQ1;
import app.core.JD0;
import app.core.KP;
import app.core.LP;
import app.core.Lf;
import app.core.OP;
import app.core.OQ1;
import app.core.Q72;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.VP;
import app.core.bT;
import app.core.dP1;
import app.core.jI;
import app.core.kj;
import app.core.vB0;
import app.core.xO;

public final class TabBarItemContent implements vB0 {

    /**
     * 0 selects the first layout; every other value selects the default one.
     */
    public final int kind;
    /**
     * Only passed to TabBarItemIndicator; the badge and label do not depend on it.
     */
    public final boolean selected;
    /**
     * Source of the badge and the label; its getters are read on each pass that is not skipped.
     */
    public final SirioTabBarItemData item;

    public TabBarItemContent(boolean selected, SirioTabBarItemData item, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.item = item;
    }

    /**
     * obj must be an OP that is also a VP, and obj2 a Number, or the casts throw. Every path
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        OP composer = (OP) obj;
        int changed = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0: {
                // Only the low two bits of changed matter: when they equal 2 and composerImpl.C()
                // is true, the body is skipped and R() runs instead. For example, changed 6 gives
                // 6 & 3 = 2 and may skip, while 0 or 3 always emits.
                int skipBits = changed & 3;
                VP composerImpl = (VP) composer;
                if (skipBits != 2 || !composerImpl.C()) {
                    Dv1 fillModifier = androidx.compose.foundation.layout.c.e(Av1.k, 1.0f);
                    GI columnPolicy = EI.a(kj.c, JD0.A, composer, 48);
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composer, fillModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    // Every b0 opens a node that a later q(true) must close, and this branch sets
                    // the policy, local map, key hash and modifier in that order before any child
                    // is emitted.
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composer, KP.g);
                    GQ1.C(localMap, composer, KP.f);
                    xO setKeyHash = KP.j;
                    // The key hash is set only when O is set or when the value from N() differs
                    // from keyHash.
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    GQ1.C(materialized, composer, KP.d);
                    // First child of the outer node, ahead of the spacer and the inner node.
                    TabBarKt.TabBarItemIndicator(this.selected, composer, 0);
                    int spacerHeight = 10;
                    OQ1.e(composer, androidx.compose.foundation.layout.c.g(Av1.k, spacerHeight));
                    Dv1 rowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(Av1.k, 9, 0.0f, 2), 0.0f, 9, 0.0f, 4, 5);
                    R72 rowPolicy = Q72.b(kj.a, JD0.x, composer, 48);
                    int rowKeyHash = composerImpl.P;
                    dP1 rowLocalMap = composerImpl.m();
                    Dv1 rowMaterialized = RV1.S(composer, rowModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(rowPolicy, composer, KP.g);
                    GQ1.C(rowLocalMap, composer, KP.f);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rowKeyHash)) {
                        Lf.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    GQ1.C(rowMaterialized, composer, KP.d);
                    SirioTabBarItemData item = this.item;
                    // The badge lambda uses its own key per kind, and TabBadgeContent receives the
                    // same item with 0 here and 1 in the default branch.
                    BadgeComposables.BadgedContent(item.getBadge(), 0.0f, 0.0f, RX2.N(741186120, new TabBadgeContent(item, 0), composer), composer, 3072);
                    OQ1.e(composer, androidx.compose.foundation.layout.c.q(Av1.k, 4));
                    String label = item.getLabel();
                    long color = ((jI) composerImpl.k(bT.a)).a;
                    // X and the following q(false) bracket the read of the typography local, so
                    // the two must stay paired.
                    composerImpl.X(-471323331);
                    FoundationTypography typography = (FoundationTypography) composerImpl.k(TypographyLocals.localTypography);
                    composerImpl.q(false);
                    // The label uses the tabbarLabelXsRegular style and the color read from bT.a;
                    // the remaining arguments are passed as given.
                    TextComposables.Text(label, null, color, null, null, 2, 1, typography.tabbarLabelXsRegular, composer, 1769472, 26);
                    // Closes the inner node, so the spacer after it is a child of the outer node.
                    composerImpl.q(true);
                    OQ1.e(composer, androidx.compose.foundation.layout.c.g(Av1.k, spacerHeight));
                    // Closes the outer node; each b0 in this branch is matched by one q(true).
                    composerImpl.q(true);
                } else {
                    // Skip path, reached only when the low bits of changed are 2 and C() is true.
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            // Same outer node and indicator as kind 0, but the inner node uses an EI.a policy with
            // only the a.m modifier, and its spacers of 10, 2 and 4 sit around the badge and the
            // label.
            default: {
                int skipBits = changed & 3;
                VP composerImpl = (VP) composer;
                if (skipBits != 2 || !composerImpl.C()) {
                    Dv1 fillModifier = androidx.compose.foundation.layout.c.e(Av1.k, 1.0f);
                    GI columnPolicy = EI.a(kj.c, JD0.A, composer, 48);
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S(composer, fillModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composer, KP.g);
                    GQ1.C(localMap, composer, KP.f);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    GQ1.C(materialized, composer, KP.d);
                    TabBarKt.TabBarItemIndicator(this.selected, composer, 0);
                    Dv1 innerModifier = androidx.compose.foundation.layout.a.m(Av1.k, 9, 0.0f, 2);
                    GI innerPolicy = EI.a(kj.c, JD0.A, composer, 48);
                    int innerKeyHash = composerImpl.P;
                    dP1 innerLocalMap = composerImpl.m();
                    Dv1 innerMaterialized = RV1.S(composer, innerModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(innerPolicy, composer, KP.g);
                    GQ1.C(innerLocalMap, composer, KP.f);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), innerKeyHash)) {
                        Lf.v(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                    }
                    GQ1.C(innerMaterialized, composer, KP.d);
                    OQ1.e(composer, androidx.compose.foundation.layout.c.g(Av1.k, 10));
                    SirioTabBarItemData item = this.item;
                    // The badge lambda key and the TabBadgeContent kind 1 differ from kind 0 and
                    // keep the two layouts' lambdas apart.
                    BadgeComposables.BadgedContent(item.getBadge(), 0.0f, 0.0f, RX2.N(-340299084, new TabBadgeContent(item, 1), composer), composer, 3072);
                    OQ1.e(composer, androidx.compose.foundation.layout.c.g(Av1.k, 2));
                    String label = item.getLabel();
                    long color = ((jI) composerImpl.k(bT.a)).a;
                    composerImpl.X(-471323331);
                    FoundationTypography typography = (FoundationTypography) composerImpl.k(TypographyLocals.localTypography);
                    composerImpl.q(false);
                    TextComposables.Text(label, null, color, null, null, 2, 1, typography.tabbarLabelXsRegular, composer, 1769472, 26);
                    OQ1.e(composer, androidx.compose.foundation.layout.c.g(Av1.k, 4));
                    // Two closes in a row: the first ends the inner node and the second the outer
                    // one, matching the two b0 calls.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    return Unit.INSTANCE;
                }
                // Skip path for the default layout: the body is left out and R() is called
                // instead.
                composerImpl.R();
                return Unit.INSTANCE;
            }
        }
    }
}
