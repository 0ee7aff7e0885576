package it.inps.servizi.statopratichegdp.viewmodel;

import android.app.Application;

import it.inps.servizi.statopratichegdp.model.Pratica;
import it.inps.servizi.statopratichegdp.model.PraticaVacanzaStudioVO;

import common.DettaglioPraticaGdpLoad;
import o.GY;
import o.XV;
import o.Zb1;
import o.fa;
import o.la1;
import o.mc;
import o.tg0;
import o.uw1;
import o.wj1;

public final class DettaglioPraticaGdpViewModel extends mc {

    public PraticaVacanzaStudioVO praticaVacanzaStudio;

    public final String tag = DettaglioPraticaGdpViewModel.class.getSimpleName();

    public final uw1 _uiState = la1.i(new DettaglioPraticaGdpState(false, null, false, null, null, null, 63, null));
    public final Zb1 uiState = new Zb1(_uiState);

    public final Pratica pratica;

    public DettaglioPraticaGdpViewModel(Application application, wj1 savedStateHandle) {
        super(application);
        tg0 gson = new tg0();
        String json = (String) savedStateHandle.b("pratica");
        // A missing "pratica" entry is parsed as an empty string, not passed on as null.
        pratica = (Pratica) gson.d(XV.m(json == null ? "" : json), new DettaglioPraticaGdpViewModel$1().b);

        // Loading starts from the constructor, after pratica has already been assigned.
        la1.H(fa.M(this), GY.c, null, new DettaglioPraticaGdpLoad(this, null), 2);
    }
}
