/*
 * Coroutine body that clears a saved PIN for the given Activity: it removes the PIN and its error
 * counter from the "Impostazioni" preferences, then writes empty strings over two stored
 * credential values in the same file. invoke builds a fresh instance through create and runs its
 * body at once; the body has no suspension points.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;

public final class ClearUserPinCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;

    public ClearUserPinCoroutine(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ClearUserPinCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearUserPinCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppSupportUtils.throwIfError(result);
        Activity activity = this.activity;
        SharedPreferences.Editor pinEditor = PreferencesHelper.getPreferences(activity, "Impostazioni").edit();
        pinEditor.remove("user_pin");
        pinEditor.remove("user_pin_errors");
        pinEditor.apply();
        // A second editor writes empty strings instead of removing, so these two keys stay present
        // but empty; both editors use apply, which commits asynchronously.
        SharedPreferences.Editor credentialsEditor = PreferencesHelper.getPreferences(activity, "Impostazioni").edit();
        credentialsEditor.putString("textPIN_AES", "");
        credentialsEditor.putString("textCF", "");
        credentialsEditor.apply();
        return Unit.INSTANCE;
    }
}
