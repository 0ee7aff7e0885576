/*
 * Maps a service's code to a feature module key and an activity class name, then opens that
 * activity, asking the split-install manager to install the module first when it is not yet
 * present. routeService picks the branch and launchServiceWithDefaults swaps optional arguments
 * for defaults by bitmask. launchService then either starts the activity at once or starts an
 * install whose status goes to a SplitInstallStatusListener that shares an InstallSession and a
 * progress dialog with it. startActivityWithExtras opens some services directly with no module
 * check. Activities started here all use request code 403.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManagerFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Instances carry only kind and act as the receiver of the routeService overloads; all launching
 * work is done by static methods.
 */
public final class ServiceLauncher {
    public final int kind;

    public ServiceLauncher(int kind) {
        this.kind = kind;
    }

    /**
     * Launches className when module key is installed, otherwise requests an install of key and
     * leaves the rest to the registered listener, which receives the same launch arguments. A null
     * extraData fails inside the try below and ends in the error dialog.
     */
    public static void launchService(Activity context, String key, String className, Servizio servizio,
                                       String srcPortal, Integer valExtra, boolean isFromHomeCard, String extraData) {
        // Every service module is built into this app: the local testing manager answers which
        // modules are installed from the app's own package (its fused-modules metadata), and
        // looks for further module splits in the app's private local_testing folder.
        SplitInstallManager fmInstallManager = FakeSplitInstallManagerFactory.createNewInstance(context, context.getDir("local_testing", Context.MODE_PRIVATE));

        // Shared holder: the listener gets this object now, while its sessionId is written only
        // later, by the success callback of startInstall.
        InstallSession dialog = new InstallSession();

        // Only built and configured here, never shown in this method; it is handed to the listener
        // along with the launch data.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(context.getString(R.string.attendere));
        progressDialog.setIndeterminate(true);

        // Registered before any install is requested so the listener is attached when the session
        // starts reporting status; each call creates a new manager and a new listener.
        fmInstallManager.registerListener(new SplitInstallStatusListener(dialog, progressDialog, context, className, srcPortal, servizio, valExtra, isFromHomeCard, extraData));

        // Installed modules are matched by module name; for a module already present the activity
        // starts at once and no install is requested.
        if (fmInstallManager.getInstalledModules().contains(key)) {
            try {
                // The activity is named by its class name, so the intent is built even for a
                // service whose activity is not in this build; a failed start is logged below.
                Intent intent = new Intent().setClassName(context, className);
                // The Integer valExtra is passed as a Serializable object, so a null produced by
                // the defaults mask is stored as null rather than dropped.
                intent.putExtra("SRC_PORTAL", srcPortal);
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio);
                intent.putExtra("KEY_EXTRA_VAL", valExtra);
                intent.putExtra("is_from_home_card", isFromHomeCard);
                // An empty extraData, which is what the defaults masks substitute, adds no
                // extra_data key at all.
                if (extraData.length() > 0) {
                    intent.putExtra("extra_data", extraData);
                }
                // Request code 403 identifies these launches to the calling activity's result
                // handling.
                context.startActivityForResult(intent, 403);
            } catch (Exception e) {
                // Any failure while building or starting the intent, such as no activity existing
                // for className, is logged under the BaseServiceLocator tag and reported through
                // DynamicFeatureError instead of propagating.
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("BaseServiceLocator", message == null ? "Exception - No message" : message);
                DynamicFeatureError.show(context);
            }
        } else {
            // Install path: a request naming just this one module is built and started.
            SplitInstallRequest.Builder installmentsBinding = SplitInstallRequest.newBuilder();
            installmentsBinding.addModule(key);
            Task<Integer> startInstallTask = fmInstallManager.startInstall(installmentsBinding.build());
            // The main executor runs both callbacks on the UI thread, so the sessionId write and
            // the error dialog happen there.
            Executor executor = ContextCompat.getMainExecutor(context);
            // Only the returned session ID is recorded; progress and completion arrive through the
            // listener registered above.
            startInstallTask.addOnSuccessListener(executor, sessionId -> dialog.sessionId = sessionId);
            // A failure to start the install, as opposed to a failed launch, logs the exception
            // with its stack trace and shows the same error dialog.
            startInstallTask.addOnFailureListener(executor, e -> {
                Log.e("BaseServiceLocator", "startInstall failed", e);
                DynamicFeatureError.show(context);
            });
        }
    }

    /**
     * Wraps launchService with a bitmask i that replaces arguments with defaults: bit 32 sets
     * valExtra to null, bit 64 sets isFromHomeCard to false, bit 128 sets extraData to the empty
     * string; other bits have no effect here.
     */
    public static void launchServiceWithDefaults(
            Activity context,
            String key,
            String className,
            Servizio servizio,
            String srcPortal,
            Integer valExtra,
            boolean isFromHomeCard,
            String extraData,
            int i) {
        // For i = 224 (32+64+128) all three take their defaults. For i = 192 valExtra passes
        // through, so a 0 stays 0. For i = 32 only valExtra becomes null, and the caller's
        // isFromHomeCard and extraData are forwarded.
        ServiceLauncher.launchService(context, key, className, servizio, srcPortal, (i & 32) != 0 ? null : valExtra, (i & 64) != 0 ? false : isFromHomeCard, (i & 128) != 0 ? "" : extraData);
    }

    /**
     * Starts activityClass directly, with no installed-module check and no try, so a failure such
     * as a missing activity propagates to the caller; extraValue must be non-null because it is
     * unboxed.
     */
    public static void startActivityWithExtras(Activity activity, String activityClass, Servizio servizio, String srcPortal, Integer extraValue, Map<String, String> params) {
        Intent intent = new Intent().setClassName(activity, activityClass);
        intent.putExtra("SRC_PORTAL", srcPortal);
        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio);
        // Stored as a primitive int, whereas launchService stores the boxed Integer.
        intent.putExtra("KEY_EXTRA_VAL", extraValue.intValue());
        // Each map entry becomes a String extra under its own key, in the map's iteration order; a
        // key equal to one of the fixed names above replaces that value, and a null map adds
        // nothing.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
        }
        // Same request code 403 as launchService, so results from both paths reach the caller
        // under one code.
        activity.startActivityForResult(intent, 403);
    }

    /**
     * Mask 112 (16+32+64) turns params into null, isFromHomeCard into false and extraData into the
     * empty string, so extraData is never null on this path.
     */
    public void routeService(Servizio servizio, Activity context, String srcPortal) {
        routeService(this, servizio, context, srcPortal, null, false, null, 112);
    }

    /**
     * Mask 96 (32+64) keeps params but forces isFromHomeCard to false and extraData to empty.
     */
    public void routeService(Servizio servizio, Activity context, String srcPortal, LinkedHashMap<String, String> params) {
        routeService(this, servizio, context, srcPortal, params, false, null, 96);
    }

    /**
     * Mask 64 keeps params and isFromHomeCard; only extraData is replaced by the empty string.
     */
    public void routeService(Servizio servizio, Activity context, String srcPortal, LinkedHashMap<String, String> params, boolean isFromHomeCard) {
        routeService(this, servizio, context, srcPortal, params, isFromHomeCard, null, 64);
    }

    /**
     * Mask 0 forwards every argument unchanged, a null extraData included.
     */
    public void routeService(Servizio servizio, Activity context, String srcPortal, LinkedHashMap<String, String> params, boolean isFromHomeCard, String extraData) {
        routeService(this, servizio, context, srcPortal, params, isFromHomeCard, extraData, 0);
    }

    /**
     * Applies mask i to the optional arguments, then compares servizio.getCodice() with fixed
     * codes, case-sensitively, and runs only the first equal branch. A code that matches no
     * branch, an empty one included, launches nothing and returns silently.
     */
    public static void routeService(ServiceLauncher se, Servizio servizio, Activity context, String srcPortal, LinkedHashMap<String, String> params, boolean isFromHomeCard, String extraData, int i) {
        LinkedHashMap<String, String> linkedHashMap;

        // These bit meanings differ from launchServiceWithDefaults: here 16 clears params, 32
        // clears isFromHomeCard and 64 empties extraData.
        linkedHashMap = (i & 16) != 0 ? null : params;
        isFromHomeCard = (i & 32) != 0 ? false : isFromHomeCard;
        extraData = (i & 64) != 0 ? "" : extraData;
        // Each test requires a non-empty code equal to the literal; because the chain stops at the
        // first match, the order of the branches decides which launch runs.
        if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CassettaPostale")) {
            // Calls launchService directly rather than the defaults wrapper: valExtra is 0, and
            // both isFromHomeCard and extraData come from the caller as masked above.
            ServiceLauncher.launchService(context, "cassettapostale", "it.inps.mobile.app.servizi.cassettapostale.activity.CassettaPostaleActivity", servizio, srcPortal, 0, isFromHomeCard, extraData);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EsitiDomandeDisoccupazioneAgricola")) {
            // Mask 192 keeps valExtra, null here, while forcing isFromHomeCard to false and
            // extraData to empty.
            ServiceLauncher.launchServiceWithDefaults(context, "disagr", "it.inps.mobile.app.servizi.disagr.activity.DisoccAgricolaActivity", servizio, srcPortal, null, false, null, 192);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("gestioneNotifiche")) {
            ServiceLauncher.launchServiceWithDefaults(context, "gestionenotificheld", "it.inps.servizi.gestionenotifichelavoratoridomestici.activity.GestioneNotificheLDActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LavoratoriOccasionali")) {
            ServiceLauncher.launchServiceWithDefaults(context, "laac", "it.inps.servizi.laac.activity.LaacActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PagamentiLD")) {
            // With mask 192 the 0 survives, so KEY_EXTRA_VAL holds 0 rather than the null that the
            // 224 branches store.
            ServiceLauncher.launchServiceWithDefaults(context, "pagamentild", "it.inps.servizi.pagamentild.activity.PagamentiLDActivity", servizio, srcPortal, 0, false, null, 192);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CassettoPrevidenziale")) {
            ServiceLauncher.launchServiceWithDefaults(context, "cassettoprevaziende", "it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity", servizio, srcPortal, 0, false, null, 192);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ConsultazioneDomandeAnfGs")) {
            // Mask 224 replaces all three optional values, so the null, false and null passed here
            // reach launchService as null, false and an empty extraData.
            ServiceLauncher.launchServiceWithDefaults(context, "consultazionedomandeanfgs", "it.inps.mobile.app.servizi.consultazionedomandeanfgs.activity.ANFGSActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("InpsRisponde")) {
            // Opened through startActivityWithExtras with no module check; this code and WebCRM
            // below start the same activity class.
            startActivityWithExtras(context, "it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity", servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("WebCRM")) {
            startActivityWithExtras(context, "it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity", servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("RedEst")) {
            ServiceLauncher.launchServiceWithDefaults(context, "redest", "it.inps.servizi.redest.activity.RedEstActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EstrattoConto")) {
            ServiceLauncher.launchServiceWithDefaults(context, "estrattocontocontributivo", "it.inps.mobile.app.servizi.estrattocontocontributivo.activity.EstrattoContoContrActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ConsultazioneDomandeAnfLd")) {
            ServiceLauncher.launchServiceWithDefaults(context, "consultazionedomandeanfld", "it.inps.mobile.app.servizi.consultazionedomandeanfld.activity.ANFLDActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("InfoSportelliSede")) {
            startActivityWithExtras(context, "it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity", servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LaMiaPensione")) {
            startActivityWithExtras(context, "it.inps.mobile.app.servizi.lamiapensione.activity.LaMiaPensioneActivity", servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EsitoDomandePensione")) {
            ServiceLauncher.launchServiceWithDefaults(context, "esitodomandepensione", "it.inps.mobile.app.servizi.esitodomandepensione.activity.EsitoDomandePensioneActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ObisM")) {
            ServiceLauncher.launchServiceWithDefaults(context, "obism", "it.inps.servizi.obism.activity.ObisMActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CedolinoPenione")) {
            // Mask 32 nulls valExtra but forwards the caller's isFromHomeCard and extraData;
            // PagamentiECedolini further down reaches the same module and activity the same way.
            ServiceLauncher.launchServiceWithDefaults(context, "pagamenticedolini", "it.inps.mobile.app.servizi.pagamenticedolini.activity.PagamentiCedoliniActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EstrattoContoDL")) {
            ServiceLauncher.launchServiceWithDefaults(context, "estrattocontold", "it.inps.servizi.estrattocontold.activity.EstrattoContoLDActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("StatoPratiche")) {
            ServiceLauncher.launchServiceWithDefaults(context, "statopratichegdp", "it.inps.mobile.app.servizi.statopratichegdp.activity.StatoPraticheGDPActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PagamentiRRR")) {
            startActivityWithExtras(context, "it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity", servizio, srcPortal, 0, null);
        } else {
            // The remaining codes continue in nested else blocks, which test them in the same
            // first-match order as one flat chain.
            if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EventiConguagli")) {
                // Another mask-32 branch: valExtra becomes null while the home-card flag and
                // extraData are forwarded.
                ServiceLauncher.launchServiceWithDefaults(context, "cip", "it.inps.servizi.cip.activity.CipActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
            } else {
                if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("StatoDomanda")) {
                    // Same mask-32 handling as the branch above, for module key statodomanda.
                    ServiceLauncher.launchServiceWithDefaults(context, "statodomanda", "it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
                } else {
                    if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Durc")) {
                        ServiceLauncher.launchServiceWithDefaults(context, "durc", "it.inps.servizi.durc.activity.DurcActivity", servizio, srcPortal, null, false, null, 224);
                    } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LavoratoriOccasionali")) {
                        ServiceLauncher.launchServiceWithDefaults(context, "laac", "it.inps.servizi.laac.LaacActivity", servizio, srcPortal, null, false, null, 224);
                    } else {
                        if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Welfare")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "welfare", "it.inps.servizi.welfare.activity.WelfareActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("SimulazioneCalcoloLD")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "simulazcalcolocontr", "it.inps.mobile.app.servizi.simulazionecalcolocontr.activity.SimulazioneCalcoloContrActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("RedditoCittadinanza")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "redditocittadinanza", "it.inps.mobile.app.servizi.redditocittadinanza.activity.ReddCittadinanzaActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EstrattoConto")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "estrattocontocontributivo", "it.inps.mobile.app.servizi.estrattocontocontributivo.activity.EstrattoContoContrActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ConsultazioneISEE")) {
                            // ConsultazioneISEE and ISEE share module key isee but open different
                            // activities, so the installed-module check treats both alike.
                            ServiceLauncher.launchServiceWithDefaults(context, "isee", "it.inps.mobile.app.servizi.consultazioneisee.activity.ConsultazioneIseeActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ISEE")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "isee", "it.inps.mobile.app.servizi.isee.activity.IseeActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Pensami")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "pensami", "it.inps.mobile.app.servizi.pensami.activity.PensamiActivity", servizio, srcPortal, null, false, null, 224);
                        } else {
                            if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EsitiDomandeNaspi")) {
                                // Mask-32 branch again: the caller's isFromHomeCard and extraData
                                // reach the activity, and valExtra is null.
                                ServiceLauncher.launchServiceWithDefaults(context, "esitidomandenaspi", "it.inps.mobile.app.servizi.esitidomandenaspi.activity.EsitiDomandeNASpIActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("BonusNido")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "bonusnido", "it.inps.servizi.bonusnido.activity.BonusNidoActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("AnfPagamentiAziende")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "consultazionedomandeanfaz", "it.inps.mobile.app.servizi.consultazionedomandeanfaz.activity.ANFAZActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PremioNascita")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "premionascita", "it.inps.servizi.premionascita.activity.PremioNascitaActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("VerificaVerbaleInvCiv")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "verificainvalidita", "it.inps.mobile.app.servizi.verificainvalidita.activity.VerificaInvActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("SimulatoreRDCPDC")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "simulatorerdc", "it.inps.servizi.simulatorerdc.activity.SimulatoreRDCActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PagamentiECedolini")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "pagamenticedolini", "it.inps.mobile.app.servizi.pagamenticedolini.activity.PagamentiCedoliniActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("QuotaCedibile")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "quotacedibile", "it.inps.servizi.quotacedibile.activity.QuotaCedibileActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Gestione730")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "gestione730", "it.inps.servizi.gestione730.activity.Gestione730Activity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CertificazioneUnica")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "certificazioneunica", "it.inps.servizi.certificazioneunica.activity.CertificazioneUnicaActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("AssegnoUnico")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "assegnounico", "it.inps.servizi.assegnounico.activity.AssegnoUnicoActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LavoroDomestico")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "lavoratoridomestici", "it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("GestioneNotificheInps")) {
                                // Direct start with no extras map, like every
                                // startActivityWithExtras branch except INPSsmartTV.
                                startActivityWithExtras(context, "it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity", servizio, srcPortal, 0, null);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("INPSsmartTV")) {
                                // The one branch that forwards params; through the instance
                                // overloads a map arrives only from the ones using mask 96, 64 or
                                // 0, since mask 112 clears it.
                                startActivityWithExtras(context, "it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity", servizio, srcPortal, 0, linkedHashMap);
                            } else {
                                if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("AmministrazioneTrasparente")) {
                                    ServiceLauncher.launchServiceWithDefaults(context, "amministrazionetrasparente", "it.inps.mobile.app.servizi.amministrazionetrasparente.activity.AmministrazioneTrasparenteActivity", servizio, srcPortal, null, false, null, 224);
                                } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("SegnalaUnProblema")) {
                                    ServiceLauncher.launchServiceWithDefaults(context, "segnalaunproblema", "it.inps.mobile.app.servizi.segnalaunproblema.activity.SegnalaUnProblemaActivity", servizio, srcPortal, null, false, null, 224);
                                } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("FascicoloDigitalePatrocinato")) {
                                    // Last code tested; a code not matched by this point falls
                                    // through with no launch and no error.
                                    ServiceLauncher.launchServiceWithDefaults(context, "fascicolodigitalepatrocinato", "it.inps.servizi.fascicolodigitalepatrocinato.activity.FascicoloDigitalePatrocinatoActivity", servizio, srcPortal, null, false, null, 224);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
