package it.inps.mobile.app.home.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import shared.WebMeetingFlow;
import shared.WebMeetingProvider;

public final class HomeViewModel extends ViewModel {

    public final WebMeetingFlow hasWebMeetingState;
    private final Context appContext;
    private final String tag = "HomeViewModel";
    /** The home's loading and error (the quick downloads write them). */
    private final MutableStateFlow<HomeState> viewState = StateFlowKt.MutableStateFlow(new HomeState());
    /** The summary cards' texts, one flow per service code, made by the first card that shows it. */
    public final LinkedHashMap<String, StateFlow<String>> descriptionFlows = new LinkedHashMap<>();
    /** What each summary card's "Apri" hands its service (extra_data), kept by its loader. */
    public String cassettaPostaleParam = "";
    public String esitiDomandeNaspiParam = "";
    public String pagamentiECedoliniParam = "";
    public String eventiConguagliParam = "";
    public String statoDomandaPrefix = "";
    public String statoDomandaSuffix = "";

    public HomeViewModel(Context context) {
        super();
        this.appContext = context;
        // Exposes whether a web meeting exists as an observable flow.
        hasWebMeetingState = new WebMeetingFlow(new WebMeetingProvider(context, 22));
    }

    public final Context getContext() {
        return appContext;
    }

    public final String getTag() {
        return tag;
    }

    public final MutableStateFlow<HomeState> getViewState() {
        return viewState;
    }

    /**
     * Unboxing throws if the flow holds null, so it must always carry a Boolean.
     */
    public final boolean hasWebMeeting() {
        return this.hasWebMeetingState.getValue().booleanValue();
    }
}
