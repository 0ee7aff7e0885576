package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity;
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity;
import it.inps.mobile.app.servizi.lamiapensione.activity.LaMiaPensioneActivity;
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity;
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity;
import it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class ServiceLauncher implements ObjectFactory, LocaleSource, ByteConverter, HorizontalArranger,
        TaskContinuation, ScaleRule, DayFormatter, OutlineFactory, SpacedArranger {
    public static final ServiceLauncher INSTANCE_0 = new ServiceLauncher(0);
    public static final ServiceLauncher INSTANCE_1 = new ServiceLauncher(1);
    public static final KindedInstance INSTANCE_20 = new KindedInstance(20);
    public static final ServiceLauncher INSTANCE_3 = new ServiceLauncher(3);
    public static final ServiceLauncher INSTANCE_4 = new ServiceLauncher(4);
    public static final ServiceLauncher INSTANCE_5 = new ServiceLauncher(5);
    public static final ServiceLauncher INSTANCE_6 = new ServiceLauncher(6);
    public static final ServiceLauncher INSTANCE_7 = new ServiceLauncher(7);
    public static final ServiceLauncher INSTANCE_8 = new ServiceLauncher(8);
    public static final ServiceLauncher INSTANCE_9 = new ServiceLauncher(9);
    public static final ServiceLauncher INSTANCE_10 = new ServiceLauncher(10);
    public static final ServiceLauncher INSTANCE_11 = new ServiceLauncher(11);
    public static final ServiceLauncher INSTANCE_12 = new ServiceLauncher(12);
    public static final ServiceLauncher INSTANCE_13 = new ServiceLauncher(13);
    public static final ServiceLauncher INSTANCE_14 = new ServiceLauncher(14);
    public static final ServiceLauncher INSTANCE_15 = new ServiceLauncher(15);
    public static final ServiceLauncher INSTANCE_16 = new ServiceLauncher(16);
    public static final ServiceLauncher INSTANCE_17 = new ServiceLauncher(17);
    public final int kind;

    public ServiceLauncher(int kind) {
        this.kind = kind;
    }

    // Decodes standard or URL-safe Base64; returns null when the input is malformed.
    public static ByteData decodeBase64(String s) {
        // Standard and URL-safe alphabets are both accepted: '+' and '-' decode to 62, '/' and '_'
        // decode to 63. Whitespace anywhere is skipped. Any other character, including '=' before
        // the trimmed end, makes the result null.
        byte[] table = Base64Table.TABLE;
        int length;
        // Ignore trailing padding and whitespace.
        for (length = s.length(); length > 0; length--) {
            char charAt = s.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        // This is an upper bound on the output size, computed in long so length * 6 cannot
        // overflow int on very long input. For example, "TWE=" trims to 3 characters and 3 * 6 / 8
        // = 2 bytes. Whitespace inside the text makes the bound too large, and the copy below
        // trims it back.
        int capacity = (int) (length * 6L / 8L);
        byte[] out = new byte[capacity];
        int pos = 0;
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        ByteData missing;
        while (true) {
            missing = null;
            malformed: {
                if (pos < length) {
                    int value = s.charAt(pos);
                    // 'A'..'Z' map to 0..25, 'a'..'z' to 26..51 (subtracting 71), and '0'..'9' to
                    // 52..61 (adding 4).
                    if (65 <= value && value < 91) {
                        value -= 65;
                    } else if (97 <= value && value < 123) {
                        value -= 71;
                    } else if (48 <= value && value < 58) {
                        value += 4;
                    } else if (value != 43 && value != 45) {
                        if (value != 47 && value != 95) {
                            if (value != 10 && value != 13 && value != 32 && value != 9) {
                                break malformed;
                            }
                            pos++;
                            continue;
                        }
                        value = 63;
                    } else {
                        value = 62;
                    }
                    // Each character adds 6 bits at the bottom. Older bits move up past bit 23 and
                    // are never read again, because only the low 24 bits are sliced into bytes.
                    word = value | word << 6;
                    inCount++;
                    // Every 4 characters make 24 bits, which become 3 bytes, high byte first.
                    if (inCount % 4 == 0) {
                        out[outCount] = (byte) (word >> 16);
                        int third = outCount + 2;
                        out[outCount + 1] = (byte) (word >> 8);
                        outCount += 3;
                        out[third] = (byte) word;
                    }
                    pos++;
                    continue;
                }
                // Leftover characters after the last full group: 1 is not enough for a byte, so it
                // is malformed and gives null. 2 characters (12 bits) give 1 byte. 3 characters
                // (18 bits) give 2 bytes.
                int tail = inCount % 4;
                if (tail != 1) {
                    if (tail != 2) {
                        if (tail == 3) {
                            // Shifting by 6 lines the 18 bits up as if a fourth character were
                            // present, so the same >> 16 and >> 8 slices apply.
                            int shifted = word << 6;
                            int next = 1 + outCount;
                            out[outCount] = (byte) (shifted >> 16);
                            outCount += 2;
                            out[next] = (byte) (shifted >> 8);
                        }
                    } else {
                        // Shifting by 12 puts the 12 bits at the top of a 24-bit group. ">> 16"
                        // then yields their first 8 bits, and the remaining 4 bits are dropped.
                        out[outCount] = (byte) (word << 12 >> 16);
                        outCount = 1 + outCount;
                    }
                    // The array is returned as is only when the bound was exact. Otherwise it is
                    // trimmed to the bytes actually written.
                    if (outCount == capacity) {
                        break;
                    }
                    out = Arrays.copyOf(out, outCount);
                    break;
                }
            }
            out = null;
            break;
        }
        return out != null ? new ByteData(out) : missing;
    }

    public static ByteData decodeHex(String s) {
        // Two characters per byte, so odd lengths are rejected with the whole input in the
        // message.
        if (s.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(s);
            throw new IllegalArgumentException(message.toString());
        }
        int size = s.length() / 2;
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            int charIndex = index * 2;
            // The first character is the high nibble. For example, "1f" gives (1 << 4) + 15 = 31.
            int high = HexDigits.decodeDigit(s.charAt(charIndex)) << 4;
            bytes[index] = (byte) (HexDigits.decodeDigit(s.charAt(charIndex + 1)) + high);
        }
        return new ByteData(bytes);
    }

    public static ByteData encodeUtf8(String text) {
        byte[] bytes = text.getBytes(TextCharsets.UTF_8);
        ByteData data = new ByteData(bytes);
        // The source text is kept next to its UTF-8 bytes on the returned ByteData.
        data.utf8 = text;
        return data;
    }

    /**
     * Starts the activity named by className if the module identified by key is already available.
     * Otherwise it requests that module's install first. extraData must be non-null because its
     * length is read.
     */
    public static void launchService(Activity context, String key, String className, Servizio servizio,
                                       String srcPortal, Integer valExtra, boolean isFromHomeCard, String extraData) {
        SplitInstallComponent component;
        // The shared install component is created lazily and only once, under the holder's lock,
        // so concurrent first calls cannot build two instances.
        synchronized (SplitInstallHolder.class) {
            if (SplitInstallHolder.instance == null) {
                Context applicationContext = context.getApplicationContext();
                SplitInstallContext installContext = new SplitInstallContext(
                        applicationContext == null ? context : applicationContext, false);
                SplitInstallHolder.instance = new SplitInstallComponent(installContext);
            }
            component = SplitInstallHolder.instance;
        }
        ServiceClient fmInstallManager = (ServiceClient) component.managerProvider.get();

        Cursor2 dialog = new Cursor2();

        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(context.getString(R.string.attendere));
        progressDialog.setIndeterminate(true);

        // The listener is attached before checking availability or starting an install, so the
        // dialog and launch parameters are ready for any status callback that follows.
        fmInstallManager.setListener(new SplitInstallStatusListener(dialog, progressDialog, context, className, srcPortal, servizio, valExtra, isFromHomeCard, extraData));

        if (fmInstallManager.getAvailable().contains(key)) {
            try {
                // Class.forName can fail here if the class cannot be loaded. That falls into the
                // catch below, which logs and launches ServiceLaunchBlock instead of an activity.
                Intent intent = new Intent(context, Class.forName(className));
                intent.putExtra("SRC_PORTAL", srcPortal);
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio);
                intent.putExtra("KEY_EXTRA_VAL", valExtra);
                intent.putExtra("is_from_home_card", isFromHomeCard);
                // An empty extraData means "none", so the extra is left out entirely.
                if (extraData.length() > 0) {
                    intent.putExtra("extra_data", extraData);
                }
                // This uses request code 403, the same as startActivityWithExtras, so results from
                // both paths arrive with one code.
                context.startActivityForResult(intent, 403);
            } catch (Exception e) {
                e.printStackTrace();
                String message = e.getMessage();
                Analytics.logger.log(LogEntryFactory.create("BaseServiceLocator", null, 6, null, message == null ? "Exception - No message" : message));
                CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new ServiceLaunchBlock(2, null), 3);
            }
        } else {
            // This is an install request for just this one module key.
            InstallmentsBinding installmentsBinding = new InstallmentsBinding(14);
            ((ArrayList) installmentsBinding.modules).add(key);
            TaskHandle startInstallTask = fmInstallManager.startInstall(new FmInstallRequest(installmentsBinding));
            CallbackAdapter callback = new CallbackAdapter(2, dialog);
            SuccessListenerAdapter successListener = new SuccessListenerAdapter(1, callback);
            // Both listeners run on the main executor, so their callbacks can touch UI state.
            MainThreadExecutor executor = MainExecutors.MAIN;
            startInstallTask.addSuccessListener(executor, successListener);
            startInstallTask.addFailureListener(executor, new InstallFailureListener(5));
        }
    }

    /**
     * Bits of i choose defaults instead of the passed values: 32 makes valExtra null, 64 makes
     * isFromHomeCard false, 128 makes extraData "". For example, 224 = 32 | 64 | 128 uses all
     * three defaults. 192 keeps valExtra and defaults the other two.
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
        ServiceLauncher.launchService(context, key, className, servizio, srcPortal, (i & 32) != 0 ? null : valExtra, (i & 64) != 0 ? false : isFromHomeCard, (i & 128) != 0 ? "" : extraData);
    }

    public static void startActivityWithExtras(Activity activity, Class<?> activityClass, Servizio servizio, String srcPortal, Integer extraValue, Map<String, String> params) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("SRC_PORTAL", srcPortal);
        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio);
        // extraValue is unboxed, so it must not be null. Unlike launchService, it is stored as a
        // primitive int extra.
        intent.putExtra("KEY_EXTRA_VAL", extraValue.intValue());
        // Each entry of params becomes a string extra under its own key. Keys that clash with the
        // fixed ones above replace them.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
        }
        activity.startActivityForResult(intent, 403);
    }

    // A byteCount of -1234567890 stands for the whole array.
    public static ByteData fromBytes(int byteCount, byte[] bytes) {
        // The sentinel lets callers ask for the whole array without passing its length.
        if (byteCount == -1234567890) {
            byteCount = bytes.length;
        }
        // The range [0, byteCount) is validated against the array before anything is copied.
        RangeChecks.checkOffsetAndCount(bytes.length, 0, byteCount);
        return new ByteData(ArrayCopies.copyOfRange(bytes, 0, byteCount));
    }

    /**
     * Bits of i choose defaults: 16 makes params null, 32 makes isFromHomeCard false, 64 makes
     * extraData "". The service code is compared case-sensitively along the chain below, and the
     * first match wins. A code that matches nothing does nothing. getCodice() must not return
     * null.
     */
    public static void routeService(ServiceLauncher se, Servizio servizio, Activity context, String srcPortal, LinkedHashMap<String, String> params, boolean isFromHomeCard, String extraData, int i) {
        LinkedHashMap<String, String> linkedHashMap;

        linkedHashMap = (i & 16) != 0 ? null : params;
        isFromHomeCard = (i & 32) != 0 ? false : isFromHomeCard;
        extraData = (i & 64) != 0 ? "" : extraData;
        if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CassettaPostale")) {
            // This is the only branch that calls launchService directly, so the routed
            // isFromHomeCard and extraData pass through with valExtra fixed at 0.
            ServiceLauncher.launchService(context, "cassettapostale", "it.inps.servizi.cassettapostale.activity.CassettaPostaleActivity", servizio, srcPortal, 0, isFromHomeCard, extraData);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EsitiDomandeDisoccupazioneAgricola")) {
            ServiceLauncher.launchServiceWithDefaults(context, "disagr", "it.inps.servizi.disagr.activity.DisoccAgricolaActivity", servizio, srcPortal, null, false, null, 192);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("gestioneNotifiche")) {
            ServiceLauncher.launchServiceWithDefaults(context, "gestionenotificheld", "it.inps.servizi.gestionenotifichelavoratoridomestici.activity.GestioneNotificheLDActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LavoratoriOccasionali")) {
            ServiceLauncher.launchServiceWithDefaults(context, "laac", "it.inps.servizi.laac.activity.LaacActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PagamentiLD")) {
            ServiceLauncher.launchServiceWithDefaults(context, "pagamentild", "it.inps.servizi.pagamentild.activity.PagamentiLDActivity", servizio, srcPortal, 0, false, null, 192);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CassettoPrevidenziale")) {
            ServiceLauncher.launchServiceWithDefaults(context, "cassettoprevaziende", "it.inps.servizi.cassettoprevaziende.activity.CassettoPrevAziendeActivity", servizio, srcPortal, 0, false, null, 192);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ConsultazioneDomandeAnfGs")) {
            ServiceLauncher.launchServiceWithDefaults(context, "consultazionedomandeanfgs", "it.inps.servizi.consultazionedomandeanfgs.activity.ANFGSActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("InpsRisponde")) {
            // These codes open an activity by its class directly, with no module availability
            // check or install step.
            startActivityWithExtras(context, WebCRMActivity.class, servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("WebCRM")) {
            startActivityWithExtras(context, WebCRMActivity.class, servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("RedEst")) {
            ServiceLauncher.launchServiceWithDefaults(context, "redest", "it.inps.servizi.redest.activity.RedEstActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EstrattoConto")) {
            ServiceLauncher.launchServiceWithDefaults(context, "estrattocontocontributivo", "it.inps.servizi.estrattocontocontributivo.activity.EstrattoContoContrActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ConsultazioneDomandeAnfLd")) {
            ServiceLauncher.launchServiceWithDefaults(context, "consultazionedomandeanfld", "it.inps.servizi.consultazionedomandeanfld.activity.ANFLDActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("InfoSportelliSede")) {
            startActivityWithExtras(context, InfoSportelliSedeActivity.class, servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LaMiaPensione")) {
            startActivityWithExtras(context, LaMiaPensioneActivity.class, servizio, srcPortal, 0, null);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EsitoDomandePensione")) {
            ServiceLauncher.launchServiceWithDefaults(context, "esitodomandepensione", "it.inps.servizi.esitodomandepensione.activity.EsitoDomandePensioneActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ObisM")) {
            ServiceLauncher.launchServiceWithDefaults(context, "obism", "it.inps.servizi.obism.activity.ObisMActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CedolinoPenione")) {
            // Mask 32 passes isFromHomeCard and extraData through and only forces valExtra to
            // null.
            ServiceLauncher.launchServiceWithDefaults(context, "pagamenticedolini", "it.inps.servizi.pagamenticedolini.activity.PagamentiCedoliniActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EstrattoContoDL")) {
            ServiceLauncher.launchServiceWithDefaults(context, "estrattocontold", "it.inps.servizi.estrattocontold.activity.EstrattoContoLDActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("StatoPratiche")) {
            ServiceLauncher.launchServiceWithDefaults(context, "statopratichegdp", "it.inps.servizi.statopratichegdp.activity.StatoPraticheGdpActivity", servizio, srcPortal, null, false, null, 224);
        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PagamentiRRR")) {
            startActivityWithExtras(context, PagamentiRRRActivity.class, servizio, srcPortal, 0, null);
        } else {
            if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EventiConguagli")) {
                ServiceLauncher.launchServiceWithDefaults(context, "cip", "it.inps.servizi.cip.activity.CipActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
            } else {
                if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("StatoDomanda")) {
                    ServiceLauncher.launchServiceWithDefaults(context, "statodomanda", "it.inps.servizi.statodomanda.activity.StatoDomandaActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
                } else {
                    if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Durc")) {
                        ServiceLauncher.launchServiceWithDefaults(context, "durc", "it.inps.servizi.durc.activity.DurcActivity", servizio, srcPortal, null, false, null, 224);
                    } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LavoratoriOccasionali")) {
                        ServiceLauncher.launchServiceWithDefaults(context, "laac", "it.inps.servizi.laac.LaacActivity", servizio, srcPortal, null, false, null, 224);
                    } else {
                        if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Welfare")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "welfare", "it.inps.servizi.welfare.activity.WelfareActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("SimulazioneCalcoloLD")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "simulazcalcolocontr", "it.inps.servizi.simulazcalcolocontr.activity.SimulazioneCalcoloContrActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("RedditoCittadinanza")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "redditocittadinanza", "it.inps.servizi.redditocittadinanza.activity.ReddCittadinanzaActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EstrattoConto")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "estrattocontocontributivo", "it.inps.servizi.estrattocontocontributivo.activity.EstrattoContoContrActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ConsultazioneISEE")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "isee", "it.inps.servizi.isee.activity.consultazioneisee.ConsultazioneIseeActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("ISEE")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "isee", "it.inps.servizi.isee.activity.isee.IseeActivity", servizio, srcPortal, null, false, null, 224);
                        } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Pensami")) {
                            ServiceLauncher.launchServiceWithDefaults(context, "pensami", "it.inps.servizi.pensami.activity.PensamiActivity", servizio, srcPortal, null, false, null, 224);
                        } else {
                            if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("EsitiDomandeNaspi")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "esitidomandenaspi", "it.inps.servizi.esitidomandenaspi.activity.EsitiDomandeNASpIActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("BonusNido")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "bonusnido", "it.inps.servizi.bonusnido.activity.BonusNidoActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("AnfPagamentiAziende")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "consultazionedomandeanfaz", "it.inps.servizi.consultazionedomandeanfaz.activity.ANFAZActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PremioNascita")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "premionascita", "it.inps.servizi.premionascita.activity.PremioNascitaActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("VerificaVerbaleInvCiv")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "verificainvalidita", "it.inps.servizi.verificainvalidita.activity.VerificaInvaliditaActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("SimulatoreRDCPDC")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "simulatorerdc", "it.inps.servizi.simulatorerdc.activity.SimulatoreRDCActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("PagamentiECedolini")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "pagamenticedolini", "it.inps.servizi.pagamenticedolini.activity.PagamentiCedoliniActivity", servizio, srcPortal, null, isFromHomeCard, extraData, 32);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("QuotaCedibile")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "quotacedibile", "it.inps.servizi.quotacedibile.activity.QuotaCedibileActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("Gestione730")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "gestione730", "it.inps.servizi.gestione730.activity.Gestione730Activity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("CertificazioneUnica")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "certificazioneunica", "it.inps.servizi.certificazioneunica.activity.CertificazioneUnicaActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("AssegnoUnico")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "assegnounico", "it.inps.servizi.assegnounico.activity.AssegnoUnicoActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("LavoroDomestico")) {
                                ServiceLauncher.launchServiceWithDefaults(context, "lavoratoridomestici", "it.inps.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity", servizio, srcPortal, null, false, null, 224);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("GestioneNotificheInps")) {
                                startActivityWithExtras(context, GestioneNotificheInpsActivity.class, servizio, srcPortal, 0, null);
                            } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("INPSsmartTV")) {
                                // Only this branch forwards params, so the entries of params
                                // become intent extras here and nowhere else.
                                startActivityWithExtras(context, SmartTvActivity.class, servizio, srcPortal, 0, linkedHashMap);
                            } else {
                                if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("AmministrazioneTrasparente")) {
                                    ServiceLauncher.launchServiceWithDefaults(context, "amministrazionetrasparente", "it.inps.servizi.amministrazionetrasparente.activity.AmministrazioneTrasparenteActivity", servizio, srcPortal, null, false, null, 224);
                                } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("SegnalaUnProblema")) {
                                    ServiceLauncher.launchServiceWithDefaults(context, "segnalaunproblema", "it.inps.servizi.segnalaunproblema.activity.SegnalaUnProblemaActivity", servizio, srcPortal, null, false, null, 224);
                                } else if (servizio.getCodice().length() > 0 && servizio.getCodice().equals("FascicoloDigitalePatrocinato")) {
                                    ServiceLauncher.launchServiceWithDefaults(context, "fascicolodigitalepatrocinato", "it.inps.servizi.fascicolodigitalepatrocinato.activity.FascicoloDigitalePatrocinatoActivity", servizio, srcPortal, null, false, null, 224);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object create() {
        // Kind 27 gets an ArrayDeque. Every other kind gets a TreeMap, which needs comparable keys
        // or fails on insert.
        switch (kind) {
            case 27:
                return new ArrayDeque<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public AppLocaleList getCurrent() {
        return new AppLocaleList(ListUtils.listOf(new AppLocale(Locale.getDefault())));
    }

    @Override
    public Object apply(Object input) {
        SerializableMessage message = (ProtoMessage) input;
        try {
            // The buffer is sized to exactly the serialized size reported by the message.
            int size = message.getSerializedSize();
            byte[] bytes = new byte[size];
            ArrayOutput output = new ArrayOutput(size, bytes);
            MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(ProtoMessage.class);
            OutputWriter writer = output.writer;
            // The output's own writer is reused when it has one. Otherwise a new one wraps the
            // output.
            schema.writeTo(message, writer == null ? new OutputWriter(output) : writer);
            // A size mismatch means the schema wrote fewer bytes than the message reported, so the
            // array would hold trailing zeros. That case fails instead of returning it.
            if (size - output.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bytes;
        } catch (IOException e) {
            throw new RuntimeException(StringConcat.concat("Serializing ", ProtoMessage.class.getName(),
                    " to a byte array threw an IOException (should never happen)."), e);
        }
    }

    @Override
    public float getSpacing() {
        switch (kind) {
            case 20:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public Locale parseLanguageTag(String languageTag) {
        Locale locale = Locale.forLanguageTag(languageTag);
        // Malformed tags are not rejected: forLanguageTag yields the undetermined locale, which is
        // logged and still returned.
        if (locale.toLanguageTag().equals("und")) {
            Log.e("Locale",
                    "The language tag " + languageTag
                    + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.");
        }
        return locale;
    }

    @Override
    public Object then(TaskHandle task) {
        // The task result must be a Bundle, or the cast fails. The absence of "notification_data"
        // gives null rather than a payload.
        Intent parcelable = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (parcelable != null) {
            return new NotificationPayload(parcelable);
        }
        return null;
    }

    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        // This is a uniform fit-inside scale, the smaller of the two axis ratios. For example, a
        // 200x100 source into a 100x100 destination gives min(0.5, 1.0) = 0.5 on both axes. A zero
        // source dimension makes that ratio infinite or NaN.
        float min = Math.min(PackedSize.getWidth(dstSize) / PackedSize.getWidth(srcSize),
                PackedSize.getHeight(dstSize) / PackedSize.getHeight(srcSize));
        return ScaleFactors.pack(min, min);
    }

    @Override
    public CharSequence format(DateValue date) {
        // The result is the short day-of-week name, in the default locale read at each call.
        DayTextStyle style = DayTextStyle.SHORT;
        Locale locale = Locale.getDefault();
        FormatterBuilder builder = new FormatterBuilder();
        builder.appendText(DateField.DAY_OF_WEEK, style);
        return builder.toFormatter(locale).format(date);
    }

    @Override
    public void arrange(ScreenDensity density, int totalSize, int[] sizes, LayoutDir layoutDir, int[] outPositions) {
        switch (kind) {
            // Kind 20 always packs from the start and ignores layout direction.
            case 20:
                ArrangementPlacement.placeStart(sizes, outPositions, false);
                return;
            default:
                // Other kinds follow the reading direction: from the start in left-to-right
                // layouts, from the end of totalSize otherwise.
                if (layoutDir == LayoutDir.Ltr) {
                    ArrangementPlacement.placeStart(sizes, outPositions, false);
                } else {
                    ArrangementPlacement.placeEnd(totalSize, sizes, outPositions, true);
                }
                return;
        }
    }

    @Override
    public ShapeOutline createOutline(long size, LayoutDir layoutDir, ScreenDensity density) {
        // The outline extends past both side edges by the inset converted to pixels. Height is
        // unchanged.
        float inset = density.toPx(OutlineInsets.WIDTH);
        return new RectOutline(new FloatRect(-inset, 0.0F, PackedSize.getWidth(size) + inset, PackedSize.getHeight(size)));
    }

    @Override
    public String toString() {
        // Kinds 20 and 21 report fixed names. Other kinds use the default object string.
        switch (kind) {
            case 20:
                return "AbsoluteArrangement#Left";
            case 21:
                return "Arrangement#Start";
            default:
                return super.toString();
        }
    }
}
