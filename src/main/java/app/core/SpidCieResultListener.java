package app.core;

import android.util.Log;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.spid.model.SpidResponse;
import it.inps.spid.model.SpidResult;

import java.util.List;

import app.core.RV1;
import app.core.T3;
import app.core.TJ;
import app.core.U3;
import app.core.o30;
import app.core.pU2;
import app.core.xo1;
import app.core.yR0;

/**
 * Handles either a SPID result or a CIE activity result for the saved-PIN login screen. The kind
 * selects which, and value must match it or the cast fails.
 */
public final class SpidCieResultListener implements U3 {
    public final int kind;
    public final LoginWithSavedPinFragment fragment;

    public SpidCieResultListener(LoginWithSavedPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void e(Object value) {
        LoginWithSavedPinFragment fragment = this.fragment;
        // Kind 0 expects a SpidResult. Every other kind expects a T3.
        switch (this.kind) {
            case 0: {
                SpidResult spidResult = (SpidResult) value;
                yR0.w(spidResult, "spidResult");
                // Branches on the enum ordinal, so reordering the enum's constants remaps them.
                // Ordinal 0 is logged as GENERIC_ERROR, 1 as NETWORK_ERROR, 2 as SESSION_TIMEOUT,
                // 3 as SPID_CONFIG_ERROR and 4 as SUCCESS.
                int eventOrdinal = spidResult.getSpidEvent().ordinal();
                String tag = fragment.tag;
                if (eventOrdinal != 0) {
                    if (eventOrdinal != 1) {
                        if (eventOrdinal != 2) {
                            if (eventOrdinal != 3) {
                                if (eventOrdinal != 4) {
                                    // Ordinal 5 is accepted and does nothing. Any higher ordinal
                                    // throws TJ.
                                    if (eventOrdinal != 5) {
                                        throw new TJ(0);
                                    }
                                } else {
                                    // Success launches the tracking coroutine on o30.m and the
                                    // result coroutine with the default context. Both are scoped
                                    // to the fragment.
                                    RV1.P(pU2.M(fragment), o30.m, null, new SavedPinTrackingCoroutine(fragment, null), 2);
                                    RV1.P(pU2.M(fragment), null, null, new SpidResultCoroutine(fragment, spidResult, null), 3);
                                    AnalyticsSink sink2 = Analytics.sink;
                                    String path = StringUtils.concat(tag, "/spidResult/SUCCESS");
                                    SpidResponse spidResponse = spidResult.getSpidResponse();
                                    List<String> cookies;
                                    Integer cookieCount;
                                    // A missing response or a missing cookie list both leave the
                                    // count null, so the message reads "null cookies received".
                                    if (spidResponse != null && (cookies = spidResponse.getCookies()) != null) {
                                        cookieCount = cookies.size();
                                    } else {
                                        cookieCount = null;
                                    }
                                    // Success is reported through send, while the error branches
                                    // use record.
                                    sink2.send(LogEntryFactory.create(path, null, 10, cookieCount + " cookies received", null));
                                }
                            } else {
                                xo1 alertDialogBuilder = new xo1(fragment.T());
                                alertDialogBuilder.A(R.string.attenzione);
                                // The config error shows the same text as ordinal 0. Only the
                                // logged path tells them apart.
                                alertDialogBuilder.v(R.string.msg_errore_generico);
                                alertDialogBuilder.y(android.R.string.ok, new DialogClickListener(19));
                                alertDialogBuilder.s();
                                AnalyticsSink sink3 = Analytics.sink;
                                String path2 = StringUtils.concat(tag, "/spidResult/SPID_CONFIG_ERROR");
                                SpidResponse spidResponse2 = spidResult.getSpidResponse();
                                sink3.record(LogEntryFactory.create(path2, null, 10, String.valueOf(spidResponse2), null));
                            }
                        } else {
                            xo1 alertDialogBuilder2 = new xo1(fragment.T());
                            alertDialogBuilder2.A(R.string.attenzione);
                            alertDialogBuilder2.v(R.string.msg_errore_spid_timeout);
                            alertDialogBuilder2.y(android.R.string.ok, new DialogClickListener(18));
                            alertDialogBuilder2.s();
                            AnalyticsSink sink4 = Analytics.sink;
                            String path3 = StringUtils.concat(tag, "/spidResult/SESSION_TIMEOUT");
                            SpidResponse spidResponse3 = spidResult.getSpidResponse();
                            sink4.record(LogEntryFactory.create(path3, null, 10, String.valueOf(spidResponse3), null));
                        }
                    } else {
                        xo1 alertDialogBuilder3 = new xo1(fragment.T());
                        alertDialogBuilder3.A(R.string.attenzione);
                        alertDialogBuilder3.v(R.string.message_no_connection);
                        alertDialogBuilder3.y(android.R.string.ok, new DialogClickListener(17));
                        alertDialogBuilder3.s();
                        AnalyticsSink sink5 = Analytics.sink;
                        String path4 = StringUtils.concat(tag, "/spidResult/NETWORK_ERROR");
                        SpidResponse spidResponse4 = spidResult.getSpidResponse();
                        sink5.record(LogEntryFactory.create(path4, null, 10, String.valueOf(spidResponse4), null));
                    }
                } else {
                    xo1 alertDialogBuilder4 = new xo1(fragment.T());
                    alertDialogBuilder4.A(R.string.attenzione);
                    alertDialogBuilder4.v(R.string.msg_errore_generico);
                    alertDialogBuilder4.y(android.R.string.ok, new DialogClickListener(16));
                    alertDialogBuilder4.s();
                    AnalyticsSink sink6 = Analytics.sink;
                    String path5 = StringUtils.concat(tag, "/spidResult/GENERIC_ERROR");
                    SpidResponse spidResponse5 = spidResult.getSpidResponse();
                    sink6.record(LogEntryFactory.create(path5, null, 10, String.valueOf(spidResponse5), null));
                }
                return;
            }
            default: {
                T3 activityResult = (T3) value;
                int resultCode = activityResult.k;
                String tag = fragment.tag;
                // -1 is Activity.RESULT_OK
                if (resultCode == -1) {
                    Log.i(tag, "CIE ok");
                    RV1.P(pU2.M(fragment), o30.m, null, new CieLoginCoroutine(fragment, null), 2);
                    // Completion is forwarded only when a login listener is attached. That
                    // listener must be a LoginActivityV2 or the cast throws.
                    LoginListener loginListener = fragment.loginListener;
                    if (loginListener != null) {
                        LoginActivityV2 activity = (LoginActivityV2) loginListener;
                        RV1.P(pU2.M(activity), null, null, new CieLoginCompletedCoroutine(activity, null), 3);
                    }
                } else {
                    Log.e(tag, "CIE ko");
                }
                // Logged for both outcomes, with the whole activity result as the message.
                Analytics.sink.send(LogEntryFactory.create(StringUtils.concat(tag, "/cieResult"), null, 10, activityResult.toString(), null));
                return;
            }
        }
    }
}
