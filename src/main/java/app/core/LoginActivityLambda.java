/*
 * Runs one of several LoginActivity actions, chosen by the index fixed at construction, each time
 * invoke is called. Index 0 loads the "Impostazioni" preferences and 1 reads the
 * "dontUseFingerprint" flag, defaulting to false. Index 2 finishes the activity and 3 clears
 * uiState. Index 4 wraps the current CF input in a new mutable state, and any other index does the
 * same with the PIN input.
 */
package app.core;

import kotlin.Unit;

import it.inps.mobile.app.home.activity.login.LoginActivity;

public final class LoginActivityLambda implements ActionCallback3 {
    public final int index;
    public final LoginActivity activity;

    public LoginActivityLambda(LoginActivity loginActivity, int index) {
        this.index = index;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String empty = "";
        LoginActivity loginActivity = this.activity;
        // Cases 2 and 3 break out and return Unit; every other case returns its own value.
        switch (this.index) {
            case 0: {
                int defaultCode = LoginActivity.DEFAULT_CODE;
                return PreferencesHelper.getPreferences(loginActivity, "Impostazioni");
            }
            case 1: {
                int defaultCode = LoginActivity.DEFAULT_CODE;
                return loginActivity.getPreferences().getBoolean("dontUseFingerprint", false);
            }
            case 2:
                loginActivity.finish();
                break;
            case 3:
                loginActivity.uiState.setValue(null);
                break;
            case 4:
                String cfValue = (String) loginActivity.cfInput.getValue();
                // A null input becomes an empty string, so the new state never starts with null.
                if (cfValue == null) {
                    cfValue = "";
                }
                return StringFormatter.createMutableState(cfValue, AlignmentCompanion.STATE_POLICY);
            // Any index that is not 0 to 4 ends up here, not only 5.
            default:
                String pinValue = (String) loginActivity.pinInput.getValue();
                if (pinValue != null) {
                    empty = pinValue;
                }
                return StringFormatter.createMutableState(empty, AlignmentCompanion.STATE_POLICY);
        }
        return unit;
    }
}
