package it.inps.mobile.app.home.presentation.categorie.viewmodel;

import android.content.Context;
import android.util.Log;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import shared.BaseViewModel;
import shared.CollectionUtils;
import shared.DefaultDispatcher;
import shared.RuntimeChecks;
import shared.ServiziDefaults;
import shared.ServizioItemMapper;
import shared.ServizioUtils;
import shared.ServizioXmlHandler;
import shared.StateHolder;
import shared.StateUtils;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Builds this area's service list once, in the constructor. Nothing shown here reloads it later.
 */
public final class AreaSostegniSussidiViewModel extends BaseViewModel {

    public final StateHolder state;

    public AreaSostegniSussidiViewModel(Context context) {
        super();
        this.state = StateUtils.createStateFlow(new AreaSostegniSussidiState(null, 1, null), DefaultDispatcher.DEFAULT);
        // Read before parsing, so the published state is the initial state with only the items
        // replaced.
        AreaSostegniSussidiState currentState = (AreaSostegniSussidiState) state.getValue();
        List servizi;
        try {
            // The service list comes either from the bundled resource or from the downloaded file
            InputStream stream;
            if (context.getResources().getBoolean(R.bool.lista_servizi_internal)) {
                Log.d("AreaSostegniSussidiVM", "Apertura lista servizi locale");
                stream = context.getResources().openRawResource(R.raw.lista_servizi);
            } else {
                Log.d("AreaSostegniSussidiVM", "Apertura lista servizi remota");
                stream = context.openFileInput("listaServizi.xml");
            }
            InputStreamReader reader = new InputStreamReader(stream);
            InputSource source = new InputSource(reader);
            XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            ServizioXmlHandler handler = new ServizioXmlHandler();
            xmlReader.setContentHandler(handler);
            xmlReader.parse(source);
            servizi = handler.servizi;
            ServizioUtils.checkList(servizi);
        } catch (Exception e) {
            servizi = ServiziDefaults.EMPTY;
        }
        Iterable iterable = (Iterable) servizi;
        ArrayList arrayList = new ArrayList();
        // Keeps only the services of this area's theme
        for (Object obj : iterable) {
            // The cast sits outside the try, so an element that is not a Servizio fails
            // construction. The theme id is compared as a string.
            if (RuntimeChecks.areEqual(((Servizio) obj).getTemaId(), "3")) {
                arrayList.add(obj);
            }
        }
        // Filtering keeps the file's order, and mapping runs only on the kept services.
        state.setValue(currentState.copy(CollectionUtils.mapItems(StateUtils.toImmutableList(arrayList), new ServizioItemMapper(15))));
    }
}
