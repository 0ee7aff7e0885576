/*
 * Serves as a no-argument Compose callback whose kind picks one fixed update of the shared
 * MutableState. Kinds 0, 4, 7, 9 and 12 store TRUE; 1, 8, 10 and 13 clear a non-empty string; 2
 * and 14 store "si". Kind 3 and any unlisted kind store "no", 5 and 6 store null, and 11 flips a
 * Boolean. The state must hold the type its kind expects, since the string and toggle kinds cast
 * the current value.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetActions implements Function0
{
    /**
     * Fixed at construction; values outside 0 to 14, such as 15 or -1, take the default branch.
     */
    public final int kind;
    public final MutableState state;
    
    public ResetActions(final MutableState state, final int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                // Same effect as kind 3.
                state.setValue("no");
                return Unit.INSTANCE;
            }
            case 14: {
                state.setValue("si");
                return Unit.INSTANCE;
            }
            case 13: {
                final MutableState state = this.state;
                // Writes only when the text is non-empty, so an empty value gets no extra
                // setValue; a null value fails here with a NullPointerException, and a non-String
                // one with a ClassCastException.
                if (((String)state.getValue()).length() > 0) {
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final MutableState state = this.state;
                final Boolean value = Boolean.TRUE;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 11: {
                final MutableState state = this.state;
                // Reads, negates and stores the value, so true becomes false; a null value fails
                // on unboxing.
                state.setValue(!(Boolean)state.getValue());
                return Unit.INSTANCE;
            }
            case 10: {
                final MutableState state = this.state;
                if (((String)state.getValue()).length() > 0) {
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final MutableState state = this.state;
                final Boolean value = Boolean.TRUE;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 8: {
                final MutableState state = this.state;
                if (((String)state.getValue()).length() > 0) {
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final MutableState state = this.state;
                final Boolean value = Boolean.TRUE;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 6: {
                // Kinds 5 and 6 behave identically, storing null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 4: {
                final MutableState state = this.state;
                final Boolean value = Boolean.TRUE;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 3: {
                state.setValue("no");
                return Unit.INSTANCE;
            }
            case 2: {
                state.setValue("si");
                return Unit.INSTANCE;
            }
            case 1: {
                final MutableState state = this.state;
                if (((String)state.getValue()).length() > 0) {
                    state.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final MutableState state = this.state;
                final Boolean value = Boolean.TRUE;
                state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
