/*
 * Click action for two kinds of caller, chosen by the constructor used: kind 0 calls a
 * one-argument function with the negated flag, kind 1 acts on a notification detail fragment. For
 * the fragment, flag true opens the notification's link in a VIEW intent; flag false opens the
 * payment screen when the notification's payment data has a codiceRdl, otherwise routes to the
 * service by codename if the cookies string contains a marker, or else starts the login screen for
 * a result. Every path returns Unit.INSTANCE.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.DettaglioNotificaFragment;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationClickAction implements Function0 {
    /**
     * 0 for the function-based instance, 1 for the fragment-based one; invoke treats every value
     * other than 0 like 1.
     */
    public final int kind;
    public final boolean flag;
    /**
     * Either a Function1 or a DettaglioNotificaFragment, matching kind; invoke casts it without
     * checking.
     */
    public final Object target;

    public NotificationClickAction(DettaglioNotificaFragment target, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                // A null function is tolerated: the call is skipped and the action still returns
                // Unit.
                if (function1 != null) {
                    // The function receives the inverse of the stored flag, e.g. flag false passes
                    // Boolean.TRUE.
                    function1.invoke(Boolean.valueOf(!this.flag));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Serves as the null fallback for the link and preference key lookups below, and
                // is only ever assigned the payment year.
                String value = null;
                boolean flag = this.flag;
                DettaglioNotificaFragment dettaglioNotificaFragment = (DettaglioNotificaFragment) this.target;
                if (flag) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Notifica notifica = dettaglioNotificaFragment.notifica;
                    intent.setData(Uri.parse(notifica != null ? notifica.getLink() : value));
                    dettaglioNotificaFragment.startActivity(intent);
                } else {
                    Notifica notifica3 = dettaglioNotificaFragment.notifica;
                    Notifica.DatiPagamento datiPagamento;
                    String codiceRdl;
                    // The codiceRdl is the gate: payment data present but with a null code falls
                    // through to the service or login path, just like a missing notification.
                    if (notifica3 != null && (datiPagamento = notifica3.getDatiPagamento()) != null) {
                        codiceRdl = datiPagamento.getCodiceRdl();
                    } else {
                        codiceRdl = null;
                    }
                    if (codiceRdl != null) {
                        // requireActivity throws if the fragment is not attached to an activity,
                        // so this branch needs a live host.
                        FragmentActivity hostActivity = dettaglioNotificaFragment.requireActivity();
                        Intent intent2 = new Intent(hostActivity, (Class<?>) PagamentiLDActivity.class);
                        intent2.putExtra("SRC_PORTAL", "");
                        Notifica notifica4 = dettaglioNotificaFragment.notifica;
                        String serviceName;
                        // The title falls back to the app_name string when the notification or its
                        // service name is null; codename below falls back to an empty string.
                        if (notifica4 == null || (serviceName = notifica4.getServiceName()) == null) {
                            serviceName = dettaglioNotificaFragment.getString(R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                        }
                        Notifica notifica5 = dettaglioNotificaFragment.notifica;
                        String codename;
                        if (notifica5 == null || (codename = notifica5.getCodename()) == null) {
                            codename = "";
                        }
                        // The Servizio handed to the payment screen carries only the title and
                        // codename; every other argument is a fixed empty string, flag or null.
                        intent2.putExtra("KEY_SERVIZIO_SELEZIONATO", new Servizio(serviceName, codename, "", "", "", true, null, null, null, null, false, null, null, false));
                        intent2.putExtra("KEY_EXTRA_VAL", 0);
                        // Each payment extra re-reads notifica and its payment data, so trimestre
                        // and anno are put as null when either is missing.
                        Notifica notifica6 = dettaglioNotificaFragment.notifica;
                        Notifica.DatiPagamento datiPagamento1;
                        String codiceRdl1;
                        if (notifica6 != null && (datiPagamento1 = notifica6.getDatiPagamento()) != null) {
                            codiceRdl1 = datiPagamento1.getCodiceRdl();
                        } else {
                            codiceRdl1 = null;
                        }
                        intent2.putExtra("codRdl", codiceRdl1);
                        Notifica notifica7 = dettaglioNotificaFragment.notifica;
                        Notifica.DatiPagamento datiPagamento2;
                        String trimestre;
                        if (notifica7 != null && (datiPagamento2 = notifica7.getDatiPagamento()) != null) {
                            trimestre = datiPagamento2.getTrimestre();
                        } else {
                            trimestre = null;
                        }
                        intent2.putExtra("trimestre", trimestre);
                        Notifica notifica8 = dettaglioNotificaFragment.notifica;
                        if (notifica8 != null) {
                            Notifica.DatiPagamento datiPagamento3 = notifica8.getDatiPagamento();
                            if (datiPagamento3 != null) {
                                value = datiPagamento3.getAnno();
                            }
                        }
                        intent2.putExtra("anno", value);
                        dettaglioNotificaFragment.startActivity(intent2);
                    } else {
                        // cookies behaves like a Kotlin lateinit property: reading it before it is
                        // set throws UninitializedPropertyAccessException instead of continuing.
                        String cookies = dettaglioNotificaFragment.cookies;
                        if (cookies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cookies");
                            throw null;
                        }
                        // Case-sensitive substring test (ignoreCase false) for the literal
                        // newSCCS; it decides between direct service routing and the login flow.
                        if (StringsKt.contains(cookies, "newSCCS", false)) {
                            ServiceLauncher serviceLauncher = new ServiceLauncher(22);
                            // The service title is looked up in the servizi preferences under the
                            // notification's codename with app_name as default, and the null check
                            // after it falls back to app_name again.
                            SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(dettaglioNotificaFragment.requireActivity(), "servizi");
                            Notifica notifica9 = dettaglioNotificaFragment.notifica;
                            String serviceTitle = sharedPreferences.getString(notifica9 != null ? notifica9.getCodename() : value, dettaglioNotificaFragment.getString(R.string.app_name));
                            if (serviceTitle == null) {
                                serviceTitle = dettaglioNotificaFragment.getString(R.string.app_name);
                                Intrinsics.checkNotNullExpressionValue(serviceTitle, "getString(...)");
                            }
                            Notifica notifica10 = dettaglioNotificaFragment.notifica;
                            String codename;
                            if (notifica10 == null || (codename = notifica10.getCodename()) == null) {
                                codename = "";
                            }
                            // Routing goes through ServiceLauncher.routeService with the host
                            // activity and a Servizio built the same way as for the payment
                            // screen.
                            ServiceLauncher.routeService(serviceLauncher, new Servizio(serviceTitle, codename, "", "", "", true, null, null, null, null, false, null, null, false), dettaglioNotificaFragment.requireActivity(), "", null, false, null, 112);
                        } else {
                            FragmentActivity hostActivity2 = dettaglioNotificaFragment.requireActivity();
                            // Request code 123 identifies this login launch when its result comes
                            // back to the fragment's onActivityResult.
                            dettaglioNotificaFragment.startActivityForResult(new Intent(hostActivity2, (Class<?>) LoginActivityV2.class), 123);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Function-based constructor; the function may be null, which invoke handles by doing nothing.
     */
    public NotificationClickAction(Function1 target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }
}
