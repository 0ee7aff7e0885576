/*
 * Backs the services home screen with three observable flows: two lists starting empty and a
 * loading flag starting false, each exposed through a read-only view. Construction starts a
 * coroutine in the view-model scope that works on this instance, then writes false under the key
 * isServiziHomePrimoAvvio in the default shared preferences. parseXml reads a services XML stream
 * with SAX and returns the list its handler collected.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class ServiziHomeViewModel extends ViewModel {
    public final Context context;
    public final String tag;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateFlowHolder;
    public final MutableStateFlow itemsFlow;
    public final StateFlow itemsFlowHolder;
    public final MutableStateFlow loadingFlow;
    public final StateFlow loadingFlowHolder;

    public ServiziHomeViewModel(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        // The tag is the class's simple name, ServiziHomeViewModel.
        String simpleName = ServiziHomeViewModel.class.getSimpleName();
        this.tag = simpleName;
        // Both list flows start from the same immutable empty list, so replacing a flow's value is
        // the only way to change its contents.
        List emptyList = Collections.emptyList();
        MutableStateFlow statesSource = StateFlowKt.MutableStateFlow(emptyList);
        this.stateFlow = statesSource;
        this.stateFlowHolder = FlowKt.asStateFlow(statesSource);
        MutableStateFlow itemsSource = StateFlowKt.MutableStateFlow(emptyList);
        this.itemsFlow = itemsSource;
        this.itemsFlowHolder = FlowKt.asStateFlow(itemsSource);
        MutableStateFlow loadingSource = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingFlow = loadingSource;
        this.loadingFlowHolder = FlowKt.asStateFlow(loadingSource);
        // The coroutine starts before the preference write below and runs in the view-model scope,
        // so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new MergeListsCoroutine(this, null));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context2);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // The flag is written as false on every construction. apply stores it in memory at once
        // and writes it to disk in the background.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isServiziHomePrimoAvvio", false);
        editor.apply();
    }

    /**
     * Static helper that takes the view model only to reject null. It consumes and closes the
     * stream whether parsing succeeds or throws, and returns the handler's services list once the
     * whole document has been read.
     */
    public static final ArrayList parseXml(ServiziHomeViewModel serviziHomeViewModel, InputStream inputStream) throws IOException, ParserConfigurationException, SAXException {
        serviziHomeViewModel.getClass();
        ArrayList services;
        // Both the reader and the stream are closed, passing along the failure that ended parsing.
        try {
            // Characters are decoded with the platform default charset, which is UTF-8 on Android.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            try {
                InputSource inputSource = new InputSource(inputStreamReader);
                // A fresh parser is made for each call, so concurrent calls share no reader state.
                XMLReader xMLReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                // External entities are never resolved.
                xMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                ServiceXmlHandler2 serviceXmlHandler2 = new ServiceXmlHandler2();
                xMLReader.setContentHandler(serviceXmlHandler2);
                xMLReader.parse(inputSource);
                services = serviceXmlHandler2.services;
            } catch (Throwable th) {
                // The original failure is rethrown after closing, and a failure while closing is
                // attached to it rather than replacing it.
                CloseableKt.closeFinally(inputStreamReader, th);
                throw th;
            }
            CloseableKt.closeFinally(inputStreamReader, null);
        } catch (Throwable th) {
            CloseableKt.closeFinally(inputStream, th);
            throw th;
        }
        CloseableKt.closeFinally(inputStream, null);
        return services;
    }
}
