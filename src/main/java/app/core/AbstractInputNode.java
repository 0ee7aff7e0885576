/*
 * Input node that turns key presses, pointer events and focus changes into press, release and
 * hover tasks for a Zw1 root, and builds its content from a dO0 factory on demand. ensureContent
 * creates that content once, either in o0 or lazily from J, X or V when usesFactory is set, and p0
 * and update tear it down again. Pending presses live in pendingPress, pendingHover and
 * pressedKeys, and releaseAll posts a matching end event for each before clearing them. update
 * compares each new argument with the current one and only rebuilds content, registers layers or
 * calls aP1.o for the values that changed.
 */
package app.core;

import android.view.KeyEvent;

import java.util.Collection;
import java.util.LinkedHashMap;

import app.core.Ae2;
import app.core.Aw2;
import app.core.Ce2;
import app.core.E40;
import app.core.HX0;
import app.core.Hy0;
import app.core.LG2;
import app.core.OW2;
import app.core.OX0;
import app.core.PD2;
import app.core.PE2;
import app.core.QX0;
import app.core.RV1;
import app.core.TX;
import app.core.WG;
import app.core.Yy0;
import app.core.Zw1;
import app.core.aP1;
import app.core.bR1;
import app.core.dO0;
import app.core.dR1;
import app.core.dz0;
import app.core.fR1;
import app.core.fT1;
import app.core.gT1;
import app.core.h63;
import app.core.hz0;
import app.core.iB0;
import app.core.l2;
import app.core.oR1;
import app.core.oX0;
import app.core.pe2;
import app.core.qe2;
import app.core.te2;
import app.core.u72;
import app.core.uw2;
import app.core.xK0;
import app.core.y40;
import app.core.yK0;
import app.core.yR0;

public abstract class AbstractInputNode extends E40 implements oR1, QX0, Hy0, te2, PD2 {
    /**
     * One shared instance, stored in scopeState and returned from p for every node of this class.
     */
    public static final ServiceLauncher DEFAULT_PRIORITY = new ServiceLauncher(18);
    /**
     * When true the node handles key and pointer presses and has layerNode and layerModifier
     * passed to w0; when false those steps are skipped and d0 sets Ae2.i instead of the modifier's
     * semantics.
     */
    public boolean attached;
    public u72 tagInfo;
    /**
     * Root that press and hover events are posted to; ensureContent creates one when it is null
     * and a factory exists, and p0 drops that self-made one again.
     */
    public Zw1 rootNode = null;
    public dO0 factory = null;
    public y40 content = null;
    public String label = null;
    public iB0 onSelect = null;
    public final dz0 layerNode = new dz0();
    public final hz0 layerModifier;
    /**
     * Keys still held, keyed by an HX0 built from the key code; insertion order means releaseAll
     * posts their fT1 events in the order the keys went down.
     */
    public final LinkedHashMap pressedKeys = new LinkedHashMap();
    /**
     * Packed pair from the latest pointer size, set in X and given to every gT1 created for a key
     * press; it stays 0 until the first pointer event.
     */
    public long lastSize = 0;
    /**
     * Root as last supplied by the constructor or update, never the one ensureContent makes, so
     * update compares against the caller's value and p0 can tell a self-made root apart.
     */
    public Zw1 previousRoot = null;
    /**
     * True when no root was supplied but a factory was; o0 then does not build content, which is
     * made on the first key, pointer or focus event.
     */
    public boolean usesFactory = false;
    /**
     * Created on the first pointer event in X and reused afterwards; Y forwards to it.
     */
    public Aw2 pointerHandler = null;
    public final ServiceLauncher scopeState = DEFAULT_PRIORITY;
    /**
     * pendingPress and pendingHover are read and cleared here; releaseAll and Y post their end
     * events before clearing.
     */
    public gT1 pendingPress = null;
    public xK0 pendingHover = null;

    public AbstractInputNode(Zw1 rootNode, dO0 factory, boolean attached, String label, u72 tagInfo, iB0 onSelect) {
        this.rootNode = rootNode;
        this.factory = factory;
        this.label = label;
        this.tagInfo = tagInfo;
        this.attached = attached;
        this.onSelect = onSelect;
        this.layerModifier = new hz0(rootNode);
        Zw1 root = this.rootNode;
        this.previousRoot = root;
        // Example: a null root with a non-null factory gives usesFactory true; a supplied root
        // gives false whatever the factory.
        this.usesFactory = root == null && this.factory != null;
    }

    public final void ensureContent() {
        // Returns at once when content exists, so the repeated calls from J, X, V and o0 build it
        // at most once.
        if (this.content != null) {
            return;
        }
        dO0 resolverFactory = this.factory;
        // Without a factory no content is built and rootNode is left as it is.
        if (resolverFactory != null) {
            if (this.rootNode == null) {
                this.rootNode = new Zw1();
            }
            // The modifier is given the root before the content is built, so both see the same Zw1
            // even when it was just created.
            this.layerModifier.z0(this.rootNode);
            Zw1 scopeHolder = this.rootNode;
            yR0.t(scopeHolder);
            y40 created = resolverFactory.b(scopeHolder);
            w0(created);
            this.content = created;
        }
    }

