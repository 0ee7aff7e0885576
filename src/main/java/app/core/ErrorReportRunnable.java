/*
 * Builds an ErrorInfo and passes it to the listener held by the binding. A non-null error body
 * supplies the name and message, and its name defaults to "error". Otherwise the HTTP result
 * supplies the message and time under the name "http error".
 */
package app.core;

import java.util.Map;

public final class ErrorReportRunnable implements Runnable {
    public final FragmentAppointmentDetailBinding callbackHolder;
    public final Map errorBody;
    public final long timestamp;
    public final HttpResult response;

    public ErrorReportRunnable(FragmentAppointmentDetailBinding callbackHolder, Map errorBody, long timestamp, HttpResult response) {
        this.callbackHolder = callbackHolder;
        this.errorBody = errorBody;
        this.timestamp = timestamp;
        this.response = response;
    }

    @Override
    public final void run() {
        ErrorInfo error;
        Map map = this.errorBody;
        if (map != null) {
            String name = (String) map.get("name");
            if (name == null) {
                name = "error";
            }
            // This branch uses the timestamp given to the constructor, while the HTTP branch takes
            // the response's own time.
            error = new ErrorInfo(name, (String) map.get("message"), this.timestamp);
        } else {
            HttpResult response = this.response;
            // getClass serves as a null check, so with both errorBody and response null this
            // throws before the listener is called.
            response.getClass();
            error = new ErrorInfo("http error", response.message, response.time);
        }
        ((ErrorListener) this.callbackHolder.listener).onError(error);
    }
}
