package app.core;

import android.content.SharedPreferences;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment;

import app.core.Dx1;
import app.core.Gb;
import app.core.LG2;
import app.core.TJ;
import app.core.bI;
import app.core.fh;
import app.core.iU;
import app.core.qr2;
import app.core.rV;
import app.core.sV;
import app.core.tw2;
import app.core.vB0;

public final class PinCheckCoroutine extends tw2 implements vB0 {
    public final Dx1 $onErrorState$inlined;
    public final Dx1 $onSuccessState$inlined;
    public final Dx1 $pin$inlined;
    public final LoginWithSavedPinFragment this$0;

    public PinCheckCoroutine(LoginWithSavedPinFragment loginWithSavedPinFragment, Dx1 mutableState, Dx1 mutableState2, Dx1 mutableState3, iU continuation) {
        super(2, continuation);
        this.this$0 = loginWithSavedPinFragment;
        this.$pin$inlined = mutableState;
        this.$onSuccessState$inlined = mutableState2;
        this.$onErrorState$inlined = mutableState3;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        ((PinCheckCoroutine) n((rV) p1, (iU) p2)).q(LG2.a);
        return LG2.a;
    }

    @Override
    public final iU n(Object value, iU continuation) {
        PinCheckCoroutine pinCheckCoroutine = new PinCheckCoroutine(this.this$0, this.$pin$inlined, this.$onSuccessState$inlined, this.$onErrorState$inlined, continuation);
        return pinCheckCoroutine;
    }

    @Override
    public final Object q(Object result) {
        PinCompareResult pinComparePINResult;
        sV coroutineSuspended = sV.COROUTINE_SUSPENDED;
        Gb.t(result);
        qr2 stateValue = this.$pin$inlined;
        if (((PinEntryState) stateValue.getValue()).complete) {
            LoginWithSavedPinFragment loginWithSavedPinFragment = this.this$0;
            fh hostFragment = loginWithSavedPinFragment.T();
            String str = bI.E0((Iterable) ((PinEntryState) stateValue.getValue()).digits, "", null, null, null, 62);
            SharedPreferences sharedPreferences = PreferencesHelper.getSharedPreferences(hostFragment, "Impostazioni");
            SharedPreferences sharedPreferences2 = PreferencesHelper.getSharedPreferences(hostFragment, "Impostazioni");
            String string = sharedPreferences2.getString("user_pin", null);
            if (string == null) {
                string = "";
            }
            if (string.equals(str)) {
                pinComparePINResult = PinCompareResult.PIN_OK;
            } else {
                int i = sharedPreferences.getInt("user_pin_errors", 0);
                if (i < 9) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("user_pin_errors", i + 1);
                    edit.apply();
                    pinComparePINResult = PinCompareResult.WRONG_PIN;
                } else {
                    // Too many wrong attempts: the saved PIN is discarded
                    SharedPreferences.Editor edit2 = PreferencesHelper.getSharedPreferences(hostFragment, "Impostazioni").edit();
                    edit2.remove("user_pin");
                    edit2.remove("user_pin_errors");
                    edit2.apply();
                    pinComparePINResult = PinCompareResult.INVALID_PIN;
                }
            }
            int ordinal = pinComparePINResult.ordinal();
            if (ordinal == 0) {
                LoginPinListener pinListener = loginWithSavedPinFragment.pinListener;
                if (pinListener != null) {
                    ((LoginActivityV2) pinListener).loginWithPin(bI.E0((Iterable) ((PinEntryState) stateValue.getValue()).digits, "", null, null, null, 62), AuthCredentials.AUTH_PIN);
                }
            } else if (ordinal == 1) {
                this.$onSuccessState$inlined.setValue(Boolean.TRUE);
            } else {
                if (ordinal != 2) {
                    throw new TJ(0);
                }
                this.$onErrorState$inlined.setValue(Boolean.TRUE);
            }
        }
        return LG2.a;
    }
}
