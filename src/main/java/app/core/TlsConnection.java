/*
 * Starts a TLS handshake over a socket that is already open. The engine comes from the first
 * EngineConfigurator in engines that returns one, and then every configurator configures it for
 * the request, host and port. The request's spdykey property picks the handshake callback, and the
 * same callback is also wrapped as the socket's closed callback.
 */
package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;

public abstract class TlsConnection extends SocketMiddleware {
    public ArrayList engines;

    public final void connectTls(final AsyncSocketHandle mTlsConnection, final SocketRequestData data, Uri mTlsServer, int port, final ConnectCallback mConnectCallback) {
        String mTlsProtoKey = mTlsServer.getHost();
        final String mTlsSpdyHost = mTlsServer.getHost();
        SSLContext orCreateSslCtx = SslSocketWrapper.DEFAULT_SSL_CONTEXT;
        ArrayList configurators = this.engines;
        SSLEngine sSLEngine = null;
        // The order of engines matters, because creation stops at the first configurator that
        // returns a non-null engine.
        for (EngineConfigurator configurator : (ArrayList<EngineConfigurator>) configurators) {
            sSLEngine = configurator.createEngine(orCreateSslCtx, mTlsSpdyHost, port);
            if (sSLEngine != null) {
                break;
            }
        }
        for (EngineConfigurator configurator : (ArrayList<EngineConfigurator>) configurators) {
            configurator.configureEngine(sSLEngine, data, mTlsSpdyHost, port);
        }
        // The cast requires the running instance to be a SpdyMiddleware.
        SpdyMiddleware spdyMiddleware = (SpdyMiddleware) this;
        final String str = (String) ((Hashtable) data.request.properties).get("spdykey");
        // Without a spdykey the callback only wraps mConnectCallback; with one it also gets the
        // middleware, the request data and the key.
        HandshakeCallback callback = str == null ? new SearchQueryListener(8, mConnectCallback) : new HandshakeLambda(spdyMiddleware, data, str, mConnectCallback, 4);
        SslSocketWrapper tlsClient = new SslSocketWrapper(mTlsConnection, mTlsProtoKey, sSLEngine, null);
        tlsClient.handshakeCallback = callback;
        mTlsConnection.setClosedCallback(new HomeBinding(7, callback));
        try {
            // An SSLException from starting the handshake or from handling its first status goes
            // to reportError instead of propagating.
            tlsClient.engine.beginHandshake();
            tlsClient.handleHandshakeStatus(tlsClient.engine.getHandshakeStatus());
        } catch (SSLException e) {
            tlsClient.reportError(e);
        }
    }

    public TlsConnection(ControllerHolder holder, String ipStr, int port) {
        super(holder, ipStr, port);
    }
}
