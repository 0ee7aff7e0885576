/*
 * Single iB0 whose invoke runs one of several unrelated actions chosen by kind, each casting
 * target to the type it needs. Most cases inflate an activity layout, check that its required
 * child views exist and wrap the root in a binding. Others resolve a CacheEntry3 from a scope,
 * merge collections into a set, return a list, build a type-parameter scope or start a service. A
 * target of the wrong type for its kind fails with ClassCastException, and a missing required view
 * fails with NullPointerException naming that view's resource.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import it.inps.mobile.app.home.activity.DeepLinkActivity;
import it.inps.mobile.app.home.activity.login.CieActivity;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.notifiche.ListaNotificheActivity;
import it.inps.mobile.app.notifiche.MostraNotificaActivity;
import it.inps.mobile.app.notifiche.NotificheSettingsActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity;
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity;
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity;
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.GQ1;
import app.core.Ha2;
import app.core.TX;
import app.core.a2;
import app.core.aW0;
import app.core.ay1;
import app.core.c2;
import app.core.f12;
import app.core.fR1;
import app.core.iB0;
import app.core.tp0;

public final class ViewBindingFactory implements iB0 {
    /**
     * Selects the case in invoke: 0 to 12 each have their own branch, and any other value falls to
     * the default.
     */
    public final int kind;
    /**
     * Object the chosen case works on; its required type depends on kind.
     */
    public final Object target;

    public ViewBindingFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                a2 holder = (a2) this.target;
                // Builds fR1.l from a label that names the type parameter through ay1.b on
                // holder.l, and from the upper bounds of holder.m.
                return fR1.l("Scope for type parameter " + ((ay1) holder.l).b(), ((c2) holder.m).getUpperBounds());
            }
            case 1: {
                CassettoPrevidenzialeActivity cassettoPrevidenzialeActivity = (CassettoPrevidenzialeActivity) this.target;
                LayoutInflater layoutInflater = cassettoPrevidenzialeActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflation for this kind is left entirely to LayoutInflaterHelper; kind 12 and
                // the default case do the same with other activities.
                return LayoutInflaterHelper.inflate(layoutInflater);
            }
            case 2: {
                CieActivity cieActivity = (CieActivity) this.target;
                // Kinds 2 and 8 do the same lookup: a scope from TX.y for the target, then scope.b
                // with CacheEntry3's aW0 and a null second argument; kind 8 accepts any
                // ComponentCallbacks.
                Ha2 scope = TX.y(cieActivity);
                aW0 modelClass = f12.a.b(CacheEntry3.class);
                return scope.b(modelClass, null);
            }
            case 3: {
                DeepLinkActivity deepLinkActivity = (DeepLinkActivity) this.target;
                LayoutInflater layoutInflater = deepLinkActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflated with no parent and not attached, so the caller places the root itself.
                View view = layoutInflater.inflate(R.layout.activity_deep_link, null, false);
                // A null root fails with NullPointerException naming rootView before the
                // ConstraintLayout cast.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                return new CassettoBinding((ConstraintLayout) view);
            }
            case 4: {
                tp0 typeSetProvider = (tp0) this.target;
                typeSetProvider.getClass();
                HashSet hashSet = new HashSet();
                // Collects into a HashSet the results of b and c for each item from e.s, so an
                // entry both return, or several items share, appears once; for example b giving
                // {x, y} and c giving {y} yields {x, y}.
                Iterator iterator = ((Set) typeSetProvider.e.s.invoke()).iterator();
                while (iterator.hasNext()) {
                    ay1 nameRef = (ay1) iterator.next();
                    // A null item calls tp0.h with 5 and then throws NullPointerException from
                    // throw null, so no partial set is returned.
                    if (nameRef == null) {
                        tp0.h(5);
                        throw null;
                    }
                    hashSet.addAll((Collection) typeSetProvider.b.invoke(nameRef));
                    hashSet.addAll((Collection) typeSetProvider.c.invoke(nameRef));
                }
                return hashSet;
            }
            case 5:
                // Returns the target unchanged, only cast to List.
                return (List) this.target;
            case 6: {
                GestioneNotificheInpsActivity gestioneNotificheInpsActivity = (GestioneNotificheInpsActivity) this.target;
                LayoutInflater layoutInflater = gestioneNotificheInpsActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View view = layoutInflater.inflate(R.layout.activity_servizio_generico_gestione_notifiche_navigation, null, false);
                // The ID is held in i so the exception below can name the view that was missing.
                int i = R.id.nav_host_fragment_container;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) GQ1.p(view, R.id.nav_host_fragment_container);
                if (fragmentContainerView != null) {
                    // The container is only checked for presence; the binding receives the root
                    // LinearLayout alone.
                    return new ServiziBinding((LinearLayout) view);
                }
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 7: {
                ServiceLauncher serviceLauncher = new ServiceLauncher(22);
                Servizio servizio = new Servizio(null, "SegnalaUnProblema", null, null, null, false, null, null, null, null, false, null, null, false, 16381, null);
                // Here target only needs to be an Activity.
                Activity activity = (Activity) this.target;
                // Starts the "SegnalaUnProblema" service from the target activity and returns
                // Unit.INSTANCE, so the caller gets no value.
                ServiceLauncher.routeService$default(serviceLauncher, servizio, activity, "", null, false, null, 112);
                return Unit.INSTANCE;
            }
            case 8: {
                ComponentCallbacks componentCallbacks = (ComponentCallbacks) this.target;
                Ha2 scope = TX.y(componentCallbacks);
                aW0 modelClass = f12.a.b(CacheEntry3.class);
                return scope.b(modelClass, null);
            }
            case 9: {
                ListaNotificheActivity listaNotificheActivity = (ListaNotificheActivity) this.target;
                LayoutInflater layoutInflater = listaNotificheActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View view = layoutInflater.inflate(R.layout.activity_lista_notifiche, null, false);
                // i2 always holds the ID currently being looked up, so the message names the first
                // missing view; for example, with nessunaNotifica present and notifiche_rv absent,
                // i2 is the notifiche_rv ID when the throw runs.
                int i2 = R.id.nessunaNotifica;
                MaterialTextView materialTextView = (MaterialTextView) GQ1.p(view, R.id.nessunaNotifica);
                if (materialTextView != null) {
                    i2 = R.id.notifiche_rv;
                    RecyclerView recyclerView = (RecyclerView) GQ1.p(view, R.id.notifiche_rv);
                    if (recyclerView != null) {
                        return new ListaNotificheBinding((RelativeLayout) view, materialTextView, recyclerView);
                    }
                }
                String resourceName2 = view.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            case 10: {
                MostraNotificaActivity mostraNotificaActivity = (MostraNotificaActivity) this.target;
                LayoutInflater layoutInflater = mostraNotificaActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View view = layoutInflater.inflate(R.layout.activity_mostra_notfica, null, false);
                // Same pattern over ten children in a fixed order; i3 is set before each lookup,
                // so the exception names the first child that is absent.
                int i3 = R.id.btn_vai_al_servizio;
                LinearLayout linearLayout = (LinearLayout) GQ1.p(view, R.id.btn_vai_al_servizio);
                if (linearLayout != null) {
                    i3 = R.id.btn_vai_al_servizio_title;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) GQ1.p(view, R.id.btn_vai_al_servizio_title);
                    if (appCompatTextView != null) {
                        i3 = R.id.freccia_leggitutto;
                        ImageView imageView = (ImageView) GQ1.p(view, R.id.freccia_leggitutto);
                        if (imageView != null) {
                            i3 = R.id.layout_pannellino;
                            LinearLayout linearLayout2 = (LinearLayout) GQ1.p(view, R.id.layout_pannellino);
                            if (linearLayout2 != null) {
                                i3 = R.id.llTesto;
                                LinearLayout linearLayout3 = (LinearLayout) GQ1.p(view, R.id.llTesto);
                                if (linearLayout3 != null) {
                                    i3 = R.id.notificaServizioId;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) GQ1.p(view, R.id.notificaServizioId);
                                    if (appCompatTextView2 != null) {
                                        i3 = R.id.parent_scroll_view;
                                        ScrollView scrollView = (ScrollView) GQ1.p(view, R.id.parent_scroll_view);
                                        if (scrollView != null) {
                                            i3 = R.id.tvTestoNotifica;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) GQ1.p(view, R.id.tvTestoNotifica);
                                            if (appCompatTextView3 != null) {
                                                i3 = R.id.tvTitolo;
                                                MaterialTextView materialTextView2 = (MaterialTextView) GQ1.p(view, R.id.tvTitolo);
                                                if (materialTextView2 != null) {
                                                    i3 = R.id.tvTitoloNotifica;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) GQ1.p(view, R.id.tvTitoloNotifica);
                                                    if (appCompatTextView4 != null) {
                                                        // Only seven values reach the binding;
                                                        // freccia_leggitutto, layout_pannellino,
                                                        // parent_scroll_view and tvTitolo are checked for
                                                        // presence but not passed on.
                                                        return new MostraNotificaBinding((LinearLayout) view, linearLayout, appCompatTextView, linearLayout3, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the tracked ID
                // into a readable name for the message.
                String resourceName3 = view.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
            case 11: {
                NotificheSettingsActivity notificheSettingsActivity = (NotificheSettingsActivity) this.target;
                LayoutInflater layoutInflater = notificheSettingsActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View view = layoutInflater.inflate(R.layout.activity_settings, null, false);
                int i4 = R.id.compose_view;
                // This layout needs a ComposeView child, which is passed to the binding together
                // with the root.
                ComposeView composeView = (ComposeView) GQ1.p(view, R.id.compose_view);
                if (composeView != null) {
                    return new SettingsBinding((LinearLayout) view, composeView);
                }
                String resourceName4 = view.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            }
            case 12: {
                PagamentiLDActivity pagamentiLDActivity = (PagamentiLDActivity) this.target;
                LayoutInflater layoutInflater = pagamentiLDActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                return LayoutInflaterHelper.inflate(layoutInflater);
            }
            // Every kind other than 0 to 12 lands here, so an unexpected kind only fails when
            // target is not the activity type cast below.
            default: {
                PagamentiRRRActivity pagamentiRRRActivity = (PagamentiRRRActivity) this.target;
                LayoutInflater layoutInflater = pagamentiRRRActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                return LayoutInflaterHelper.inflate(layoutInflater);
            }
        }
    }
}