    public final void releaseAll() {
        Zw1 root = this.rootNode;
        LinkedHashMap map = this.pressedKeys;
        // With no root nothing is posted, but the pending state is still cleared below, so no
        // stale press survives.
        if (root != null) {
            gT1 active = this.pendingPress;
            if (active != null) {
                root.b(new fT1(active));
            }
            xK0 hover = this.pendingHover;
            if (hover != null) {
                root.b(new yK0(hover));
            }
            // Each key still held gets its own fT1, after the pending press and hover.
            for (gT1 pressed : (Collection<gT1>) map.values()) {
                root.b(new fT1(pressed));
            }
        }
        this.pendingPress = null;
        this.pendingHover = null;
        map.clear();
    }

    @Override
    public final void d0(qe2 qe) {
        // Semantics are written in a fixed order: tag info, then the label with a LabelResolver
        // bound to this node, then the modifier's semantics when attached or Ae2.i set to LG2.a
        // when not, and last the subclass hook.
        u72 tagInfo = this.tagInfo;
        if (tagInfo != null) {
            Ce2.f(qe, tagInfo.a);
        }
        String str = this.label;
        LabelResolver nativeResolver = new LabelResolver(0, this);
        oX0[] properties = Ce2.a;
        qe.y(pe2.b, new l2(str, nativeResolver));
        if (this.attached) {
            this.layerModifier.d0(qe);
        } else {
            qe.y(Ae2.i, LG2.a);
        }
        applySemanticsExtra(qe);
    }

    /**
     * Hook for subclasses to add semantics; it runs after all base entries. The default adds
     * nothing.
     */
    public void applySemanticsExtra(qe2 qe) {
    }

    @Override
    public final boolean M() {
        return false;
    }

    @Override
    public final void Y() {
        // Posts a yK0 end event for a pending hover when a root exists, clears the hover either
        // way, then forwards to the pointer handler if one was created.
        Zw1 rootNode = this.rootNode;
        if (rootNode != null) {
            xK0 hover = this.pendingHover;
            if (hover != null) {
                rootNode.b(new yK0(hover));
            }
        }
        this.pendingHover = null;
        Aw2 handler = this.pointerHandler;
        if (handler != null) {
            handler.Y();
        }
    }

    /**
     * Subclasses supply the task object for a given pointer handler and task body.
     */
    public abstract Object createTask(Aw2 handler, TaskBody body);

    @Override
    public final void p0() {
        // Ends all pending presses first, while rootNode still points at the root they were posted
        // to.
        releaseAll();
        // Only a root made by ensureContent is dropped; a caller-supplied one is kept.
        if (this.previousRoot == null) {
            this.rootNode = null;
        }
        y40 activeContent = this.content;
        if (activeContent != null) {
            x0(activeContent);
        }
        this.content = null;
    }

    @Override
    public final boolean m(KeyEvent event) {
        return false;
    }

    @Override
    public final boolean a0() {
        return false;
    }

    @Override
    public final boolean l0() {
        return false;
    }

    @Override
    public final boolean c0() {
        return true;
    }

    @Override
    public final void o0() {
        // Content is built now unless it waits for the factory-only lazy setup, which builds it on
        // the first event instead.
        if (!this.usesFactory) {
            ensureContent();
        }
        // layerNode goes to w0 before layerModifier; the attach path in update uses the same
        // order.
        if (this.attached) {
            w0(this.layerNode);
            w0(this.layerModifier);
        }
    }

    @Override
    public final void h0() {
    }

