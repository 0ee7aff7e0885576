/*
 * Node that keeps a view-backed zQ1 handle from the AQ1 factory placed at an offset, and reports
 * the handle's size through onSizeChanged. updateOffset combines the sizeProvider value with the
 * lazily derived getOffset result through UD1.i, binds a handle on first use and passes it the
 * offset. bindView and updateSize compare the handle's c() size with lastSize, so the callback
 * fires only on a change. o0 creates the channel and launches lm1, p0 releases the handle, and c
 * sends LG2.a into the channel.
 */
package app.core;

import android.view.View;

import app.core.AQ1;
import app.core.BQ1;
import app.core.Cv1;
import app.core.JQ0;
import app.core.Js;
import app.core.LG2;
import app.core.La1;
import app.core.Lz2;
import app.core.Me2;
import app.core.NJ1;
import app.core.OW2;
import app.core.PD1;
import app.core.PE2;
import app.core.RV1;
import app.core.UD1;
import app.core.UJ1;
import app.core.WA1;
import app.core.Yj0;
import app.core.a50;
import app.core.cl0;
import app.core.iD0;
import app.core.km1;
import app.core.l20;
import app.core.lk0;
import app.core.lm1;
import app.core.nQ0;
import app.core.nm1;
import app.core.o50;
import app.core.os;
import app.core.qe2;
import app.core.sQ1;
import app.core.te2;
import app.core.zQ1;

public final class PositionedNode extends Cv1 implements iD0, cl0, te2, PD1 {
    public View anchorView;
    public a50 coroutineScope;
    public zQ1 handle;
    public JQ0 lastSize;
    /**
     * Sentinel that marks no offset; it is restored whenever either offset fails the PE2.P check.
     */
    public long lastOffset = 9205357640488583168L;
    public o50 sizeState;
    public os channel;
    public AQ1 factory;
    public final UJ1 state;
    public lk0 sizeProvider;
    public Lz2 onSizeChanged;

    public PositionedNode(lk0 sizeProvider, Lz2 onSizeChanged, AQ1 factory) {
        this.sizeProvider = sizeProvider;
        this.onSizeChanged = onSizeChanged;
        this.factory = factory;
        this.state = sQ1.s(null, Js.A);
    }

    @Override
    public final void o0() {
        G();
        // c sends only while the channel is non-null, so nothing is sent before this line runs.
        this.channel = PreferencesHelper.createChannel(0, 7, null);
        RV1.P(k0(), null, null, new lm1(this, null), 3);
    }

    @Override
    public final void p0() {
        // Dropping the handle means the next updateOffset builds a new one through bindView.
        zQ1 zq1 = this.handle;
        if (zq1 != null) {
            ((BQ1) zq1).b();
        }
        this.handle = null;
    }

    @Override
    public final void c(La1 $receiver) {
        $receiver.a();
        Me2 me2 = this.channel;
        if (me2 != null) {
            me2.l(LG2.a);
        }
    }

    @Override
    public final void G() {
        NJ1.K(this, new km1(this, 2));
    }

    @Override
    public final void Q(WA1 wa1) {
        this.state.setValue(wa1);
    }

    @Override
    public final void g0() {
    }

    public final long getOffset() {
        if (this.sizeState == null) {
            // Created from km1 variant 0 on the first call and reused after that.
            this.sizeState = sQ1.p(new km1(this, 0));
        }
        o50 derivedState = this.sizeState;
        return derivedState != null ? ((UD1) derivedState.getValue()).a : 9205357640488583168L;
    }

    public final void updateOffset() {
        a50 density = this.coroutineScope;
        // The a50 value comes from l20.D0(this).B once and is cached for bindView and updateSize.
        if (density == null) {
            density = l20.D0(this).B;
            this.coroutineScope = density;
        }
        long packedValue = ((UD1) this.sizeProvider.invoke(density)).a;
        // If either value fails PE2.P, lastOffset goes back to the sentinel and b() is called on
        // any handle. The handle itself is kept, so a later valid pass reuses it without
        // rebinding.
        if (!PE2.P(packedValue) || !PE2.P(getOffset())) {
            this.lastOffset = 9205357640488583168L;
            zQ1 zq1 = this.handle;
            if (zq1 != null) {
                ((BQ1) zq1).b();
                return;
            }
            return;
        }
        this.lastOffset = UD1.i(getOffset(), packedValue);
        if (this.handle == null) {
            bindView();
        }
        zQ1 zq12 = this.handle;
        if (zq12 != null) {
            // The second argument is always the sentinel.
            zq12.a(this.lastOffset, 9205357640488583168L);
        }
        updateSize();
    }

    public final void bindView() {
        zQ1 zq1 = this.handle;
        // An existing handle gets b() before the factory is asked for a replacement.
        if (zq1 != null) {
            ((BQ1) zq1).b();
        }
        View view = this.anchorView;
        if (view == null) {
            // The anchor view is resolved once with nQ0.q0 and then reused on every rebind.
            view = nQ0.q0(this);
        }
        this.anchorView = view;
        a50 density = this.coroutineScope;
        if (density == null) {
            density = l20.D0(this).B;
        }
        this.coroutineScope = density;
        this.handle = this.factory.b(view, density);
        updateSize();
    }

    public final void updateSize() {
        zQ1 zq1 = this.handle;
        // A handle and a cached a50 value are both needed; without either, no size is reported.
        if (zq1 == null) {
            return;
        }
        a50 density = this.coroutineScope;
        if (density == null) {
            return;
        }
        BQ1 magnifier = (BQ1) zq1;
        long size = magnifier.c();
        JQ0 previous = this.lastSize;
        JQ0 previousSize = previous instanceof JQ0 ? previous : null;
        // The callback fires on the first measurement and then only when c() differs from the
        // stored size, so two calls with equal sizes report once.
        if (previousSize == null || size != previousSize.a) {
            this.onSizeChanged.invoke(new Yj0(density.u(OW2.Q(magnifier.c()))));
            this.lastSize = new JQ0(((BQ1) zq1).c());
        }
    }

    @Override
    public final boolean a0() {
        return false;
    }

    @Override
    public final void d0(qe2 modelNode) {
        // Registers km1 variant 1 under the key nm1.a.
        modelNode.y(nm1.a, new km1(this, 1));
    }

    @Override
    public final boolean c0() {
        return false;
    }
}
