/*
 * Coroutine body that checks an entered PIN against the one saved in the named preferences file
 * and routes the outcome. When the PinEntryState held in pin is complete, its digits are joined
 * and compared with user_pin. A mismatch raises user_pin_errors, and past the limit both keys are
 * removed. The PinCompareResult then selects one of three actions: a PIN login through the
 * fragment's listener, or setting the success or error state to true.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;


public final class PinCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $onErrorState$inlined;
    public final MutableState $onSuccessState$inlined;
    public final MutableState $pin$inlined;
    public final LoginWithSavedPinFragment this$0;

    public PinCheckCoroutine(LoginWithSavedPinFragment loginWithSavedPinFragment, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loginWithSavedPinFragment;
        this.$pin$inlined = mutableState;
        this.$onSuccessState$inlined = mutableState2;
        this.$onErrorState$inlined = mutableState3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((PinCheckCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a fresh instance holding the same fragment and the same three states,
        // bound to the new continuation.
        return new PinCheckCoroutine(this.this$0, this.$pin$inlined, this.$onSuccessState$inlined, this.$onErrorState$inlined, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PinCompareResult pinComparePINResult;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        MutableState stateValue = this.$pin$inlined;
        // Nothing happens until the entry reports complete, so partial input never reaches the
        // preferences.
        if (((PinEntryState) stateValue.getValue()).complete) {
            LoginWithSavedPinFragment loginWithSavedPinFragment = this.this$0;
            Activity hostFragment = loginWithSavedPinFragment.requireActivity();
            // The digits are joined with no separator, prefix or suffix and a limit of -1, which
            // means no truncation; digits 1, 2, 3, 4 give "1234".
            String str = CollectionsKt.joinToString((Iterable) ((PinEntryState) stateValue.getValue()).digits, "", "", "", -1, "...", null);
            SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(hostFragment, "Impostazioni");
            SharedPreferences sharedPreferences2 = PreferencesHelper.getPreferences(hostFragment, "Impostazioni");
            String string = sharedPreferences2.getString("user_pin", null);
            // A missing saved PIN becomes the empty string, so only an empty joined entry can
            // match it.
            if (string == null) {
                string = "";
            }
            if (string.equals(str)) {
                pinComparePINResult = PinCompareResult.PIN_OK;
            } else {
                int i = sharedPreferences.getInt("user_pin_errors", 0);
                // Stored counts 0 to 8 are raised by one, so the ninth wrong entry stores 9; the
                // next wrong entry finds 9 and takes the removal branch.
                if (i < 9) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("user_pin_errors", i + 1);
                    edit.apply();
                    pinComparePINResult = PinCompareResult.WRONG_PIN;
                } else {
                    // Too many wrong attempts: the saved PIN is discarded
                    SharedPreferences.Editor edit2 = PreferencesHelper.getPreferences(hostFragment, "Impostazioni").edit();
                    edit2.remove("user_pin");
                    edit2.remove("user_pin_errors");
                    edit2.apply();
                    pinComparePINResult = PinCompareResult.INVALID_PIN;
                }
            }
            // Branching is by ordinal, so the order of the PinCompareResult constants decides the
            // outcome: 0 logs in, 1 sets the success state, 2 sets the error state, and any other
            // value throws.
            int ordinal = pinComparePINResult.ordinal();
            if (ordinal == 0) {
                LoginWithPinInterface pinListener = loginWithSavedPinFragment.getPinListener();
                // With no listener the login is skipped; a listener that is not a LoginActivityV2
                // fails the cast.
                if (pinListener != null) {
                    ((LoginActivityV2) pinListener).loginWithPin(CollectionsKt.joinToString((Iterable) ((PinEntryState) stateValue.getValue()).digits, "", "", "", -1, "...", null), AuthCredentials.AUTH_PIN);
                }
            } else if (ordinal == 1) {
                this.$onSuccessState$inlined.setValue(Boolean.TRUE);
            } else {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                this.$onErrorState$inlined.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
