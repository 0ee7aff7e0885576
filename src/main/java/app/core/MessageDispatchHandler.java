/*
 * A single Handler whose behaviour is chosen by the kind field fixed at construction. Kind 0
 * settles pending control-request callbacks held by a Wp1. Kinds 1 and 2 replace the list t of an
 * hq1 or Bq1 owner. Kinds 3 and 4 call into a Jq1 or Oq1. Any other kind hands a tr1 to the
 * current session of an mr1. On every message, owner is cast to the type its branch expects, so
 * the kind and owner given to a constructor must match. Codes a branch does not recognise are
 * dropped silently.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import app.core.Bq1;
import app.core.FA0;
import app.core.Jq1;
import app.core.Oq1;
import app.core.Wp1;
import app.core.Xq1;
import app.core.Zq1;
import app.core.hq1;
import app.core.ic1;
import app.core.mr1;
import app.core.nr1;
import app.core.tr1;
import app.core.y12;

public final class MessageDispatchHandler extends Handler {
    public final int kind;
    public final Object owner;

    /**
     * This constructor fixes kind 5, which takes the default branch.
     */
    public MessageDispatchHandler(mr1 sessionRegistry, Looper looper) {
        super(looper);
        this.kind = 5;
        this.owner = sessionRegistry;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int what = message.what;
                int requestId = message.arg1;
                Object obj = message.obj;
                Bundle peekData = message.peekData();
                Wp1 mr2Provider = (Wp1) this.owner;
                // Callbacks sit in owner's map j keyed by arg1. The entry is removed before it is
                // called, so each request is answered at most once. A reply whose id is not in the
                // map is logged and dropped.
                y12 controlCallback = (y12) mr2Provider.j.get(requestId);
                if (controlCallback == null) {
                    Log.w("MR2Provider", "Pending callback not found for control request.");
                    return;
                }
                mr2Provider.j.remove(requestId);
                // what 3 passes obj to b as a Bundle. what 4 passes the "error" string from the
                // message data (null if there is none) plus obj to a. Other codes remove the
                // callback without calling it.
                if (what == 3) {
                    controlCallback.b((Bundle) obj);
                    return;
                }
                if (what == 4) {
                    controlCallback.a(peekData == null ? null : peekData.getString("error"), (Bundle) obj);
                    return;
                }
                return;
            case 1:
                if (message.what == 1) {
                    List list = (List) message.obj;
                    hq1 routeListAdapter = (hq1) this.owner;
                    routeListAdapter.getClass();
                    // The uptime timestamp goes into x first. Clearing before addAll makes t hold
                    // exactly the posted list, and then u is told the data changed.
                    routeListAdapter.x = SystemClock.uptimeMillis();
                    routeListAdapter.t.clear();
                    routeListAdapter.t.addAll(list);
                    routeListAdapter.u.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                if (message.what == 1) {
                    List routeList = (List) message.obj;
                    Bq1 listRouteAdapter = (Bq1) this.owner;
                    listRouteAdapter.getClass();
                    // Same swap as kind 1, except the time is stored in z and u.g() is called
                    // afterwards.
                    listRouteAdapter.z = SystemClock.uptimeMillis();
                    listRouteAdapter.t.clear();
                    listRouteAdapter.t.addAll(routeList);
                    listRouteAdapter.u.g();
                    return;
                }
                return;
            case 3:
                int dialogWhat = message.what;
                Jq1 sessionController = (Jq1) this.owner;
                // what 1 calls q. what 2 clears G and calls r only if G was set, so a repeated
                // what 2 has no further effect. Other codes are ignored.
                if (dialogWhat != 1) {
                    if (dialogWhat != 2) {
                        return;
                    }
                    if (sessionController.G != null) {
                        sessionController.G = null;
                        sessionController.r();
                        return;
                    }
                    return;
                }
                sessionController.q();
                return;
            case 4:
                int providerWhat = message.what;
                Oq1 volumeRequestHolder = (Oq1) this.owner;
                // what 2 clears f and calls f(e). what 1 clears h and, if d is set, asks d's Xq1
                // for this Oq1's entry, then passes that entry and g to n. It skips the call when
                // no entry comes back.
                if (providerWhat != 1) {
                    if (providerWhat != 2) {
                        return;
                    }
                    volumeRequestHolder.f = false;
                    volumeRequestHolder.f(volumeRequestHolder.e);
                    return;
                }
                volumeRequestHolder.h = false;
                FA0 callback = volumeRequestHolder.d;
                if (callback != null) {
                    ic1 volumeInfo = volumeRequestHolder.g;
                    Xq1 volumeController = (Xq1) callback.l;
                    Zq1 entry = volumeController.d(volumeRequestHolder);
                    if (entry != null) {
                        volumeController.n(entry, volumeInfo);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (message.what == 1) {
                    nr1 routeSession;
                    mr1 sessionRegistry;
                    MessageDispatchHandler handler;
                    // Session, registry and handler are read together under lock a so they form
                    // one consistent snapshot. The calls that follow run outside the lock.
                    synchronized (((mr1) this.owner).a) {
                        routeSession = (nr1) ((mr1) this.owner).d.get();
                        sessionRegistry = (mr1) this.owner;
                        handler = sessionRegistry.e;
                    }
                    // The message is applied only while a session exists, that session's b() still
                    // returns this registry, and a handler is set.
                    if (routeSession != null && sessionRegistry == routeSession.b() && handler != null) {
                        // f is called with the message's tr1 before owner.a runs and with null
                        // after it, bracketing that call.
                        routeSession.f((tr1) message.obj);
                        ((mr1) this.owner).a(routeSession, handler);
                        routeSession.f((tr1) null);
                    }
                }
                return;
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this constructor must be used on a thread
     * that has one.
     */
    public MessageDispatchHandler(int i, Object obj) {
        super();
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Kind 0 is bound to the main looper, so control callbacks are delivered on the main thread.
     */
    public MessageDispatchHandler(Wp1 mr2Provider) {
        super(Looper.getMainLooper());
        this.kind = 0;
        this.owner = mr2Provider;
    }
}
