/*
 * AsyncTask that sends a pre-cancellation request for a booking slot and then returns the user to
 * the previous screen. onPreExecute shows progress on the owning ConfermaPrenotSlotViewModel and
 * resets the XML handler; doInBackground posts the fiscal code and slot id from values to the view
 * model's endpoint with its credentials, session token and options, then parses the reply unless
 * cancelled. Each failure is logged to Log and to Timber as one screen, endpoint, response and
 * exception line rather than rethrown. onPostExecute hides progress and calls navigateBack
 * whatever the outcome.
 */
package app.core;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import it.inps.mobile.app.model.Segnalazione;

import java.io.IOException;
import java.util.HashMap;

import app.core.iB0;

import org.xml.sax.SAXException;

import unnamed.LogAppender;

public final class PreCancelSlotTask extends AsyncTask {
    public final iB0 navigateBack;
    public final ConfermaPrenotSlotViewModel this$0;
    /**
     * values[0] is sent as codiceFiscale and values[1] as idSlotPrenotazione, so the array needs
     * at least two entries.
     */
    public final String[] values;
    /**
     * Raw reply text; reset to an empty string after an IOException or a generic exception, but
     * kept after a SAXException.
     */
    public String response;
    /**
     * Filled by parseXml when the reply parses; a new instance replaces it in onPreExecute before
     * the run.
     */
    public DefaultXmlHandler handler;
    /**
     * Replaced by the XmlResponseHandler result when the first parse throws SAXException.
     */
    public Segnalazione segnalazione;
    
