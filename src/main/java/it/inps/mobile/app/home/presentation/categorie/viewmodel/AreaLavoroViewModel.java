/*
 * Loads the services for one category once, from the constructor, and publishes them through a
 * state flow. The XML comes either from a bundled raw resource or from a file in app storage,
 * depending on a boolean resource. It is parsed with SAX into ServiceXmlHandler2, and then only
 * the services with theme id "1" are kept. A missing file, an I/O error, bad XML or a null result
 * all fall back to an empty list, so the state is still set, with no services.
 */
package it.inps.mobile.app.home.presentation.categorie.viewmodel;

import android.content.Context;
import android.util.Log;

import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import androidx.lifecycle.ViewModel;
import app.core.ServiceXmlHandler2;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class AreaLavoroViewModel extends ViewModel {

    public final MutableStateFlow state;

    public AreaLavoroViewModel(Context context) {
        super();
        this.state = StateFlowKt.MutableStateFlow(new AreaLavoroState());
        // The initial state is copied at the end, so only its service list changes.
        AreaLavoroState currentState = (AreaLavoroState) state.getValue();
        List servizi;
        // Null until a source opens; the finally block closes it only if it was opened.
        InputStream stream = null;
        try {
            // The service list comes either from the bundled resource or from the downloaded file
            if (context.getResources().getBoolean(R.bool.lista_servizi_internal)) {
                Log.d("AreaLavoroVM", "Apertura lista servizi locale");
                stream = context.getResources().openRawResource(R.raw.lista_servizi);
            } else {
                Log.d("AreaLavoroVM", "Apertura lista servizi remota");
                stream = context.openFileInput("listaServizi.xml");
            }
            InputStreamReader reader = new InputStreamReader(stream);
            InputSource source = new InputSource(reader);
            XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            ServiceXmlHandler2 handler = new ServiceXmlHandler2();
            xmlReader.setContentHandler(handler);
            try {
                xmlReader.parse(source);
            } finally {
                // Closing the reader in its own finally releases it even when parse throws; any
                // IOException from the outer close of the stream is then ignored.
                reader.close();
            }
            servizi = handler.services;
            Intrinsics.checkNotNull(servizi);
        } catch (Exception e) {
            Log.e("AreaLavoroVM", "Errore nella lettura della lista servizi", e);
            // The filter loop below then adds nothing and the state gets an empty list.
            servizi = Collections.EMPTY_LIST;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        Iterable iterable = (Iterable) servizi;
        ArrayList arrayList = new ArrayList();
        // Keeps only the services of this area's theme
        for (Object obj : iterable) {
            // Null-safe comparison: for services tagged "1", "3", null, only the first is kept.
            if (Intrinsics.areEqual(((Servizio) obj).getTemaId(), "1")) {
                arrayList.add(obj);
            }
        }
        state.setValue(currentState.copy(CollectionsKt.toList(arrayList)));
    }
}
