/*
 * Coroutine body that marks feedback as sent when the submission outcome code is "OK", compared
 * ignoring case.
 */
package app.core;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import it.inps.servizi.instantfeedback.model.EsitoOperazione;
import it.inps.servizi.instantfeedback.model.InserimentoFeedback;
import it.inps.servizi.instantfeedback.viewmodel.FeedbackState;

public final class OutcomeCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackState $feedbackState;
    public final MutableState $isSend$delegate;

    public OutcomeCheck(FeedbackState feedbackState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$isSend$delegate = mutableState;
        this.$feedbackState = feedbackState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure is rethrown here before any state is read.
        ResultKt.throwOnFailure(obj);
        InserimentoFeedback inserimentoFeedback = this.$feedbackState.getInserimentoFeedback();
        EsitoOperazione esitoOperazione;
        // A missing feedback or outcome makes the code null, which never equals "OK", so the flag
        // stays unchanged; "ok" would match.
        if (StringsKt.equals((inserimentoFeedback == null || (esitoOperazione = inserimentoFeedback.getEsitoOperazione()) == null) ? null : esitoOperazione.getCodice(), "OK", true)) {
            // The state is only ever set to true here, never reset to false.
            this.$isSend$delegate.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OutcomeCheck(this.$feedbackState, this.$isSend$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per call and run straight through with Unit; the body never
        // suspends, so the result is always Unit.
        OutcomeCheck outcomeCheck = (OutcomeCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        outcomeCheck.invokeSuspend(unit);
        return unit;
    }
}
