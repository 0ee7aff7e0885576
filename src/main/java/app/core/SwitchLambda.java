/*
 * Zero-argument callable that captures three objects and an integer kind; its invoke runs one of
 * twenty distinct behaviors selected by kind. The general constructor stores its arguments in
 * receiver, p2 and p3 in order, while the three typed constructors fix kind to 6, 1 or 5. Each
 * case casts the fields to the types it expects, so pairing a kind with the wrong objects fails
 * with ClassCastException. Most cases return the shared LG2.a value, but cases 1, 4, 7, 9, 10, 11,
 * 15 and 17 return a computed result.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.core.AR;
import app.core.AV;
import app.core.Ad1;
import app.core.BR;
import app.core.Bu1;
import app.core.CD0;
import app.core.Cu1;
import app.core.DH2;
import app.core.DV0;
import app.core.Dx1;
import app.core.EQ0;
import app.core.FY1;
import app.core.Fu;
import app.core.Fu1;
import app.core.GI1;
import app.core.Gj1;
import app.core.Gx1;
import app.core.IT0;
import app.core.Ie;
import app.core.JQ0;
import app.core.JR1;
import app.core.Ja1;
import app.core.Jj;
import app.core.Jj1;
import app.core.Jx1;
import app.core.Ka1;
import app.core.Kp0;
import app.core.Kw;
import app.core.LG;
import app.core.LG2;
import app.core.La1;
import app.core.Mt0;
import app.core.NR;
import app.core.O02;
import app.core.OR;
import app.core.Oa1;
import app.core.Ob1;
import app.core.Oy0;
import app.core.PD0;
import app.core.Pg2;
import app.core.Pr;
import app.core.Qg2;
import app.core.RA0;
import app.core.RV1;
import app.core.Ra1;
import app.core.Rl1;
import app.core.TF1;
import app.core.WA1;
import app.core.WO1;
import app.core.Xr;
import app.core.YS0;
import app.core.YY0;
import app.core.Ye1;
import app.core.Z80;
import app.core.ZS0;
import app.core.Ze1;
import app.core.a50;
import app.core.aL2;
import app.core.af1;
import app.core.ap1;
import app.core.bs;
import app.core.co;
import app.core.dg;
import app.core.e1;
import app.core.fS;
import app.core.fW0;
import app.core.g71;
import app.core.gg2;
import app.core.h;
import app.core.iB0;
import app.core.iI2;
import app.core.iP0;
import app.core.iW0;
import app.core.jT;
import app.core.jc1;
import app.core.jp1;
import app.core.kp1;
import app.core.lc1;
import app.core.mT;
import app.core.md1;
import app.core.nd1;
import app.core.o50;
import app.core.or2;
import app.core.q02;
import app.core.rA0;
import app.core.rG;
import app.core.sA2;
import app.core.sB0;
import app.core.sp1;
import app.core.t90;
import app.core.ta1;
import app.core.tr2;
import app.core.uy1;
import app.core.vc;
import app.core.wy1;
import app.core.xB0;
import app.core.yR0;
import app.core.zr2;

public final class SwitchLambda extends g71 implements iB0 {
    /**
     * Selects the case in invoke; any value outside 0 to 18 reaches the default branch.
     */
    public final int kind;
    public final Object p2;
    public final Object p3;
    public final Object receiver;

    public SwitchLambda(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.kind = i;
        this.receiver = obj;
        this.p2 = obj2;
        this.p3 = obj3;
    }

    @Override
    public final Object invoke() {
        FY1 requestedRect = null;
        Object obj = LG2.a;
        // The local names cross over: obj2 holds the receiver field, receiver2 holds p2 and
        // receiver holds p3, so each case's first object comes from obj2.
        Object receiver = this.p3;
        Object receiver2 = this.p2;
        Object obj2 = this.receiver;
        switch (this.kind) {
            case 0:
                co contentHost = (co) receiver2;
                gg2 shape = contentHost.A;
                La1 contentDrawScope = (La1) receiver;
                TF1 resolveItem = shape.j(contentDrawScope.k.l.B(), contentDrawScope.getLayoutDirection(), contentDrawScope);
                q02 holderState = (q02) obj2;
                // Asks the shape's j for a TF1 built from values read off the draw scope, then
                // caches it in holderState.k.
                holderState.k = resolveItem;
                return obj;
            case 1:
                Xr bringRequester = (Xr) obj2;
                WA1 host = (WA1) receiver2;
                g71 action0 = (g71) receiver;
                FY1 bringRect = Xr.w0(bringRequester, host, (iB0) action0);
                if (bringRect != null) {
                    mT bringIntoViewNode = bringRequester.x;
                    // Throws when JQ0.a matches F against 0L, which the message ties to the
                    // requester being used before its parents are placed.
                    if (JQ0.a(bringIntoViewNode.F, 0L)) {
                        throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    requestedRect = bringRect.j(bringIntoViewNode.A0(bringRect, bringIntoViewNode.F) ^ (-9223372034707292160L));
                }
                // Returns null when Xr.w0 yields no rectangle; otherwise it returns that rectangle
                // adjusted by j.
                return requestedRect;
            case 2:
                List list = (List) obj2;
                int size = list.size();
                // Every list item is visited, and once the loop ends the resolver's a receives the
                // p3 object.
                for (int i = 0; i < size; i++) {
                    Object parentData = ((sp1) list.get(i)).k();
                    OR constraintItem = parentData instanceof OR ? (OR) parentData : null;
                    // The add into p runs for each item, so an item whose parent data is not an OR
                    // contributes null to p.
                    if (constraintItem != null) {
                        fS constraintState = (fS) receiver2;
                        NR constraintResolver = constraintState.k;
                        BR constraintRef = constraintItem.k;
                        AR constraintBuilder = new AR(constraintRef.b, constraintResolver.b(constraintRef));
                        constraintItem.l.invoke(constraintBuilder);
                    }
                    ((fS) receiver2).p.add(constraintItem);
                }
                ((fS) receiver2).k.a((or2) receiver);
                return obj;
            case 3:
                mT bringIntoViewNode2 = (mT) obj2;
                Pr pr = bringIntoViewNode2.B;
                // Pending requests are drained from the end. Each request whose rectangle is null
                // or passes y0 against F is removed and resumed with LG2.a. The loop stops at the
                // first one that fails y0, which leaves it and all older entries queued.
                while (pr.a.q()) {
                    Jx1 requests = pr.a;
                    if (requests.p()) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    FY1 lastRect = (FY1) ((jT) requests.k[requests.m - 1]).a.invoke();
                    if (lastRect != null && !bringIntoViewNode2.y0(lastRect, bringIntoViewNode2.F)) {
                        break;
                    }
                    ((jT) requests.s(requests.m - 1)).b.i(obj);
                }
                // The E flag is cleared only once x0 yields a rectangle that passes the same y0
                // check.
                if (bringIntoViewNode2.E) {
                    FY1 x02 = bringIntoViewNode2.x0();
                    if (x02 != null && bringIntoViewNode2.y0(x02, bringIntoViewNode2.F)) {
                        bringIntoViewNode2.E = false;
                    }
                }
                // The value from mT.w0 is written into field e of the p2 object.
                float w0 = mT.w0(bringIntoViewNode2, (bs) receiver);
                ((DH2) receiver2).e = w0;
                return obj;
            case 4:
                Z80 z80 = (Z80) ((t90) receiver).b.a;
                Mt0 options = z80.p;
                ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) receiver2;
                // Decodes the byte stream through DV0.b, using the Mt0 options reached through the
                // t90's b.a chain.
                return ((DV0) obj2).b(byteArrayInputStream, options);
            case 5:
                ((JR1) obj2).i((iB0) receiver2, (ta1) receiver);
                return obj;
            case 6:
                wy1 fragmentNavigator = (wy1) obj2;
                // Each entry in the navigator's current value is passed to b, preceded by a
                // verbose log line whenever RA0.n() returns true.
                for (uy1 navBackStackEntry : (Iterable<uy1>) ((tr2) fragmentNavigator.f.k).getValue()) {
                    ((RA0) receiver2).getClass();
                    if (RA0.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + navBackStackEntry + " due to fragment " + ((rA0) receiver) + " viewmodel being cleared");
                    }
                    fragmentNavigator.b(navBackStackEntry);
                }
                return obj;
            case 7:
                LG c = ((YY0) obj2).z().c();
                if (!(c instanceof rG)) {
                    // The supertype's classifier must be an rG that iI2.j maps to a Java class;
                    // otherwise an AV is thrown that names the type.
                    throw new AV("Supertype not a class: " + c);
                }
                Class javaClass = iI2.j((rG) c);
                fW0 typeRef = (fW0) receiver2;
                if (javaClass == null) {
                    throw new AV("Unsupported superclass of " + typeRef + ": " + c);
                }
                iW0 jvmClass = (iW0) receiver;
                boolean areEqual = yR0.n(jvmClass.l.getSuperclass(), javaClass);
                Class cls = jvmClass.l;
                Type genericType;
                // A matching direct superclass yields getGenericSuperclass. Otherwise the class's
                // position in getInterfaces picks the same position in getGenericInterfaces,
                // because both arrays list interfaces in declaration order.
                if (areEqual) {
                    genericType = cls.getGenericSuperclass();
                } else {
                    Class[] interfaces = cls.getInterfaces();
                    int index = Jj.M0(javaClass, interfaces);
                    // A negative result from Jj.M0 is treated as not found and throws AV.
                    if (index < 0) {
                        throw new AV("No superclass of " + typeRef + " in Java reflection for " + c);
                    }
                    genericType = cls.getGenericInterfaces()[index];
                }
                return genericType;
            case 8:
                Oa1 overlayNode = (Oa1) obj2;
                Ra1 lookaheadState = overlayNode.I;
                // Case 8 makes four passes over the same children around a call to p0().b(). The
                // order matters, because the third pass compares values saved by the first pass
                // against their state after b().
                lookaheadState.j = 0;
                int i2 = 0;
                Jx1 v = lookaheadState.a.v();
                int i3 = v.m;
                if (i3 > 0) {
                    Object[] objArr = v.k;
                    do {
                        Oa1 oa1 = ((Ja1) objArr[i2]).H.s;
                        yR0.t(oa1);
                        // After this pass, q holds each child's previous r, and r holds
                        // Integer.MAX_VALUE unless b() later changes it.
                        oa1.q = oa1.r;
                        oa1.r = Integer.MAX_VALUE;
                        if (oa1.s == 2) {
                            oa1.s = 3;
                        }
                        i2++;
                    } while (i2 < i3);
                }
                Ra1 lookaheadState2 = overlayNode.I;
                Jx1 v2 = lookaheadState2.a.v();
                int i4 = v2.m;
                if (i4 > 0) {
                    Object[] objArr2 = v2.k;
                    int i5 = 0;
                    do {
                        Oa1 oa12 = ((Ja1) objArr2[i5]).H.s;
                        yR0.t(oa12);
                        oa12.B.d = false;
                        i5++;
                    } while (i5 < i4);
                }
                Rl1 rl1 = overlayNode.m().V;
                Ra1 lookaheadState3 = (Ra1) receiver;
                // When overlayNode.m().V exists, its r flag is copied to each child's E0 result
                // before b() and reset to false afterwards. V is read again after b(), so the
                // reset is skipped if V has become null.
                if (rl1 != null) {
                    boolean z3 = rl1.r;
                    Gx1 n = (Gx1) lookaheadState3.a.n();
                    int i6 = n.k.m;
                    for (int i7 = 0; i7 < i6; i7++) {
                        Rl1 rl12 = ((WA1) ((Ja1) n.get(i7)).G.d).E0();
                        if (rl12 != null) {
                            rl12.r = z3;
                        }
                    }
                }
                ((iP0) receiver2).p0().b();
                if (overlayNode.m().V != null) {
                    Gx1 n2 = (Gx1) lookaheadState3.a.n();
                    int i8 = n2.k.m;
                    for (int i9 = 0; i9 < i8; i9++) {
                        Rl1 rl13 = ((WA1) ((Ja1) n2.get(i9)).G.d).E0();
                        if (rl13 != null) {
                            rl13.r = false;
                        }
                    }
                }
                Jx1 v3 = lookaheadState2.a.v();
                int i10 = v3.m;
                if (i10 > 0) {
                    Object[] objArr3 = v3.k;
                    int i11 = 0;
                    do {
                        Oa1 oa13 = ((Ja1) objArr3[i11]).H.s;
                        yR0.t(oa13);
                        int i12 = oa13.q;
                        int i13 = oa13.r;
                        // For example, a child with q equal to 4 whose r is still
                        // Integer.MAX_VALUE after b() gets k0(). A child whose q was already
                        // Integer.MAX_VALUE does not.
                        if (i12 != i13 && i13 == Integer.MAX_VALUE) {
                            oa13.k0();
                        }
                        i11++;
                    } while (i11 < i10);
                }
                Jx1 v4 = lookaheadState2.a.v();
                int i14 = v4.m;
                if (i14 > 0) {
                    Object[] objArr4 = v4.k;
                    int i15 = 0;
                    do {
                        Oa1 oa14 = ((Ja1) objArr4[i15]).H.s;
                        yR0.t(oa14);
                        Ka1 ka1 = oa14.B;
                        // Each child's B.e takes the current B.d, which the second pass cleared
                        // before b().
                        ka1.e = ka1.d;
                        i15++;
                    } while (i15 < i14);
                }
                return obj;
            case 9:
                lc1 measureHolder = (lc1) obj2;
                Jj1 factory = ((ZS0) measureHolder.b.l).a;
                O02 itemProvider = (O02) receiver2;
                YS0 scopeProvider = (YS0) receiver;
                jc1 measureCallback = new jc1(measureHolder, itemProvider, scopeProvider);
                // Builds a jc1 callback from the holder and both providers, then pairs it with the
                // factory read from the holder's b.l.
                return new Gj1(factory, measureCallback);
            case 10:
                // Reads both Dx1 values and invokes p3, whose result must be a Number; its int
                // value becomes the third GI1 argument.
                return new GI1((xB0) ((Dx1) obj2).getValue(), (sB0) ((Dx1) receiver2).getValue(), ((Number) ((iB0) receiver).invoke()).intValue());
            case 11:
                md1 value = (md1) ((o50) obj2).getValue();
                Ad1 lazyState = (Ad1) receiver2;
                EQ0 current = (EQ0) lazyState.d.f.getValue();
                // The pair joins the state's current EQ0 with the md1 value, and both are handed
                // on to nd1.
                h pair = new h(current, value);
                Ob1 itemOptions = (Ob1) receiver;
                return new nd1(lazyState, value, itemOptions, pair);
            case 12:
                ap1 itemState = (ap1) obj2;
                jp1 selectionState = itemState.state;
                // When b is set, focus is cleared through Kp0.c for a non-null owner only, and
                // a(false) is called either way. The later getClass on p3 only forces a null
                // check.
                if (selectionState.b) {
                    Oy0 focusOwner = (Oy0) receiver2;
                    kp1 owner = selectionState.a;
                    if (focusOwner != null) {
                        Kp0.c(focusOwner);
                    }
                    owner.a(false);
                }
                ((CD0) receiver).getClass();
                return obj;
            case 13:
                ap1 itemState2 = (ap1) obj2;
                jp1 selectionState2 = itemState2.state;
                if (selectionState2.b) {
                    Oy0 focusOwner2 = (Oy0) receiver2;
                    kp1 owner2 = selectionState2.a;
                    if (focusOwner2 != null) {
                        Kp0.c(focusOwner2);
                    }
                    owner2.a(false);
                }
                // Case 13 does the same as case 12, but also invokes each callback in state.d.n
                // before the null check.
                Iterator it2 = itemState2.state.d.n.iterator();
                while (((zr2) it2).hasNext()) {
                    ((iB0) ((zr2) it2).next()).invoke();
                }
                ((CD0) receiver).getClass();
                return obj;
            case 14:
                Pg2 sheetState = (Pg2) obj2;
                // Only when the sheet's swipe predicate accepts Hidden is a Bu1 coroutine started
                // through RV1.P, with a Cu1 attached to the returned job through F0.
                if ((Boolean) ((sB0) sheetState.swipeState.c).invoke(Qg2.Hidden)) {
                    IT0 job = RV1.P((Fu) receiver2, null, null, new Bu1(sheetState, null), 3);
                    job.F0(new Cu1(sheetState, (iB0) receiver, 0));
                }
                return obj;
            case 15:
                if ((Boolean) ((sB0) ((Pg2) obj2).swipeState.c).invoke(Qg2.Expanded)) {
                    Pg2 sheetState2 = (Pg2) receiver;
                    RV1.P((Fu) receiver2, null, null, new Fu1(sheetState2, null), 3);
                }
                // Returns TRUE whether or not the Expanded check passed.
                return Boolean.TRUE;
            case 16:
                ((WA1) obj2).A0((Kw) receiver2, (PD0) receiver);
                return obj;
            case 17:
                return new Pg2((a50) obj2, (Qg2) receiver2, (sB0) receiver);
            case 18:
                af1 value2 = (af1) ((dg) receiver2).a;
                Ie linkTarget = (Ie) receiver;
                sA2 linkOpener = (sA2) obj2;
                linkOpener.getClass();
                if (value2 instanceof Ze1) {
                    value2.getClass();
                    try {
                        String str = ((Ze1) value2).a;
                        linkTarget.getClass();
                        // A missing handler becomes an IllegalArgumentException that the outer
                        // catch swallows, so a link that no activity can open is ignored without
                        // notice.
                        try {
                            linkTarget.a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        } catch (ActivityNotFoundException e) {
                            throw new IllegalArgumentException(StringUtils.joinWith('.', "Can't open ", str), e);
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                } else if (value2 instanceof Ye1) {
                    // Ye1 values get only a null check.
                    value2.getClass();
                }
                return obj;
            default:
                View view = (e1) obj2;
                // Detaches the vc attach-state listener from the view, then removes the aL2
                // listener from the collection that WO1.w returns for that view.
                view.removeOnAttachStateChangeListener((vc) receiver2);
                aL2 listener = (aL2) receiver;
                yR0.w(listener, "listener");
                WO1.w(view).a.remove(listener);
                return obj;
        }
    }

    /**
     * Typed constructor for case 6; it stores the navigator, transition helper and fragment in
     * receiver, p2 and p3.
     */
    public SwitchLambda(uy1 navBackStackEntry, wy1 fragmentNavigator, RA0 fragmentTransitionHelper, rA0 fragment) {
        super(0);
        this.kind = 6;
        this.receiver = fragmentNavigator;
        this.p2 = fragmentTransitionHelper;
        this.p3 = fragment;
    }

    /**
     * Typed constructor for case 1; the action is cast to g71, so it must be one.
     */
    public SwitchLambda(Xr bringRequester, WA1 nodeHost, iB0 action0) {
        super(0);
        this.kind = 1;
        this.receiver = bringRequester;
        this.p2 = nodeHost;
        this.p3 = (g71) action0;
    }

    /**
     * Typed constructor for case 5; it stores the updater, action and layout direction in
     * receiver, p2 and p3.
     */
    public SwitchLambda(JR1 themeUpdater, iB0 action0, String str, ta1 layoutDirection) {
        super(0);
        this.kind = 5;
        this.receiver = themeUpdater;
        this.p2 = action0;
        this.p3 = layoutDirection;
    }
}
