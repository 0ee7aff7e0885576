/*
 * Composable body, run with an If receiver, that builds five tab items: Home, News, Mappe,
 * Contatti and Servizi. Each item has a localized label, an icon from pU2 and a click action, and
 * the list is passed to Ml2.a together with scope.e(). Each action is cached in the composer. The
 * value returned by N is reused unless h reports a changed input or the value equals NP.a. In that
 * case a new action is built and handed to h0. Home's action captures navState, tabSelector and
 * scope, while each other tab gets a ScreenNavigationAction with its own index.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.sirio.ui.tabbar.SirioTabBarItemData;
import app.core.If;
import app.core.Ml2;
import app.core.NP;
import app.core.OP;
import app.core.QJ1;
import app.core.QP1;
import app.core.VP;
import app.core.cI;
import app.core.iB0;
import app.core.pU2;
import app.core.wB0;
import app.core.zu0;

/**
 * Contenuto della bottom nav bar con le tab Home, News, Mappe, Contatti e Servizi.
 * Le azioni di ogni tab vengono ricordate nella composizione.
 */
public final class NavTabBarContent implements wB0 {
    public final NavigationController tabSelector;
    public final CoroutineScope2 navState;
    public final QJ1 scope;

    public NavTabBarContent(CoroutineScope2 navState, NavigationController tabSelector, QJ1 scope) {
        this.navState = navState;
        this.tabSelector = tabSelector;
        this.scope = scope;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        final If AnimatedVisibility = (If) obj;
        final OP composer2 = (OP) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");

        String homeLabel = QP1.L(R.string.navigation_home, composer2);
        zu0 homeIcon = pU2.S;

        VP vp = (VP) composer2;
        // Each tab's lookup is enclosed between X with its own fixed key and a later q(false).
        vp.X(770184716);
        // The non-short-circuit | calls h on both inputs every time, even when the first one
        // already reports a change.
        boolean changed = vp.h(this.navState) | vp.h(this.tabSelector);
        Object remembered = vp.N();
        // A new Home action is built only when navState or tabSelector changed or nothing is
        // stored yet. scope is captured but not checked, so a new scope alone keeps the old
        // action.
        if (changed || remembered == NP.a) {
            final CoroutineScope2 state = this.navState;
            final NavigationController tabSelector = this.tabSelector;
            final QJ1 scope = this.scope;
            NavigationActionLambda homeAction = new NavigationActionLambda(state, tabSelector, scope, 13);
            vp.h0(homeAction);
            remembered = homeAction;
        }
        iB0 action = (iB0) remembered;
        vp.q(false);
        SirioTabBarItemData tabHome = new SirioTabBarItemData(homeLabel, homeIcon, false, action, 4, null);

        String newsLabel = QP1.L(R.string.navigation_news, composer2);
        zu0 newsIcon = pU2.c0;

        vp.X(770214045);
        // The other four tabs check only tabSelector.
        boolean changed2 = vp.h(this.tabSelector);
        Object remembered2 = vp.N();
        if (changed2 || remembered2 == NP.a) {
            // News passes index 0 to ScreenNavigationAction, Mappe 1, Contatti 2 and Servizi 3.
            iB0 action3 = new ScreenNavigationAction(this.tabSelector, this.scope, 0);
            vp.h0(action3);
            remembered2 = action3;
        }
        iB0 action2 = (iB0) remembered2;
        vp.q(false);
        SirioTabBarItemData tabNews = new SirioTabBarItemData(newsLabel, newsIcon, false, action2, 4, null);

        String mappeLabel = QP1.L(R.string.navigation_mappe, composer2);
        zu0 mappeIcon = pU2.N;

        vp.X(770226941);
        boolean changed3 = vp.h(this.tabSelector);
        Object remembered3 = vp.N();
        if (changed3 || remembered3 == NP.a) {
            iB0 action5 = new ScreenNavigationAction(this.tabSelector, this.scope, 1);
            vp.h0(action5);
            remembered3 = action5;
        }
        iB0 action4 = (iB0) remembered3;
        vp.q(false);
        SirioTabBarItemData tabMappe = new SirioTabBarItemData(mappeLabel, mappeIcon, false, action4, 4, null);

        String contattiLabel = QP1.L(R.string.navigation_contatti, composer2);
        zu0 contattiIcon = pU2.C;

        vp.X(770240099);
        boolean changed4 = vp.h(this.tabSelector);
        Object remembered4 = vp.N();
        if (changed4 || remembered4 == NP.a) {
            iB0 action7 = new ScreenNavigationAction(this.tabSelector, this.scope, 2);
            vp.h0(action7);
            remembered4 = action7;
        }
        iB0 action6 = (iB0) remembered4;
        vp.q(false);
        SirioTabBarItemData tabContatti = new SirioTabBarItemData(contattiLabel, contattiIcon, false, action6, 4, null);

        String serviziLabel = QP1.L(R.string.navigation_servizi, composer2);
        zu0 serviziIcon = pU2.O;

        vp.X(770253536);
        boolean changed5 = vp.h(this.tabSelector);
        Object remembered5 = vp.N();
        if (changed5 || remembered5 == NP.a) {
            iB0 action9 = new ScreenNavigationAction(this.tabSelector, this.scope, 3);
            vp.h0(action9);
            remembered5 = action9;
        }
        iB0 action8 = (iB0) remembered5;
        vp.q(false);
        SirioTabBarItemData tabServizi = new SirioTabBarItemData(serviziLabel, serviziIcon, false, action8, 4, null);

        // Every item uses false, 4 and null in the same positions and differs only in label, icon
        // and action. The list keeps the order Home, News, Mappe, Contatti, Servizi.
        List<SirioTabBarItemData> tabItems = cI.a0(new SirioTabBarItemData[]{tabHome, tabNews, tabMappe, tabContatti, tabServizi});

        // The last argument is SirioTabBarItemData.$stable.
        Ml2.a(tabItems, this.scope.e(), vp, SirioTabBarItemData.$stable);

        return Unit.INSTANCE;
    }
}
