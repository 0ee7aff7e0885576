/*
 * Zero-argument callback that performs one of several fixed UI actions, chosen by the id given at
 * construction. Most ids finish the activity behind the context, some start a new activity, and
 * two read a boolean preference. Each invoke repeats the action. Side-effect actions return Unit
 * and the preference reads return a Boolean, so callers must know which kind their id yields.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import it.inps.mobile.app.home.activity.InfoActivity;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity;
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity;
import it.inps.mobile.app.servizi.sportellotelematico.activity.SportelloTelematicoActivity;
import it.inps.mobile.app.utils.NavigationUtilsKt;

public final class NavigationAction implements Function0 {
    public final int actionId;
    public final Context context;

    /**
     * The id is not range-checked, and an id outside 0 to 18 falls to the default branch and
     * finishes the activity.
     */
    public NavigationAction(Context context, int i) {
        this.actionId = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // getActivity resolves the hosting Activity from the context. When it yields null,
                // nothing is finished and Unit is still returned. Ids 0 to 5, 10, 11 and 16 follow
                // this same pattern.
                Activity findActivity = NavigationUtilsKt.getActivity(this.context);
                if (findActivity != null) {
                    findActivity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                Activity findHostActivity = NavigationUtilsKt.getActivity(this.context);
                if (findHostActivity != null) {
                    findHostActivity.finish();
                }
                return Unit.INSTANCE;
            case 2:
                Activity findHostActivity2 = NavigationUtilsKt.getActivity(this.context);
                if (findHostActivity2 != null) {
                    findHostActivity2.finish();
                }
                return Unit.INSTANCE;
            case 3:
                Activity unwrapActivity = NavigationUtilsKt.getActivity(this.context);
                if (unwrapActivity != null) {
                    unwrapActivity.finish();
                }
                return Unit.INSTANCE;
            case 4:
                Activity unwrapActivity2 = NavigationUtilsKt.getActivity(this.context);
                if (unwrapActivity2 != null) {
                    unwrapActivity2.finish();
                }
                return Unit.INSTANCE;
            case 5:
                Activity findHostActivity3 = NavigationUtilsKt.getActivity(this.context);
                if (findHostActivity3 != null) {
                    findHostActivity3.finish();
                }
                return Unit.INSTANCE;
            case 6:
                // Reads the flag from the default shared preferences, defaulting to true when it
                // has never been written.
                return Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("isServiziHomePrimoAvvio", true));
            case 7:
                Context context = this.context;
                // Ids 7, 8 and 18 launch an explicit Intent for the named activity class without
                // finishing the current one.
                context.startActivity(new Intent(context, GestioneNotificheInpsActivity.class));
                return Unit.INSTANCE;
            case 8:
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, SportelloTelematicoActivity.class));
                return Unit.INSTANCE;
            case 9:
                Context context3 = this.context;
                Intent intent = new Intent(context3, InfoSportelliSedeActivity.class);
                // The destination receives a freshly constructed Servizio under this extra key.
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", new Servizio());
                context3.startActivity(intent);
                return Unit.INSTANCE;
            case 10:
                Activity findHostActivity4 = NavigationUtilsKt.getActivity(this.context);
                if (findHostActivity4 != null) {
                    findHostActivity4.finish();
                }
                return Unit.INSTANCE;
            case 11:
                Activity findHostActivity5 = NavigationUtilsKt.getActivity(this.context);
                if (findHostActivity5 != null) {
                    findHostActivity5.finish();
                }
                return Unit.INSTANCE;
            case 12:
                ((Activity) this.context).finish();
                return Unit.INSTANCE;
            case 13:
                ((Activity) this.context).finish();
                return Unit.INSTANCE;
            case 14:
                ((Activity) this.context).finish();
                return Unit.INSTANCE;
            case 15:
                ((Activity) this.context).finish();
                return Unit.INSTANCE;
            case 16:
                Activity findActivity2 = NavigationUtilsKt.getActivity(this.context);
                if (findActivity2 != null) {
                    findActivity2.finish();
                }
                return Unit.INSTANCE;
            case 17:
                // Reads from the named preferences file, defaulting to false when the key is
                // absent.
                return Boolean.valueOf(PreferencesHelper.getPreferences(this.context, "Impostazioni").getBoolean("isResidenteEstero", false));
            case 18:
                Context context4 = this.context;
                context4.startActivity(new Intent(context4, InfoActivity.class));
                return Unit.INSTANCE;
            default:
                // Unknown ids get the same finish-if-found behaviour as id 0.
                Activity findActivityCompat = NavigationUtilsKt.getActivity(this.context);
                if (findActivityCompat != null) {
                    findActivityCompat.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
