package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Exposes three state flows, each only through a read-only holder. A coroutine that merges lists
 * is started at construction.
 */
public final class ServiziHomeViewModel extends ViewModelResult {
    public final Context context;
    public final String tag;
    public final StateFlowSource stateFlow;
    public final ReadOnlyFlow stateFlowHolder;
    public final StateFlowSource itemsFlow;
    public final ReadOnlyFlow itemsFlowHolder;
    public final StateFlowSource loadingFlow;
    public final ReadOnlyFlow loadingFlowHolder;

    public ServiziHomeViewModel(Context context2) {
        RuntimeChecks.checkNotNullParameter(context2, "context");
        this.context = context2;
        String simpleName = ServiziHomeViewModel.class.getSimpleName();
        this.tag = simpleName;
        EmptyItems emptyList = EmptyItems.INSTANCE;
        // Both lists start empty and loading starts false.
        StateFlowSource statesSource = CoroutineLauncher.stateFlowOf(emptyList);
        this.stateFlow = statesSource;
        this.stateFlowHolder = new ReadOnlyFlow(statesSource);
        StateFlowSource itemsSource = CoroutineLauncher.stateFlowOf(emptyList);
        this.itemsFlow = itemsSource;
        this.itemsFlowHolder = new ReadOnlyFlow(itemsSource);
        StateFlowSource loadingSource = CoroutineLauncher.stateFlowOf(Boolean.FALSE);
        this.loadingFlow = loadingSource;
        this.loadingFlowHolder = new ReadOnlyFlow(loadingSource);
        // Launched in the scope tied to this view model.
        CoroutineLauncher.launchDefault(Coroutines2.scopeOf(this), null, null, new MergeListsCoroutine(this, null), 3);
        SharedPreferences preferences = ViewFinder.defaultPreferences(context2);
        RuntimeChecks.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = preferences.edit();
        // Every construction clears the first-launch flag. apply() writes to disk asynchronously.
        editor.putBoolean("isServiziHomePrimoAvvio", false);
        editor.apply();
    }

    /**
     * Parses the stream with a SAX reader and returns the handler's services list. The stream is
     * always closed, and malformed XML surfaces as SAXException.
     */
    public static final ArrayList parseXml(ServiziHomeViewModel serviziHomeViewModel, InputStream inputStream) throws IOException, ParserConfigurationException, SAXException {
        // Throws NullPointerException if the view model is null.
        serviziHomeViewModel.getClass();
        ArrayList services;
        // Both the reader and the stream are closed, passing along the failure that ended parsing.
        try {
            // With no charset given, the platform default is used, which is UTF-8 on Android.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            try {
                InputSource inputSource = new InputSource(inputStreamReader);
                XMLReader xMLReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                // External entities are never resolved.
                xMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                ServiceXmlHandler2 serviceXmlHandler2 = new ServiceXmlHandler2();
                xMLReader.setContentHandler(serviceXmlHandler2);
                xMLReader.parse(inputSource);
                services = serviceXmlHandler2.services;
            } catch (Throwable th) {
                BlendModeUtils.closeFinally(inputStreamReader, th);
                throw th;
            }
            // The reader is closed before the stream it wraps.
            BlendModeUtils.closeFinally(inputStreamReader, null);
        } catch (Throwable th) {
            BlendModeUtils.closeFinally(inputStream, th);
            throw th;
        }
        BlendModeUtils.closeFinally(inputStream, null);
        return services;
    }
}
