/*
 * Completes an RpcCall from token state updates: a usable token becomes the call's result, and an
 * error becomes its exception.
 */
package app.core;

public final class TokenResultHandler implements TokenStateListener {
    public final RpcCall $source;
    public final TokenUtils this$0;

    public TokenResultHandler(TokenUtils tokenUtils, RpcCall rpcCall) {
        this.this$0 = tokenUtils;
        this.$source = rpcCall;
    }

    @Override
    public final boolean handleToken(InstallationEntry token) {
        // Returns false and sets nothing unless the status equals 4 and the token has not expired.
        if (token.registrationStatus != 4 || this.this$0.isAuthTokenExpired(token)) {
            return false;
        }
        String authToken = token.authToken;
        if (authToken == null) {
            throw new NullPointerException("Null token");
        }
        InstallationTokenResult installationTokenResult = new InstallationTokenResult(authToken, token.expiresIn, token.tokenCreationTimestamp);
        this.$source.setResult(installationTokenResult);
        return true;
    }

    @Override
    public final boolean handleError(Exception e) {
        // Errors are always reported as handled.
        this.$source.setException(e);
        return true;
    }
}
