/*
 * Handles the results of the two login flows started from LoginWithoutSavedPinFragment:
 * callbackType 0 reads the result as a SPID result, and any other value reads it as a CIE activity
 * result. On success both paths launch ClearUserPinCoroutine on the IO dispatcher and then start
 * follow-up coroutines. SPID failures show an alert dialog, and each handled outcome is logged
 * under the fragment's tag.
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
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.spid.model.SpidResponse;
import it.inps.spid.model.SpidResult;

import java.util.List;

public final class LoginResultCallback
implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult, and the cast there throws if the result object does
     * not match the branch type.
     */
    public final int callbackType;
    public final LoginWithoutSavedPinFragment fragment;

    public LoginResultCallback(LoginWithoutSavedPinFragment loginWithoutSavedPinFragment, int n) {
        this.callbackType = n;
        this.fragment = loginWithoutSavedPinFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        LoginWithoutSavedPinFragment fragment = this.fragment;
        switch (this.callbackType) {
            // Every callbackType other than 0 lands here, so the object must be an ActivityResult.
            default: {
                ActivityResult activityResult = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                int resultCode = activityResult.getResultCode();
                String tag = fragment.TAG;
                if (resultCode == Activity.RESULT_OK) {
                    Log.i(tag, "CIE ok");
                    // This job runs in the fragment's lifecycle scope on IO, so it is cancelled if
                    // the fragment's lifecycle is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearUserPinCoroutine(fragment.requireContext()));
                    TipoLoginInterface listener = fragment.getListener();
                    if (listener != null) {
                        // The listener must be a LoginActivityV2 or this cast throws
                        // ClassCastException. With a null listener the completion step is skipped,
                        // but the PIN job has already been launched.
                        LoginActivityV2 activity = (LoginActivityV2) listener;
                        // Launched in the activity's own scope with no extra context, so it runs
                        // on that scope's dispatcher and is tied to the activity rather than the
                        // fragment.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CieLoginCompletedCoroutine(activity));
                    }
                } else {
                    Log.e(tag, "CIE ko");
                }
                // Logged for both OK and failed results, after the branch, with the full
                // ActivityResult text.
                Log.i(tag, LogEntry.build((tag + "/cieResult"), null, activityResult.toString(), null));
                break;
            }
            case 0: {
                SpidResult spidResult = (SpidResult) object;
                Intrinsics.checkNotNullParameter(spidResult, "spidResult");
                // Branches on the enum's ordinal, so the case numbers depend on the declaration
                // order of the event enum. As the log paths show, ordinals 5 down to 0 are
                // USER_CANCELLED, SUCCESS, SPID_CONFIG_ERROR, SESSION_TIMEOUT, NETWORK_ERROR and
                // GENERIC_ERROR.
                int ordinal = spidResult.getSpidEvent().ordinal();
                String tag = fragment.TAG;
                switch (ordinal) {
                    case 5: {
                        // A cancel only logs, and no dialog is shown.
                        Log.i(tag, LogEntry.build((tag + "/spidResult/USER_CANCELLED"), null,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 4: {
                        // The three launches start at once and none waits for another. The PIN job
                        // and LoginFetchJob run on IO, and SpidResultJob runs on the fragment
                        // scope's own dispatcher, so no order between them is guaranteed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearUserPinCoroutine(fragment.requireContext()));
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpidResultJob(fragment, spidResult, null));
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoginFetchJob(fragment, null));
                                        String path = (tag + "/spidResult/SUCCESS");
                        SpidResponse spidResponse = spidResult.getSpidResponse();
                        List<String> cookies;
                        Integer cookieCount;
                        // The count is null when the response or its cookie list is null, and the
                        // message then reads "null cookies received".
                        if (spidResponse != null && (cookies = spidResponse.getCookies()) != null) {
                            cookieCount = cookies.size();
                        } else {
                            cookieCount = null;
                        }
                        Log.i(tag, LogEntry.build(path, null, cookieCount + " cookies received", null));
                        break;
                    }
                    case 3: {
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached. The OK button has no click handler, so pressing it only
                        // dismisses the dialog.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        // A config error shows the same generic message as ordinal 0.
                        dialogBuilder.setMessage(R.string.msg_errore_generico);
                        dialogBuilder.setPositiveButton(android.R.string.ok, null);
                        dialogBuilder.show();
                        Log.e(tag, LogEntry.build((tag + "/spidResult/SPID_CONFIG_ERROR"), null,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 2: {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        dialogBuilder.setMessage(R.string.msg_errore_spid_timeout);
                        dialogBuilder.setPositiveButton(android.R.string.ok, null);
                        dialogBuilder.show();
                        Log.e(tag, LogEntry.build((tag + "/spidResult/SESSION_TIMEOUT"), null,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 1: {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        dialogBuilder.setMessage(R.string.message_no_connection);
                        dialogBuilder.setPositiveButton(android.R.string.ok, null);
                        dialogBuilder.show();
                        Log.e(tag, LogEntry.build((tag + "/spidResult/NETWORK_ERROR"), null,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 0: {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        dialogBuilder.setMessage(R.string.msg_errore_generico);
                        dialogBuilder.setPositiveButton(android.R.string.ok, null);
                        dialogBuilder.show();
                        Log.e(tag, LogEntry.build((tag + "/spidResult/GENERIC_ERROR"), null,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    default:
                        // Any ordinal above 5 throws NoWhenBranchMatchedException before anything
                        // is logged.
                        throw new NoWhenBranchMatchedException();
                }
                break;
            }
        }
    }
}
