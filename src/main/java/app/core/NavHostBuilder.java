/*
 * One sB0 function object with two unrelated behaviors, chosen by the constructor that built it
 * and recorded in switchCase. The first constructor stores a context, a route string, an
 * AuthRepository, two iB0 callbacks and an My1 controller; invoke then takes a Ky1 builder and
 * registers ten screen routes on it through pp1.y. The second stores a TreeMap of letter groups, a
 * LoginStore and three Dx1 states; invoke then takes an md1 list scope and emits a header and an
 * item block per group. Both branches return LG2.a.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.core.Dx1;
import app.core.IX0;
import app.core.Ky1;
import app.core.LG2;
import app.core.My1;
import app.core.iB0;
import app.core.md1;
import app.core.pp1;
import app.core.sB0;
import app.core.uK;
import app.core.yR0;

public final class NavHostBuilder implements sB0 {
    /**
     * Set only by the constructor: 0 selects the navigation graph, any other value the list
     * branch, and it decides how arg1 to arg5 are cast in invoke.
     */
    public final int switchCase;
    /**
     * Each slot holds a different type per mode, so the constructor assignments and the casts in
     * invoke must be changed together.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Context context;

    public NavHostBuilder(Context context, String str,
                          AuthRepository authRepository, iB0 actionCallback3,
                          iB0 actionCallback32, My1 navigationController) {
        this.switchCase = 0;
        this.context = context;
        this.arg1 = navigationController;
        this.arg2 = actionCallback3;
        this.arg3 = actionCallback32;
        this.arg4 = str;
        this.arg5 = authRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchCase) {
            case 0:
                Ky1 navGraphBuilder = (Ky1) obj;
                yR0.w(navGraphBuilder, "$this$NavHost");
                Context context = this.context;
                final My1 navigationController = (My1) this.arg1;
                PensionScreenBuilder pensionScreenBuilder = new PensionScreenBuilder(0, context, navigationController);
                // Each pp1.y call takes the builder, a route pattern, an argument list or null,
                // content wrapped in uK with a fixed int key, and a trailing int that is 254 where
                // no list is passed and 252 where one is.
                pp1.y(navGraphBuilder, "DescrizioneServizio", null, new uK(795370009, pensionScreenBuilder, true), 254);
                final iB0 actionCallback3 = (iB0) this.arg2;
                final iB0 actionCallback32 = (iB0) this.arg3;
                pp1.y(navGraphBuilder, "RicercaInfo", null, new uK(1854749250, new NavRouteContent(context, actionCallback3, actionCallback32, navigationController, 0), true), 254);
                // str and authRepository are read here but used only by the MapsInfo route.
                String str = (String) this.arg4;
                final AuthRepository authRepository = (AuthRepository) this.arg5;
                pp1.y(navGraphBuilder, "SediInteresse", null, new uK(817632673, new NavRouteContent(context, actionCallback3, actionCallback32, navigationController, 1), true), 254);
                pp1.y(navGraphBuilder, "RicercaSede", null, new uK(-219483904, new NavRouteContent(context, actionCallback3, actionCallback32, navigationController, 2), true), 254);
                List list = EmptyRouteArgs.arguments;
                pp1.y(navGraphBuilder, "MapsInfo/{latitudine}/{longitudine}/{vicinoA}", list, new uK(-1256600481, new MapsInfoRouteContent(context, str, authRepository, actionCallback3, actionCallback32, navigationController), true), 252);
                pp1.y(navGraphBuilder, "ListaIndirizzi/{indirizzo}", ListRoutes.arguments, new uK(2001250238, new NavRouteContent(context, actionCallback3, actionCallback32, navigationController, 3), true), 252);
                // The two DettaglioSede routes pass the callbacks and controller to
                // NavRouteContent in a different order from the routes with variants 0 to 3.
                pp1.y(navGraphBuilder, "DettaglioSedeAttiva", null, new uK(964133661, new NavRouteContent(context, actionCallback32, navigationController, actionCallback3, 4), true), 254);
                pp1.y(navGraphBuilder, "DettaglioSedeNonAttiva", null, new uK(-72982916, new NavRouteContent(context, actionCallback32, navigationController, actionCallback3, 5), true), 254);
                pp1.y(navGraphBuilder, "PuntiInpsOrari/{santoPatrono}/{contattiFax}/{contattiTelefono}/{indirizzoPuntoInps}/{codiceSede}/{sportelliPrenotabili}/{idPuntoINPS}", SedeListConstants.arguments, new uK(-1110099493, new ScreenContentRenderer(context, actionCallback3, actionCallback32, 1), true), 252);
                pp1.y(navGraphBuilder, "NewsSede/{codiceSede}", NewsSedeRouteArgs.arguments, new uK(-2147216070, new ScreenLambda3(1, context, actionCallback32), true), 252);
                return LG2.a;
            default:
                md1 lazyListScope = (md1) obj;
                yR0.w(lazyListScope, "$this$LazyColumn");
                TreeMap treeMap = (TreeMap) this.arg1;
                // TreeMap iterates keys in ascending order, so letter headers appear sorted, each
                // followed by its own group.
                for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                    Character lettera = (Character) entry.getKey();
                    List sediList = (List) entry.getValue();
                    ComposableBlock composableBlock = new ComposableBlock(4, lettera);
                    // Adds the header for this letter as a single item before the group's items.
                    IX0.E(lazyListScope, new uK(575871313, composableBlock, true));
                    yR0.t(sediList);
                    int size = sediList.size();
                    ItemKeyProvider itemKeyProvider = new ItemKeyProvider(11, sediList);
                    // The same four fields are read on every pass; only sediList and lettera
                    // change per entry.
                    LoginStore loginStore = (LoginStore) this.arg2;
                    Dx1 mutableState = (Dx1) this.arg3;
                    Dx1 mutableState2 = (Dx1) this.arg4;
                    Dx1 mutableState3 = (Dx1) this.arg5;
                    SedeItemsContent sedeItemsContent = new SedeItemsContent(sediList, loginStore, this.context, sediList, mutableState, mutableState2, mutableState3);
                    // Adds size items keyed by ItemKeyProvider over this group's list; an empty
                    // group still gets its header but no items.
                    lazyListScope.c0(size, null, itemKeyProvider, new uK(-632812321, sedeItemsContent, true));
                }
                return LG2.a;
        }
    }

    public NavHostBuilder(TreeMap treeMap, LoginStore loginStore, Context context,
                          Dx1 mutableState, Dx1 mutableState2, Dx1 mutableState3) {
        this.switchCase = 1;
        this.arg1 = treeMap;
        this.arg2 = loginStore;
        this.context = context;
        this.arg3 = mutableState;
        this.arg4 = mutableState2;
        this.arg5 = mutableState3;
    }
}
