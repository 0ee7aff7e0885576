package app.core

import android.util.Log
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * The cast session with the TV app: once started or resumed, messages on the smart-TV namespace go
 * to the login view model and the association starts; once ended, the TV counts as disconnected.
 */
class SmartTvSessionListener(val owner: SmartTvLoginViewModel) : SessionManagerListener<Session> {
    private fun attach(session: Session) {
        val castSession = session as CastSession
        owner.castSession = castSession
        castSession.setMessageReceivedCallbacks("urn:x-cast:it.inps.app.tvsmart", CastMessageListener(owner))
        owner.startAssociation()
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        Log.d("SessionManagerListener", "onSessionStarted: $sessionId")
        attach(session)
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        Log.d("SessionManagerListener", "onSessionResumed: $wasSuspended")
        attach(session)
    }

    override fun onSessionEnded(session: Session, error: Int) {
        owner.castSession = null
        owner.onDisconnected()
    }

    override fun onSessionStarting(session: Session) {}
    override fun onSessionStartFailed(session: Session, error: Int) {}
    override fun onSessionEnding(session: Session) {}
    override fun onSessionResuming(session: Session, sessionId: String) {}
    override fun onSessionResumeFailed(session: Session, error: Int) {}
    override fun onSessionSuspended(session: Session, reason: Int) {}
}
