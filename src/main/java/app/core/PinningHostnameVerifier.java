/*
 * Accepts a TLS session only when a wrapped HostnameVerifier accepts it and the issuer of the
 * peer's first certificate matches one of three fixed names exactly. If allowKnownHosts or
 * allowTestHosts is set, two fixed host names skip the issuer check and need only pass the wrapped
 * verifier. debugLogging only adds a log line with the issuer name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.security.cert.X509Certificate;

public final class PinningHostnameVerifier implements HostnameVerifier {
    public final HostnameVerifier delegate;
    public final boolean allowKnownHosts;
    /**
     * Has the same effect as allowKnownHosts, because verify only tests the two flags together.
     */
    public final boolean allowTestHosts;
    public final boolean debugLogging;

    public PinningHostnameVerifier(HostnameVerifier hostnameVerifier, boolean allowKnownHosts, boolean allowTestHosts, boolean debugLogging) {
        this.delegate = hostnameVerifier;
        this.allowKnownHosts = allowKnownHosts;
        this.allowTestHosts = allowTestHosts;
        this.debugLogging = debugLogging;
    }

    @Override
    public final boolean verify(String host, SSLSession sslSession) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(sslSession, "sslSession");
        // With either flag set, a session for one of the fixed hosts is accepted when it is valid for that host.
        if (this.allowKnownHosts || this.allowTestHosts) {
            // If this shortcut fails, the wrapped verifier is consulted again below for the same
            // host.
            if (isFixedHost(host) && this.delegate.verify(host, sslSession)) {
                return true;
            }
        }
        HostnameVerifier hostnameVerifier = this.delegate;
        if (hostnameVerifier.verify(host, sslSession)) {
            try {
                // Index 0 is the peer's own certificate. An empty chain or an unverified peer
                // throws here and is rethrown as RuntimeException instead of returning false.
                X509Certificate x509Certificate = sslSession.getPeerCertificateChain()[0];
                if (this.debugLogging) {
                    Log.d("PinningHostnameVerifier", "CERT IssuerDN-> " + x509Certificate.getIssuerDN().getName());
                }
                // Only certificates issued by one of these CAs are accepted.
                if (!"CN=Actalis Organization Validated Server CA G3,O=Actalis S.p.A.,L=Ponte San Pietro,ST=Bergamo,C=IT".equals(x509Certificate.getIssuerDN().getName()) && !"CN=GTS CA 1D4,O=Google Trust Services LLC,C=US".equals(x509Certificate.getIssuerDN().getName()) && !"CN=TI Trust Technologies OV CA,O=TI Trust Technologies S.R.L.,L=Pomezia,ST=Roma,C=IT".equals(x509Certificate.getIssuerDN().getName())) {
                    // The comparison is exact string equality, so a name that differs only in
                    // formatting is rejected.
                    return false;
                }
                return true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    private static boolean isFixedHost(String host) {
        return "primary-gateway.example".equalsIgnoreCase(host) || "secondary-gateway.example".equalsIgnoreCase(host);
    }
}
