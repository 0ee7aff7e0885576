package it.inps.mobile.app.home.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.core.ServiceXmlHandler2;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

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
        return ((Boolean) this.hasWebMeetingState.getValue()).booleanValue();
    }

    /**
     * The services catalogue: the bundled list or the downloaded listaServizi.xml, as the boolean
     * resource says. A missing file or malformed XML yields an empty list.
     */
    public final List<Servizio> services() {
        Context context = appContext;
        try {
            // A boolean resource chooses between the bundled raw list and a file in app storage.
            InputStream inputStream;
            if (context.getResources().getBoolean(R.bool.lista_servizi_internal)) {
                Log.d("ServiziViewModel", "Apertura lista servizi locale");
                inputStream = context.getResources().openRawResource(R.raw.lista_servizi);
            } else {
                Log.d("ServiziViewModel", "Apertura lista servizi remota");
                inputStream = context.openFileInput("listaServizi.xml");
            }
            InputSource inputSource = new InputSource(new InputStreamReader(inputStream));
            XMLReader parser = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            ServiceXmlHandler2 xmlHandler = new ServiceXmlHandler2();
            parser.setContentHandler(xmlHandler);
            parser.parse(inputSource);
            return new ArrayList<>(xmlHandler.services);
        } catch (Exception exception) {
            return new ArrayList<>();
        }
    }
}
