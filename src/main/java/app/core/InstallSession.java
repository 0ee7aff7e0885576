package app.core;

/**
 * The install session a service launch is waiting for: its id is set when the install request is
 * accepted, and status updates of other sessions are ignored.
 */
public final class InstallSession {
    public int sessionId;
}
