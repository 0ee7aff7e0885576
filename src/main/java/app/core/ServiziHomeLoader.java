package app.core;

import it.inps.mobile.app.home.viewmodel.PersonalizzaHomeViewModel$getServiziHomeList$2$1;

import java.util.List;

import app.core.GQ1;
import app.core.Gb;
import app.core.LG2;
import app.core.No1;
import app.core.iU;
import app.core.po0;
import app.core.rV;
import app.core.sV;
import app.core.tw2;
import app.core.vB0;

/**
 * Reads the "servizi_home" string through GQ1.r and decodes it as a list.
 */
public final class ServiziHomeLoader extends tw2 implements vB0 {
    public final ServiziHomeViewModel repository;

    public ServiziHomeLoader(ServiziHomeViewModel servizioRichiestaViewModel, iU continuation) {
        super(2, continuation);
        repository = servizioRichiestaViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ServiziHomeLoader) n((rV) obj, (iU) obj2)).q(LG2.a);
    }

    @Override
    public final iU n(Object obj, iU continuation) {
        // Each call builds a fresh loader bound to the same view model.
        return new ServiziHomeLoader(repository, continuation);
    }

    @Override
    public final Object q(Object obj) {
        sV coroutineSingletons = sV.COROUTINE_SUSPENDED;
        // Never suspends: reads and decodes in a single pass.
        Gb.t(obj);
        String string = GQ1.r(repository.context).getString("servizi_home", "");
        No1 jsonMapper = new No1();
        List list = (List) jsonMapper.e(string, new PersonalizzaHomeViewModel$getServiziHomeList$2$1().getType());
        // A null decoded list falls back to po0.k, so callers never receive null.
        return list == null ? po0.k : list;
    }
}
