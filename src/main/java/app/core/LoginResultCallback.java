package app.core;

import android.util.Log;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.spid.model.SpidResponse;
import it.inps.spid.model.SpidResult;

import java.util.List;

/**
 * callbackType 0 handles SpidResult; every other value handles a CIE ActivityResult.
 */
public final class LoginResultCallback
implements ActivityResultCallback {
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
            default: {
                ActivityResult activityResult = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                int resultCode = activityResult.resultCode;
                String tag = fragment.tag;
                // -1 is Activity.RESULT_OK. Any other code only logs "CIE ko".
                if (resultCode == -1) {
                    Log.i(tag, "CIE ok");
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher dispatcher = Dispatchers.Default;
                    BuildersKt.launch(scope, DefaultIoScheduler.INSTANCE, null, new CieSuccessIoTask(fragment, null), 2);
                    LoginListener listener = fragment.listener;
                    if (listener != null) {
                        // The listener must be a LoginActivityV2, or this cast throws
                        // ClassCastException.
                        LoginActivityV2 activity = (LoginActivityV2) listener;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new CieLoginTask(activity, null), 3);
                    }
                } else {
                    Log.e(tag, "CIE ko");
                }
                // Written for every CIE result, success or not.
                AppLogger.logger.info(AttributeKeys.buildLogEntry(StringUtils.concat(tag, "/cieResult"), null, 10, activityResult.toString(), null));
                break;
            }
            case 0: {
                SpidResult spidResult = (SpidResult) object;
                Intrinsics.checkNotNullParameter(spidResult, "spidResult");
                // This switch depends on the SpidEvent declaration order, as the log paths show: 0
                // generic error, 1 network, 2 timeout, 3 config, 4 success, 5 user cancelled.
                // Reordering the enum changes which branch runs.
                int ordinal = spidResult.getSpidEvent().ordinal();
                String tag = fragment.tag;
                switch (ordinal) {
                    case 5: {
                        AppLogger.logger.info(AttributeKeys.buildLogEntry(StringUtils.concat(tag, "/spidResult/USER_CANCELLED"), null, 10,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 4: {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                        CoroutineDispatcher dispatcher = Dispatchers.Default;
                        BuildersKt.launch(scope, DefaultIoScheduler.INSTANCE, null, new SpidSuccessIoTask(fragment, null), 2);
                        // Both coroutines are tied to the fragment's lifecycle scope. They are
                        // cancelled when the fragment is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SpidLoginCookieCoroutine(fragment, spidResult, null), 3);
                        Logger2 logger = AppLogger.logger;
                        String path = StringUtils.concat(tag, "/spidResult/SUCCESS");
                        SpidResponse spidResponse = spidResult.getSpidResponse();
                        List<String> cookies;
                        Integer cookieCount;
                        // With no response or no cookie list, cookieCount stays null and the log
                        // reads "null cookies received".
                        if (spidResponse != null && (cookies = spidResponse.getCookies()) != null) {
                            cookieCount = cookies.size();
                        } else {
                            cookieCount = null;
                        }
                        logger.info(AttributeKeys.buildLogEntry(path, null, 10, cookieCount + " cookies received", null));
                        break;
                    }
                    case 3: {
                        // Error branches each show an alert and log at error level. Config and
                        // generic errors share the generic message.
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        dialogBuilder.setMessage(R.string.msg_errore_generico);
                        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogAction(23));
                        dialogBuilder.show();
                        AppLogger.logger.error(AttributeKeys.buildLogEntry(StringUtils.concat(tag, "/spidResult/SPID_CONFIG_ERROR"), null, 10,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 2: {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        dialogBuilder.setMessage(R.string.msg_errore_spid_timeout);
                        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogAction(22));
                        dialogBuilder.show();
                        AppLogger.logger.error(AttributeKeys.buildLogEntry(StringUtils.concat(tag, "/spidResult/SESSION_TIMEOUT"), null, 10,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 1: {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        dialogBuilder.setMessage(R.string.message_no_connection);
                        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogAction(21));
                        dialogBuilder.show();
                        AppLogger.logger.error(AttributeKeys.buildLogEntry(StringUtils.concat(tag, "/spidResult/NETWORK_ERROR"), null, 10,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    case 0: {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(fragment.requireContext());
                        dialogBuilder.setTitle(R.string.attenzione);
                        dialogBuilder.setMessage(R.string.msg_errore_generico);
                        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogAction(20));
                        dialogBuilder.show();
                        AppLogger.logger.error(AttributeKeys.buildLogEntry(StringUtils.concat(tag, "/spidResult/GENERIC_ERROR"), null, 10,
                                String.valueOf(spidResult.getSpidResponse()), null));
                        break;
                    }
                    default:
                        // An ordinal outside 0 to 5 throws instead of being ignored.
                        throw new UnmatchedBranchException(0);
                }
                break;
            }
        }
    }
}