    @Override
    public final boolean J(KeyEvent keyEvent) {
        // Content is built first so that a key event can arrive before any pointer or focus event.
        ensureContent();
        LinkedHashMap keys = this.pressedKeys;
        if (this.attached) {
            int i = WG.b;
            // First branch: event type 2 with key value 23, 66 or 160 records a new press and
            // starts ActionCoroutine; a key already in pressedKeys returns false, so a repeat is
            // not handled twice.
            if (h63.p(OX0.S(keyEvent), 2)) {
                // The key value is the high 32 bits of OX0.M's result; for example (66L << 32) | 7
                // gives 66.
                int i2 = (int) (OX0.M(keyEvent) >> 32);
                if (i2 == 23 || i2 == 66 || i2 == 160) {
                    HX0 keyCode = new HX0(TX.g(keyEvent.getKeyCode()));
                    if (!keys.containsKey(keyCode)) {
                        gT1 press = new gT1(this.lastSize);
                        HX0 keyCode2 = new HX0(TX.g(keyEvent.getKeyCode()));
                        keys.put(keyCode2, press);
                        // Without a root the press is still recorded and consumed, but no task is
                        // started.
                        if (this.rootNode != null) {
                            RV1.P(k0(), null, null, new ActionCoroutine(this, press, null), 3);
                        }
                        return true;
                    }
                    return false;
                }
            }
        }
        if (this.attached) {
            int i3 = WG.b;
            // Second branch: event type 1 with the same key values removes the press and starts
            // ReleaseTask only if a press was held and a root exists.
            if (h63.p(OX0.S(keyEvent), 1)) {
                int i4 = (int) (OX0.M(keyEvent) >> 32);
                if (i4 == 23 || i4 == 66 || i4 == 160) {
                    HX0 keyCode3 = new HX0(TX.g(keyEvent.getKeyCode()));
                    gT1 released = (gT1) keys.remove(keyCode3);
                    if (released != null && this.rootNode != null) {
                        RV1.P(k0(), null, null, new ReleaseTask(this, released, null), 3);
                    }
                    // onSelect runs whenever this branch matches, even when no press had been
                    // recorded for the key.
                    this.onSelect.invoke();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void X(bR1 pointerEvent, dR1 pass, long pointerSize) {
        // The converted size is split into its high and low 32-bit halves and packed with PE2.e;
        // for example (10L << 32) | 20 gives 10 and 20.
        long size = OW2.B(pointerSize);
        int i = (int) (size >> 32);
        int i2 = (int) (size & 4294967295L);
        this.lastSize = PE2.e(i, i2);
        ensureContent();
        // Only the Main pass of an attached node starts tasks: event type 4 starts BackTask and
        // type 5 starts CancelTask, and other types start none.
        if (this.attached && pass == dR1.Main) {
            int i3 = pointerEvent.d;
            if (fR1.o(i3, 4)) {
                RV1.P(k0(), null, null, new BackTask(this, null), 3);
            } else if (fR1.o(i3, 5)) {
                RV1.P(k0(), null, null, new CancelTask(this, null), 3);
            }
        }
        // The handler is built and passed to w0 once, then every event of every pass is forwarded
        // to it, attached or not.
        if (this.pointerHandler == null) {
            TaskBody body = new TaskBody(this, null);
            bR1 emptyEvent = uw2.a;
            Aw2 handler = new Aw2(null, null, body);
            w0(handler);
            this.pointerHandler = handler;
        }
        Aw2 handler2 = this.pointerHandler;
        if (handler2 != null) {
            handler2.X(pointerEvent, pass, pointerSize);
        }
    }

    @Override
    public final void V(Yy0 focusState) {
        // Content is built when focusState.b() is true; the modifier only receives focus changes
        // while attached.
        if (focusState.b()) {
            ensureContent();
        }
        if (this.attached) {
            this.layerModifier.V(focusState);
        }
    }

    @Override
    public final void T() {
        // T and l both end a pending hover the same way, through Y.
        Y();
    }

    @Override
    public final void l() {
        Y();
    }

    public final void update(Zw1 rootNode, dO0 factory, boolean attached, String label, u72 tagInfo, iB0 onSelect) {
        boolean invalidate;
        // Each argument is compared with the current value, and invalidate records whether the
        // content must be rebuilt at the end.
        boolean sameRoot = yR0.n(this.previousRoot, rootNode);
        if (sameRoot) {
            invalidate = false;
        } else {
            // Presses are released before the root is swapped, so their end events go to the root
            // that saw them start.
            releaseAll();
            this.previousRoot = rootNode;
            this.rootNode = rootNode;
            invalidate = true;
        }
        if (!yR0.n(this.factory, factory)) {
            this.factory = factory;
            invalidate = true;
        }
        boolean wasAttached = this.attached;
        hz0 modifier = this.layerModifier;
        // Attaching passes layerNode and layerModifier to w0; detaching passes them to x0 and
        // releases all presses.
        if (wasAttached != attached) {
            dz0 node = this.layerNode;
            if (attached) {
                w0(node);
                w0(modifier);
            } else {
                x0(node);
                x0(modifier);
                releaseAll();
            }
            aP1.o(this);
            this.attached = attached;
        }
        if (!yR0.n(this.label, label)) {
            this.label = label;
            aP1.o(this);
        }
        if (!yR0.n(this.tagInfo, tagInfo)) {
            this.tagInfo = tagInfo;
            aP1.o(this);
        }
        // onSelect is replaced on every call and triggers neither a rebuild nor aP1.o.
        this.onSelect = onSelect;
        boolean wasUsingFactory = this.usesFactory;
        Zw1 root = this.previousRoot;
        // usesFactory is recomputed; for example, a null previousRoot with a factory gave true, a
        // new non-null root gives false, and with no content yet the rebuild below then builds it.
        if (wasUsingFactory != (root == null && this.factory != null)) {
            boolean lazy = root == null && this.factory != null;
            this.usesFactory = lazy;
            if (!lazy && this.content == null) {
                invalidate = true;
            }
        }
        if (invalidate) {
            y40 activeContent = this.content;
            // The rebuild runs when content exists or when content is not lazy; a lazy node with
            // no content keeps waiting for its first event.
            if (activeContent != null || !this.usesFactory) {
                if (activeContent != null) {
                    x0(activeContent);
                }
                this.content = null;
                ensureContent();
            }
        }
        // The modifier always gets the current root, including one ensureContent may have just
        // created.
        modifier.z0(this.rootNode);
    }

    @Override
    public final Object p() {
        return this.scopeState;
    }
}
