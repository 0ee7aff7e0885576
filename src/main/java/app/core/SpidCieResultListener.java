/*
 * Activity-result callback for a saved-PIN login fragment that handles either a SPID result or a
 * CIE result, chosen by the kind given at construction. Kind 0 treats the value as a SpidResult
 * and switches on its event ordinal. Ordinals 0 to 3 show an alert dialog with a matching message
 * and log the response as an error. Ordinal 4 launches coroutines on the fragment's lifecycle
 * scope to clear the stored PIN, forward the result to the login listener and record tracking. Any
 * other kind treats the value as an ActivityResult, launches PIN-clearing and follow-up coroutines
 * on RESULT_OK, and always logs the raw result.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.spid.model.SpidResponse;
import it.inps.spid.model.SpidResult;

import java.util.List;


public final class SpidCieResultListener implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0 expects a SpidResult and every other value expects
     * an ActivityResult, so a mismatch with the delivered value fails with ClassCastException.
     */
    public final int kind;
    /**
     * Supplies the context, lifecycle scope, log TAG and login listener that each branch uses.
     */
    public final LoginWithSavedPinFragment fragment;

    public SpidCieResultListener(LoginWithSavedPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        LoginWithSavedPinFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                SpidResult spidResult = (SpidResult) value;
                // Throws before any handling if the delivered SpidResult is null.
                Intrinsics.checkNotNullParameter(spidResult, "spidResult");
                int eventOrdinal = spidResult.getSpidEvent().ordinal();
                String tag = fragment.TAG;
                // Each nested check peels off one ordinal. For example, ordinal 2 passes the first
                // two tests and lands in the SESSION_TIMEOUT dialog branch, while ordinal 4
                // reaches the success branch.
                if (eventOrdinal != 0) {
                    if (eventOrdinal != 1) {
                        if (eventOrdinal != 2) {
                            if (eventOrdinal != 3) {
                                if (eventOrdinal != 4) {
                                    if (eventOrdinal != 5) {
                                        // Ordinal 5 falls through silently, with no dialog and no
                                        // log, while any ordinal above 5 throws here.
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    // The PIN-clearing and tracking coroutines run on the IO
                                    // dispatcher, while forwarding the result to the login
                                    // listener keeps the scope's own dispatcher. The three start
                                    // independently, so their completion order is not fixed.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearUserPinCoroutine(fragment.requireContext()));
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpidResultCoroutine(fragment.getTipoLoginListener(), spidResult));
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SavedPinTrackingCoroutine(fragment, null));
                                    String path = (tag + "/spidResult/SUCCESS");
                                    SpidResponse spidResponse = spidResult.getSpidResponse();
                                    List<String> cookies;
                                    Integer cookieCount;
                                    // cookieCount stays null when either the response or its
                                    // cookie list is null, so the log then reads "null cookies
                                    // received"; with three cookies it reads "3 cookies received".
                                    if (spidResponse != null && (cookies = spidResponse.getCookies()) != null) {
                                        cookieCount = cookies.size();
                                    } else {
                                        cookieCount = null;
                                    }
                                    Log.i(tag, LogEntry.build(path, null, cookieCount + " cookies received", null));
                                }
                            } else {
                                // requireContext throws IllegalStateException if the fragment is
                                // no longer attached when the result arrives.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                                alertDialogBuilder.setTitle(R.string.attenzione);
                                alertDialogBuilder.setMessage(R.string.msg_errore_generico);
                                alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                                alertDialogBuilder.show();
                                String path2 = (tag + "/spidResult/SPID_CONFIG_ERROR");
                                SpidResponse spidResponse2 = spidResult.getSpidResponse();
                                // String.valueOf turns a null response into the text "null"
                                // instead of failing.
                                Log.e(tag, LogEntry.build(path2, null, String.valueOf(spidResponse2), null));
                            }
                        } else {
                            AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(fragment.requireContext());
                            alertDialogBuilder2.setTitle(R.string.attenzione);
                            alertDialogBuilder2.setMessage(R.string.msg_errore_spid_timeout);
                            alertDialogBuilder2.setPositiveButton(android.R.string.ok, null);
                            alertDialogBuilder2.show();
                            String path3 = (tag + "/spidResult/SESSION_TIMEOUT");
                            SpidResponse spidResponse3 = spidResult.getSpidResponse();
                            Log.e(tag, LogEntry.build(path3, null, String.valueOf(spidResponse3), null));
                        }
                    } else {
                        AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(fragment.requireContext());
                        alertDialogBuilder3.setTitle(R.string.attenzione);
                        alertDialogBuilder3.setMessage(R.string.message_no_connection);
                        alertDialogBuilder3.setPositiveButton(android.R.string.ok, null);
                        alertDialogBuilder3.show();
                        String path4 = (tag + "/spidResult/NETWORK_ERROR");
                        SpidResponse spidResponse4 = spidResult.getSpidResponse();
                        Log.e(tag, LogEntry.build(path4, null, String.valueOf(spidResponse4), null));
                    }
                } else {
                    AlertDialog.Builder alertDialogBuilder4 = new AlertDialog.Builder(fragment.requireContext());
                    alertDialogBuilder4.setTitle(R.string.attenzione);
                    // Ordinal 0 reuses the generic error message of ordinal 3 but logs under its
                    // own path.
                    alertDialogBuilder4.setMessage(R.string.msg_errore_generico);
                    alertDialogBuilder4.setPositiveButton(android.R.string.ok, null);
                    alertDialogBuilder4.show();
                    String path5 = (tag + "/spidResult/GENERIC_ERROR");
                    SpidResponse spidResponse5 = spidResult.getSpidResponse();
                    Log.e(tag, LogEntry.build(path5, null, String.valueOf(spidResponse5), null));
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) value;
                int resultCode = activityResult.getResultCode();
                String tag = fragment.TAG;
                // -1 is Activity.RESULT_OK
                if (resultCode == Activity.RESULT_OK) {
                    Log.i(tag, "CIE ok");
                    // On success the stored PIN is cleared and PinLoginVersionSuspend runs; both
                    // use the IO dispatcher and run independently of each other.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearUserPinCoroutine(fragment.requireContext()));
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PinLoginVersionSuspend(fragment, null));
                    TipoLoginInterface loginListener = fragment.getTipoLoginListener();
                    // With no listener the PIN is still cleared, but the completion coroutine is
                    // never launched.
                    if (loginListener != null) {
                        // The listener must be a LoginActivityV2; any other implementation makes
                        // this cast throw ClassCastException.
                        LoginActivityV2 activity = (LoginActivityV2) loginListener;
                        // This coroutine is bound to the activity's lifecycle scope rather than
                        // the fragment's, so destroying the fragment alone does not cancel it.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CieLoginCompletedCoroutine(activity));
                    }
                } else {
                    // A result other than RESULT_OK, such as a cancelled launch, only logs: no
                    // dialog is shown and no PIN-clearing coroutine starts.
                    Log.e(tag, "CIE ko");
                }
                // Runs for both outcomes and records the full ActivityResult text.
                Log.i(tag, LogEntry.build((tag + "/cieResult"), null, activityResult.toString(), null));
                return;
            }
        }
    }
}
