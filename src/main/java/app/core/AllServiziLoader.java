/*
 * Builds the list of services that can be placed on the home screen. It runs as a coroutine body
 * that takes two arguments, the scope and the continuation. invoke creates a fresh instance bound
 * to the same view model and runs invokeSuspend. invokeSuspend opens the catalogue, parses it with
 * the view model's parseXml and keeps only the entries marked available for the custom home.
 */
package app.core;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the services catalogue (the bundled raw list when R.bool.lista_servizi_internal is set,
 * otherwise listaServizi.xml in the app's files) and keeps the services that may be placed on the
 * home. A catalogue that can't be read gives an empty list.
 */
public final class AllServiziLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServiziHomeViewModel repository;

    public AllServiziLoader(ServiziHomeViewModel serviziHomeViewModel, Continuation continuation) {
        super(2, continuation);
        repository = serviziHomeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AllServiziLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance keeps only the view model, so every run starts from its own fresh
        // state.
        return new AllServiziLoader(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        Context context = repository.context;
        List<Servizio> result = new ArrayList<>();
        try {
            InputStream inputStream = context.getResources().getBoolean(R.bool.lista_servizi_internal)
                    ? context.getResources().openRawResource(R.raw.lista_servizi)
                    : context.openFileInput("listaServizi.xml");
            for (Object item : ServiziHomeViewModel.parseXml(repository, inputStream)) {
                Servizio servizio = (Servizio) item;
                if (servizio.getAvailableForCustomHome()) {
                    result.add(servizio);
                }
            }
        } catch (Exception e) {
            // Any failure while opening or parsing discards the entries already kept, so the
            // caller gets either the whole filtered list or an empty one.
            result.clear();
        }
        return result;
    }
}
