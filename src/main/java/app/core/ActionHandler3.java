/*
 * Declares two entry points, for events and for requests, with identical parameters.
 */
package app.core;

public interface ActionHandler3 extends Handler2 {
    Object handleEvent(Context2 context, Request3 request3, Callback2 callback);

    Object handleRequest(Context2 context, Request3 request3, Callback2 callback);
}
