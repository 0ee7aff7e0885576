/*
 * Coroutine body that reports appointment info for a ResponseRepository: it writes an info line
 * with service, method and parameters to Timber, then posts the same three values as a form to the
 * repository endpoint with its credentials, session token and options. The post's reply is
 * discarded and LG2.a is returned.
 */
package app.core;

import timber.log.Timber;

import java.util.HashMap;

import app.core.Gb;
import app.core.LG2;
import app.core.iU;
import app.core.rV;
import app.core.sV;
import app.core.tw2;
import app.core.vB0;

public final class SendAppointmentInfoCoroutine extends tw2 implements vB0 {
    public final ResponseRepository $this_sendAppointmentInfo;
    
    public SendAppointmentInfoCoroutine(final ResponseRepository $this_sendAppointmentInfo, final iU continuation) {
        super(2, continuation);
        this.$this_sendAppointmentInfo = $this_sendAppointmentInfo;
    }
    
    @Override
    public final Object h(final Object o, final Object o2) {
        // Builds a fresh instance through n and runs its body at once with LG2.a, returning LG2.a
        // rather than the body's result.
        final SendAppointmentInfoCoroutine coroutine = (SendAppointmentInfoCoroutine)this.n((rV)o, (iU)o2);
        final LG2 unit = LG2.a;
        coroutine.q(unit);
        return unit;
    }
    
    @Override
    public final iU n(final Object o, final iU continuation) {
        // Copies only the repository reference; the first argument is not used.
        return new SendAppointmentInfoCoroutine(this.$this_sendAppointmentInfo, continuation);
    }
    
    @Override
    public final Object q(final Object o) {
        final sV coroutine_SUSPENDED = sV.COROUTINE_SUSPENDED;
        Gb.t(o);
        final Timber.Tree analytics = Timber.Forest;
        final ResponseRepository repository = this.$this_sendAppointmentInfo;
        final StringBuilder builder = StringFormatter.concatStrings(repository.tag, "/Servizio: ");
        final StringBuilder builder1 = builder.append(repository.serviceName).append(" Metodo: ");
        // Assembles the log text from tag, service name and method name, then the fixed
        // idAppuntamento;|idGestioneSportello; prefix and appointmentParams.
        final String message = MessageBuilder.appendAndBuild(builder1, repository.methodName, " Parametri: idAppuntamento;|idGestioneSportello;", repository.appointmentParams);
        analytics.i(LogEntry.build(message, StringDefaults.getStringOrNd(null, repository.endpoint), null, null));
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final HashMap hashMap2 = hashMap;
        hashMap2.put("Servizio", repository.serviceName);
        hashMap2.put("Metodo", repository.methodName);
        // Parametri carries that same prefix followed by appointmentParams, matching the logged
        // text.
        hashMap2.put("Parametri", "idAppuntamento;|idGestioneSportello;" + repository.appointmentParams);
        // A plain blocking call with no suspension point; any exception it throws propagates out
        // of q.
        InpsHttpClient.postForm(repository.endpoint, hashMap2, repository.credentials, repository.sessionToken, repository.requestOptions);
        return LG2.a;
    }
}