    public PreCancelSlotTask(final ConfermaPrenotSlotViewModel this$0, final Context context, final String[] values, final iB0 navigateBack) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigateBack, "navigateBack");
        this.this$0 = this$0;
        this.values = values;
        this.navigateBack = navigateBack;
        this.handler = new DefaultXmlHandler(0);
        this.segnalazione = new Segnalazione();
    }
    
    @Override
    public final Object doInBackground(final Object[] array) {
        // The params array is only cast and null-checked; its contents are never read.
        final LG2[] params = (LG2[])array;
        final String[] values = this.values;
        Intrinsics.checkNotNullParameter(params, "params");
        final ConfermaPrenotSlotViewModel this$0 = this.this$0;
        final String endpoint = this$0.endpoint;
        final String tag = this$0.tag;
        Log.d(tag, "doInBackground");
        try {
            // lets the checked exceptions below be caught
            if (false) {
                throw (IOException)null;
            }
            if (false) {
                throw (SAXException)null;
            }
            // Cancellation is checked before the post and again before parsing, so a cancel during
            // the post skips parsing.
            if (!this.isCancelled()) {
                final HashMap hashMap = new HashMap();
                hashMap.put("codiceFiscale", values[0]);
                hashMap.put("idSlotPrenotazione", values[1]);
                Timber.i(LogEntry.build(tag + "/PreCancellaSlotTask codiceFiscale: " + values[0] + " idSlotPrenotazione: " + values[1], endpoint, null, null));
                // Blocks this background thread until the form post returns its text.
                this.response = InpsHttpClient.postForm(endpoint, hashMap, this$0.credentials, this$0.sessionToken, this$0.requestOptions);
                if (!this.isCancelled()) {
                    InpsHttpClient.parseXml(this.response, this.handler);
                }
            }
        }
        catch (final IOException ex) {
            // On I/O failure the response is cleared, so the logged line carries an empty response
            // field.
            this.response = "";
            Log.e(tag, "IOException", ex);
            final Timber.Tree analytics = Timber.Forest;
            final String screen = ComposeNodeUpdater.concat(tag, "/PreCancellaSlotTask");
            final String response = this.response;
            final String responseText = response == null ? "" : response;
            final String message = ex.getMessage();
            final String exceptionText = message == null ? "" : message;
            final StringBuilder builder = MessageBuilder.checkedBuilder(screen, "screen", endpoint, "endpointOrUrl", "screen;");
            LogAppender.appendAll(builder, screen, "|endpoint;", endpoint, "|response;");
            analytics.e(MessageBuilder.appendAndBuild(builder, responseText, "|exception;", exceptionText));
        }
        catch (final SAXException ex) {
            try {
                final XmlResponseHandler responseHandler = new XmlResponseHandler();
                // If this second parse also throws, the inner catch logs that exception instead of
                // the description.
                InpsHttpClient.parseXml(this.response, responseHandler);
                this.segnalazione = responseHandler.segnalazione;
                final Timber.Tree analytics = Timber.Forest;
                final String screen = tag + "/PreCancellaSlotTask";
                String response = this.response;
                if (response == null) {
                    response = "";
                }
                final String descrizione = this.segnalazione.getDescrizione();
                Intrinsics.checkNotNullParameter(screen, "screen");
                Intrinsics.checkNotNullParameter(endpoint, "endpointOrUrl");
                Intrinsics.checkNotNullParameter(descrizione, "exception");
                // For tag T, endpoint E, response R and description D this logs
                // screen;T/PreCancellaSlotTask|endpoint;E|response;R|exception;D.
                analytics.e("screen;" + screen + "|endpoint;" + endpoint + "|response;" + response + "|exception;" + descrizione);
            }
            catch (final Exception ex2) {
                Log.e(tag, "Exception", ex2);
                final Timber.Tree analytics = Timber.Forest;
                final String screen = ComposeNodeUpdater.concat(tag, "/PreCancellaSlotTask");
                final String response = this.response;
                final String responseText = response == null ? "" : response;
                final String message = ex2.getMessage();
                final String exceptionText = message == null ? "" : message;
                final StringBuilder builder = MessageBuilder.checkedBuilder(screen, "screen", endpoint, "endpointOrUrl", "screen;");
                LogAppender.appendAll(builder, screen, "|endpoint;", endpoint, "|response;");
                analytics.e(MessageBuilder.appendAndBuild(builder, responseText, "|exception;", exceptionText));
            }
            // Runs after either inner branch, so a SAX failure writes two Timber error lines: one
            // from the inner branch, one with the SAX message.
            Log.e(tag, "SAXException", ex);
            final Timber.Tree analytics = Timber.Forest;
            final String screen = ComposeNodeUpdater.concat(tag, "/PreCancellaSlotTask");
            final String response = this.response;
            final String responseText = response == null ? "" : response;
            final String message = ex.getMessage();
            final String exceptionText = message == null ? "" : message;
            final StringBuilder builder = MessageBuilder.checkedBuilder(screen, "screen", endpoint, "endpointOrUrl", "screen;");
            LogAppender.appendAll(builder, screen, "|endpoint;", endpoint, "|response;");
            analytics.e(MessageBuilder.appendAndBuild(builder, responseText, "|exception;", exceptionText));
        }
        catch (final Exception ex) {
            // Any other exception clears the response and logs the same line shape with its
            // message, or an empty string when it has none.
            this.response = "";
            Log.e(tag, "Exception", ex);
            final Timber.Tree analytics = Timber.Forest;
            final String screen = ComposeNodeUpdater.concat(tag, "/PreCancellaSlotTask");
            final String response = this.response;
            final String responseText = response == null ? "" : response;
            final String message = ex.getMessage();
            final String exceptionText = message != null ? message : "";
            final StringBuilder builder = MessageBuilder.checkedBuilder(screen, "screen", endpoint, "endpointOrUrl", "screen;");
            LogAppender.appendAll(builder, screen, "|endpoint;", endpoint, "|response;");
            analytics.e(MessageBuilder.appendAndBuild(builder, responseText, "|exception;", exceptionText));
        }
        // The result is always Unit.INSTANCE, so success and failure look the same to onPostExecute.
        return Unit.INSTANCE;
    }
    
    @Override
    public final void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after a cancel, so this path only logs and
        // neither hides progress nor calls navigateBack.
        super.onCancelled();
        Log.d(this.this$0.tag, "onCancelled");
    }
    
    @Override
    public final void onPostExecute(final Object o) {
        super.onPostExecute(o);
        final ConfermaPrenotSlotViewModel this$0 = this.this$0;
        Log.d(this$0.tag, "onPostExecute");
        // Progress is hidden before navigating back, on success and on failure alike, since
        // doInBackground returns the same value either way.
        ConfermaPrenotSlotViewModel.hideProgress(this$0);
        this.navigateBack.invoke();
    }
    
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        final ConfermaPrenotSlotViewModel this$0 = this.this$0;
        Log.d(this$0.tag, "onPreExecute");
        // Shows progress on the view model on the main thread before the background work starts.
        ConfermaPrenotSlotViewModel.showProgress(this$0);
        this.handler = new DefaultXmlHandler(0);
    }
}
