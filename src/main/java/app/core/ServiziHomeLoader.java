/*
 * Coroutine body that loads a saved list from shared preferences; each invoke builds a fresh
 * instance through create and runs it at once.
 */
package app.core;

import it.inps.mobile.app.home.viewmodel.ServiziHomeListType;

import java.util.List;

import androidx.preference.PreferenceManager;
import com.google.gson.Gson;
import java.util.Collections;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the "servizi_home" string from the default preferences and decodes it as a list.
 */
public final class ServiziHomeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the context whose default preferences are read.
     */
    public final ServiziHomeViewModel repository;

    public ServiziHomeLoader(ServiziHomeViewModel servizioRichiestaViewModel, Continuation continuation) {
        super(2, continuation);
        repository = servizioRichiestaViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument; only the continuation and repository carry over.
        return ((ServiziHomeLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServiziHomeLoader(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result is a failure; otherwise the body runs to completion
        // without suspending.
        ResultKt.throwOnFailure(obj);
        // A missing key yields an empty string, which Gson decodes to null rather than failing.
        String string = PreferenceManager.getDefaultSharedPreferences(repository.context).getString("servizi_home", "");
        Gson jsonMapper = new Gson();
        // ServiziHomeListType supplies the generic list type for Gson; malformed JSON throws from
        // fromJson and reaches the caller.
        List list = (List) jsonMapper.fromJson(string, new ServiziHomeListType().getType());
        // A null decoded list falls back to an empty list, so callers never receive null.
        return list == null ? Collections.emptyList() : list;
    }
}
