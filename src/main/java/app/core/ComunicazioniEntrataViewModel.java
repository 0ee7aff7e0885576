package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataState;

import java.util.List;

/**
 * Screen state for incoming communications. Loading starts as soon as the object is built.
 */
public final class ComunicazioniEntrataViewModel extends ViewModelResult {
    public final Context context;
    public final String cookies;
    public List items;
    public final String servizio;
    public final MutableStateCell stateFlow;
    public final ViewModelStateHolder stateHolder;
    public final String tag;
    public final String urlSgw;

    public ComunicazioniEntrataViewModel(Context context, String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "cookies");
        Intrinsics.checkNotNullParameter(str2, "urlSgw");
        Intrinsics.checkNotNullParameter(str3, "servizio");
        Intrinsics.checkNotNullParameter(str4, "metodo");
        this.context = context;
        this.cookies = str;
        this.urlSgw = str2;
        this.servizio = str3;
        this.tag = AttachmentRepository.class.getSimpleName();
        MutableStateCell initialState = CoroutineLauncher.mutableStateFlow(new ComunicazioniEntrataState(false, null, null, false, false, false, 63, null));
        this.stateFlow = initialState;
        this.stateHolder = new ViewModelStateHolder(initialState);
        // The load task starts from the constructor, so every field it reads must be assigned
        // above this line. Moving the call earlier would expose unset fields.
        new ScreenLoadTask(this).execute(new Unit[0]);
    }
}
