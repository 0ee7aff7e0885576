/*
 * Builds a fund-selection form: a full-width title box, then a column holding a fund dropdown, an
 * annual-amount input and a full-width button. The selected fund, amount text, helper and error
 * state live in Dx1 holders supplied by the caller. The callbacks built here capture those
 * holders, and the form reads them again on each recomposition. Every layout node is emitted with
 * the same sequence: b0, then l or k0 depending on O, then the four ThemeTokens setters with a
 * key-hash check. All nodes share one node factory. The button runs ContinueAction with the fund
 * selector, both callbacks, the context, the amount and the error state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SceltaFondoState;

import java.util.ArrayList;

import app.core.Dx1;
import app.core.Gr;
import app.core.OP;
import app.core.VP;
import app.core.ZQ1;
import app.core.cR1;
import app.core.dP1;
import app.core.kj;
import app.core.sB0;

public final class FundSelectionContent extends LambdaBase implements SuspendFunction2 {
    /**
     * Choices listed in the dropdown.
     */
    public final ArrayList fundOptions;
    public final RequestBuilder2 fundSelector;
    /**
     * Read as a String for the dropdown's current value, and captured by the dropdown's
     * UrlCallback.
     */
    public final Dx1 selectedFund;
    /**
     * Not read here; it is only handed to ContinueAction.
     */
    public final Dx1 errorState;
    /**
     * Holds the amount text; whether it is empty decides if the clear label and clear action
     * appear.
     */
    public final Dx1 annualAmount;
    public final SceltaFondoState simulationState;
    /**
     * Captured only by the helper ResetActions, which is built once and never rebuilt.
     */
    public final Dx1 annualAmountHelper;
    public final sB0 onBack;
    public final Context context;
    public final SuspendFunction2 onNext;

    /**
     * Arguments arrive in a different order from the fields: the second is selectedFund, the
     * fourth simulationState, the seventh onBack and the last errorState.
     */
    public FundSelectionContent(ArrayList arrayList, Dx1 mutableState, RequestBuilder2 layoutRefreshCallback, SceltaFondoState simulationViewModel, Dx1 mutableState2, Dx1 mutableState3, sB0 function12, SuspendFunction2 function2, Context context, Dx1 mutableState4) {
        super(2);
        this.fundOptions = arrayList;
        this.selectedFund = mutableState;
        this.fundSelector = layoutRefreshCallback;
        this.simulationState = simulationViewModel;
        this.annualAmount = mutableState2;
        this.annualAmountHelper = mutableState3;
        this.onBack = function12;
        this.onNext = function2;
        this.context = context;
        this.errorState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String label;
        OP composer = (OP) obj;
        int changed = ((Number) obj2).intValue();
        // The form is emitted unless the low two bits of changed equal 2 and C() returns true; in
        // that case R() is called instead.
        if (((changed & 3) != 2) || !((VP) composer).C()) {
            ((VP) composer).X(-1208564830);
            // The title box is tagged "boxTitolo" and given width fraction 1.0f; its horizontal
            // alignment is reused for the button box.
            Modifier2 titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(ModifierCompanion.k, "boxTitolo"), 1.0f);
            HorizontalAlignment horizontalAlignment = AlignmentCompanion.r;
            MeasurePolicy2 measurePolicy = Gr.e(horizontalAlignment, false);
            int currentCompositeKeyHash = ((VP) composer).P;
            dP1 currentCompositionLocalScope = ((VP) composer).m();
            Modifier2 titleMaterialized = CoroutineLauncher.S((VP) composer, titleModifier);
            ComposeCompanion.b.getClass();
            // This one node factory serves all four layout nodes below.
            NodeFactory factory = ThemeTokens.b;
            ((VP) composer).b0();
            if (((VP) composer).O) {
                ((VP) composer).l(factory);
            } else {
                ((VP) composer).k0();
            }
            ComposeApplier.emitNode$animation_core_release(measurePolicy, (VP) composer, ThemeTokens.g);
            ComposeApplier.emitNode$animation_core_release(currentCompositionLocalScope, (VP) composer, ThemeTokens.f);
            if (((VP) composer).O || !Intrinsics.areEqual(((VP) composer).N(), currentCompositeKeyHash)) {
                StringUtils.v(currentCompositeKeyHash, (VP) composer, currentCompositeKeyHash, ThemeTokens.j);
            }
            ComposeApplier.emitNode$animation_core_release(titleMaterialized, (VP) composer, ThemeTokens.d);
            TitleTextKt.b(AppUiUtils.getStringResource(R.string.lamiapensione_pensione_simulazione, (VP) composer), (VP) composer, 0);
            ((VP) composer).q(true);
            // The column is tagged "content", and its modifier is combined with ZQ1.B of the
            // composer.
            Modifier2 contentModifier = ZQ1.H(androidx.compose.ui.layout.a.c(ModifierCompanion.k, "content"), ZQ1.B((VP) composer));
            ColumnPolicy columnPolicy = BoxLayout.a(kj.c, AlignmentCompanion.A, (VP) composer, 48);
            int columnKeyHash = ((VP) composer).P;
            dP1 columnLocalScope = ((VP) composer).m();
            Modifier2 contentMaterialized = CoroutineLauncher.S((VP) composer, contentModifier);
            ((VP) composer).b0();
            if (((VP) composer).O) {
                ((VP) composer).l(factory);
            } else {
                ((VP) composer).k0();
            }
            ComposeApplier.emitNode$animation_core_release(columnPolicy, (VP) composer, ThemeTokens.g);
            ComposeApplier.emitNode$animation_core_release(columnLocalScope, (VP) composer, ThemeTokens.f);
            if (((VP) composer).O || !Intrinsics.areEqual(((VP) composer).N(), columnKeyHash)) {
                StringUtils.v(columnKeyHash, (VP) composer, columnKeyHash, ThemeTokens.j);
            }
            ComposeApplier.emitNode$animation_core_release(contentMaterialized, (VP) composer, ThemeTokens.d);

            // The dropdown and the amount box both get the same a.m call with 16, 0.0f and 2.
            Modifier2 dropdownModifier = androidx.compose.foundation.layout.a.m(ModifierCompanion.k, 16, 0.0f, 2);

            // Shows selectedFund among fundOptions; the selection handler is a UrlCallback holding
            // fundSelector, simulationState and selectedFund.
            AppUiUtils.ListDropdown(dropdownModifier, (String) this.selectedFund.getValue(), this.fundOptions, AppUiUtils.getStringResource(R.string.lamiapensione_scelta_fondo_a, (VP) composer), new UrlCallback(this.fundSelector, this.simulationState, this.selectedFund), true, (VP) composer, 12804102, 0);

            Modifier2 amountBoxModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.m(ModifierCompanion.k, 16, 0.0f, 2), 1.0f);
            MeasurePolicy2 amountPolicy = Gr.e(AlignmentCompanion.n, false);
            int amountKeyHash = ((VP) composer).P;
            dP1 amountLocalScope = ((VP) composer).m();
            Modifier2 amountMaterialized = CoroutineLauncher.S((VP) composer, amountBoxModifier);
            ((VP) composer).b0();
            if (((VP) composer).O) {
                ((VP) composer).l(factory);
            } else {
                ((VP) composer).k0();
            }
            ComposeApplier.emitNode$animation_core_release(amountPolicy, (VP) composer, ThemeTokens.g);
            ComposeApplier.emitNode$animation_core_release(amountLocalScope, (VP) composer, ThemeTokens.f);
            if (((VP) composer).O || !Intrinsics.areEqual(((VP) composer).N(), amountKeyHash)) {
                StringUtils.v(amountKeyHash, (VP) composer, amountKeyHash, ThemeTokens.j);
            }
            ComposeApplier.emitNode$animation_core_release(amountMaterialized, (VP) composer, ThemeTokens.d);


            String value = (String) this.annualAmount.getValue();
            String annualLabel = AppUiUtils.getStringResource(R.string.lamiapensione_imp_annuale, (VP) composer);
            String helperText = AppUiUtils.getStringResource(R.string.lamiapensione_imp_helper_text, (VP) composer);
            String infoLabel = AppUiUtils.getStringResource(R.string.accessibilita_info, (VP) composer);
            ((VP) composer).X(675173538);
            // The clear label is looked up only for non-empty text. For example, "" gives a null
            // label and a null clearAction, while "1200" gives the accessibility clear string and
            // ActivityScopeProvider.s0.
            if (((String) this.annualAmount.getValue()).length() > 0) {
                label = AppUiUtils.getStringResource(R.string.accessibilita_cancella, (VP) composer);
            } else {
                label = null;
            }
            ((VP) composer).q(false);
            ComposeAction clearAction = ((String) this.annualAmount.getValue()).length() > 0 ? ActivityScopeProvider.s0 : null;
            InputOptions amountRange = new InputOptions(3, 7, 115);
            ((VP) composer).X(675143851);
            // onValueChange is cached in the composer. It is rebuilt as a StateUpdater with 12
            // only when f reports that annualAmount changed or the slot held the sentinel.
            boolean amountChanged = ((VP) composer).f(this.annualAmount);
            Object valueChangeCallback = ((VP) composer).N();
            CalendarItemStyle empty = Sentinels.sentinel;
            if (amountChanged || valueChangeCallback == empty) {
                valueChangeCallback = new StateUpdater(this.annualAmount, 12);
                ((VP) composer).h0(valueChangeCallback);
            }
            sB0 onValueChange = (sB0) valueChangeCallback;
            // Unlike the other callbacks, this one is keyed on no state: it is built once, when
            // the slot value from StringResolver.h is the sentinel.
            Object helperCallback = StringResolver.h((VP) composer, false, 675155871);
            if (helperCallback == empty) {
                helperCallback = new ResetActions(this.annualAmountHelper, 9);
                ((VP) composer).h0(helperCallback);
            }
            ActionCallback3 helperReset = (ActionCallback3) helperCallback;
            ((VP) composer).q(false);
            ((VP) composer).X(675164234);
            // amountReset follows the same rule as onValueChange, keyed on annualAmount, with 10
            // as the second ResetActions argument.
            boolean amountChangedAgain = ((VP) composer).f(this.annualAmount);
            Object amountCallback = ((VP) composer).N();
            if (amountChangedAgain || amountCallback == empty) {
                amountCallback = new ResetActions(this.annualAmount, 10);
                ((VP) composer).h0(amountCallback);
            }
            ActionCallback3 amountReset = (ActionCallback3) amountCallback;
            ((VP) composer).q(false);

            // Passes cR1.d the amount value, the change and reset callbacks, the optional clear
            // action and label, the field label, helper text, info label and InputOptions; the
            // remaining nulls and trailing ints are forwarded as they stand.
            cR1.d(value, null, false, onValueChange, null, clearAction, label, annualLabel, helperReset, infoLabel, helperText, null, true, amountRange, null, amountReset, null, (VP) composer, 100663296, 3456, 83990);
            // The button box is tagged "button" through FragmentTransactions.B and given width
            // fraction 1.0f.
            Modifier2 buttonModifier = androidx.compose.foundation.layout.c.e(FragmentTransactions.B((VP) composer, true, true, ModifierCompanion.k, "button"), 1.0f);
            MeasurePolicy2 buttonPolicy = Gr.e(horizontalAlignment, false);
            int buttonKeyHash = ((VP) composer).P;
            dP1 buttonLocalScope = ((VP) composer).m();
            Modifier2 buttonMaterialized = CoroutineLauncher.S((VP) composer, buttonModifier);
            ((VP) composer).b0();
            if (((VP) composer).O) {
                ((VP) composer).l(factory);
            } else {
                ((VP) composer).k0();
            }
            ComposeApplier.emitNode$animation_core_release(buttonPolicy, (VP) composer, ThemeTokens.g);
            ComposeApplier.emitNode$animation_core_release(buttonLocalScope, (VP) composer, ThemeTokens.f);
            if (((VP) composer).O || !Intrinsics.areEqual(((VP) composer).N(), buttonKeyHash)) {
                StringUtils.v(buttonKeyHash, (VP) composer, buttonKeyHash, ThemeTokens.j);
            }
            ComposeApplier.emitNode$animation_core_release(buttonMaterialized, (VP) composer, ThemeTokens.d);
            // A medium primary button labelled with the "avanti" string; its ContinueAction
            // receives the fund selector, onBack, onNext, context, annualAmount and errorState.
            SirioButtonDefaults.d(ButtonSize.Medium, ButtonStyle2.Primary, null, AppUiUtils.getStringResource(R.string.avanti, (VP) composer), null, false, null, new ContinueAction(this.fundSelector, this.onBack, this.onNext, this.context, this.annualAmount, this.errorState), (VP) composer, 54, 244);

            ((VP) composer).q(true);
            ((VP) composer).q(false);
        } else {
            ((VP) composer).R();
        }

        return Unit.INSTANCE;
    }
}
