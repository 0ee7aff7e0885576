/*
 * Holds one two-argument function per kind, and h(receiver, value) switches on kind. Kinds 0 to 6,
 * 8 to 10 and 17 to 19 push one property to a remote delegate: each takes a Parcel from z0(),
 * writes the value and sends it with C0 under a code of its own, and turns a RemoteException into
 * TJ. Kind 7 instead passes the value to the holder's c, and kinds 11 to 16 only store a callback
 * on the oo1 node. Kinds 20 and higher return a value rather than unit: one read from state, built
 * inside a composer group, mapped from a path or computed by sp1.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.WeakHashMap;

import app.core.Ar;
import app.core.B82;
import app.core.Bn1;
import app.core.EX2;
import app.core.Ge1;
import app.core.HV2;
import app.core.Hi2;
import app.core.LG2;
import app.core.My1;
import app.core.OP;
import app.core.PM0;
import app.core.QX;
import app.core.TJ;
import app.core.UD1;
import app.core.UJ1;
import app.core.VP;
import app.core.ZP2;
import app.core.Zu1;
import app.core.av1;
import app.core.ew0;
import app.core.g71;
import app.core.hD2;
import app.core.jK1;
import app.core.ko1;
import app.core.kp1;
import app.core.lq;
import app.core.oo1;
import app.core.qU2;
import app.core.qo1;
import app.core.sB0;
import app.core.sp1;
import app.core.vB0;
import app.core.wB0;
import app.core.yR0;
import app.core.yV2;
import app.core.zD0;

public final class MapOptionSetter extends g71 implements vB0 {
    /**
     * Thirty instances, for kinds 0 to 29, all with arity 2; the field name has no effect, and
     * only the kind reaches h.
     */
    public static final MapOptionSetter titleSetter = new MapOptionSetter(2, 0);
    public static final MapOptionSetter visibleSetter = new MapOptionSetter(2, 1);
    public static final MapOptionSetter zIndexSetter = new MapOptionSetter(2, 2);
    public static final MapOptionSetter positionSetter = new MapOptionSetter(2, 3);
    public static final MapOptionSetter alphaSetter = new MapOptionSetter(2, 4);
    public static final MapOptionSetter rotationSetter = new MapOptionSetter(2, 5);
    public static final MapOptionSetter snippetSetter = new MapOptionSetter(2, 6);
    public static final MapOptionSetter tagSetter = new MapOptionSetter(2, 7);
    public static final MapOptionSetter subtitleSetter = new MapOptionSetter(2, 8);
    public static final MapOptionSetter draggableSetter = new MapOptionSetter(2, 9);
    public static final MapOptionSetter opacitySetter = new MapOptionSetter(2, 10);
    public static final MapOptionSetter onClickSetter = new MapOptionSetter(2, 11);
    public static final MapOptionSetter onDragStartSetter = new MapOptionSetter(2, 12);
    public static final MapOptionSetter onDragSetter = new MapOptionSetter(2, 13);
    public static final MapOptionSetter onDragEndSetter = new MapOptionSetter(2, 14);
    public static final MapOptionSetter infoContentsSetter = new MapOptionSetter(2, 15);
    public static final MapOptionSetter infoWindowSetter = new MapOptionSetter(2, 16);
    public static final MapOptionSetter elevationSetter = new MapOptionSetter(2, 17);
    public static final MapOptionSetter anchorSetter = new MapOptionSetter(2, 18);
    public static final MapOptionSetter flatSetter = new MapOptionSetter(2, 19);
    public static final MapOptionSetter latLngSaver = new MapOptionSetter(2, 20);
    public static final MapOptionSetter booleanSaver = new MapOptionSetter(2, 21);
    public static final MapOptionSetter rememberedScope = new MapOptionSetter(2, 22);
    public static final MapOptionSetter stateValueSaver = new MapOptionSetter(2, 23);
    public static final MapOptionSetter currentValueSaver = new MapOptionSetter(2, 24);
    public static final MapOptionSetter pathMapper = new MapOptionSetter(2, 25);
    public static final MapOptionSetter minIntrinsicWidthBlock = new MapOptionSetter(2, 26);
    public static final MapOptionSetter maxIntrinsicWidthBlock = new MapOptionSetter(2, 27);
    public static final MapOptionSetter minIntrinsicHeightBlock = new MapOptionSetter(2, 28);
    public static final MapOptionSetter maxIntrinsicHeightBlock = new MapOptionSetter(2, 29);
    /**
     * Read only by the switch in h: kinds 0 to 28 have their own cases, while 29 and any other
     * value fall to the default sp1.Q branch.
     */
    public final int kind;

    /**
     * The arity goes to g71; every instance here uses 2, matching the two parameters of h.
     */
    public MapOptionSetter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * receiver and value are cast per kind with no check first, so a mismatched pair fails with
     * ClassCastException before any delegate call.
     */
    @Override
    public final Object h(Object receiver, Object value) {
        // Returned by kinds 0 to 19; kinds 20 and higher return their own result.
        LG2 unit = LG2.a;
        switch (this.kind) {
            // Kind 0 is the only one with a Bn1 receiver, and it reaches the delegate through its
            // zD0 rather than through an oo1 holder.
            case 0: {
                Bn1 $this$update = (Bn1) receiver;
                String it = (String) value;
                yR0.w($this$update, "$this$update");
                zD0 this_$iv = $this$update.a;
                this_$iv.getClass();
                // Writing and sending share one try, so a RemoteException from C0 is rethrown as
                // TJ, which must be unchecked because h declares no exceptions.
                try {
                    qU2 delegate = this_$iv.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeString(it);
                    delegate.C0(parcel, 61);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            case 1: {
                oo1 $this$set = (oo1) receiver;
                // Kinds 1, 9 and 19 send a Boolean as int 1 or 0 under codes 20, 14 and 9; a null
                // value fails on unboxing before anything is written.
                int it = ((Boolean) value).booleanValue() ? 1 : 0;
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    int ignored = EX2.a;
                    parcel.writeInt(it);
                    delegate.C0(parcel, 20);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            // Kind 2 accepts a null icon: both branches send code 18 and write either null or the
            // icon's PM0 through EX2.d, so a null still triggers a send.
            case 2: {
                oo1 $this$set = (oo1) receiver;
                lq icon = (lq) value;
                yR0.w($this$set, "$this$set");
                HV2 remote = $this$set.b.a;
                try {
                    if (icon == null) {
                        qU2 delegate = (yV2) remote;
                        Parcel parcel = delegate.z0();
                        EX2.d(parcel, null);
                        delegate.C0(parcel, 18);
                    } else {
                        PM0 wrapper = icon.a;
                        qU2 delegate = (yV2) remote;
                        Parcel parcel = delegate.z0();
                        EX2.d(parcel, wrapper);
                        delegate.C0(parcel, 18);
                    }
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            case 3: {
                oo1 $this$set = (oo1) receiver;
                // UD1 packs two floats into one long; UD1.d and UD1.e unpack them, and kinds 3 and
                // 18 write x then y under codes 24 and 19.
                long packed = ((UD1) value).a;
                yR0.w($this$set, "$this$set");
                float x = UD1.d(packed);
                float y = UD1.e(packed);
                ko1 holder = $this$set.b;
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeFloat(x);
                    parcel.writeFloat(y);
                    delegate.C0(parcel, 24);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            // Kind 4 writes the LatLng through EX2.c under code 3.
            case 4: {
                oo1 $this$set = (oo1) receiver;
                LatLng it = (LatLng) value;
                yR0.w($this$set, "$this$set");
                yR0.w(it, "it");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    EX2.c(parcel, it);
                    delegate.C0(parcel, 3);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            // Kinds 5, 10 and 17 share this shape and differ only in code (22, 27 and 25); casting
            // to Number lets any boxed numeric type through, and floatValue narrows it.
            case 5: {
                oo1 $this$set = (oo1) receiver;
                float it = ((Number) value).floatValue();
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeFloat(it);
                    delegate.C0(parcel, 22);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            case 6: {
                oo1 $this$set = (oo1) receiver;
                String it = (String) value;
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeString(it);
                    delegate.C0(parcel, 7);
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
                // Kinds 6 and 8 return outside the try, so holder.d() runs only after the string
                // was sent and only when holder.b() is true; a failed send throws before this
                // check.
                if (holder.b()) {
                    holder.d();
                }
                return unit;
            }
            // Kind 7 passes the value, uncast and unchecked, straight to the holder's c, with no
            // parcel or RemoteException handling in this branch.
            case 7: {
                oo1 $this$set = (oo1) receiver;
                yR0.w($this$set, "$this$set");
                $this$set.b.c(value);
                return unit;
            }
            case 8: {
                oo1 $this$set = (oo1) receiver;
                String it = (String) value;
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeString(it);
                    delegate.C0(parcel, 5);
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
                if (holder.b()) {
                    holder.d();
                }
                return unit;
            }
            case 9: {
                oo1 $this$set = (oo1) receiver;
                int it = ((Boolean) value).booleanValue() ? 1 : 0;
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    int ignored = EX2.a;
                    parcel.writeInt(it);
                    delegate.C0(parcel, 14);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            case 10: {
                oo1 $this$set = (oo1) receiver;
                float it = ((Number) value).floatValue();
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeFloat(it);
                    delegate.C0(parcel, 27);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            // Kinds 11 to 14 store an sB0 in the node's d, e, f and g, and kinds 15 and 16 store a
            // wB0 in i and h; none contacts the delegate, and each breaks to the shared return
            // below.
            case 11: {
                oo1 markerNode = (oo1) receiver;
                sB0 it = (sB0) value;
                yR0.w(markerNode, "$this$update");
                yR0.w(it, "it");
                markerNode.d = it;
                break;
            }
            case 12: {
                oo1 markerNode = (oo1) receiver;
                sB0 it = (sB0) value;
                yR0.w(markerNode, "$this$update");
                yR0.w(it, "it");
                markerNode.e = it;
                break;
            }
            case 13: {
                oo1 markerNode = (oo1) receiver;
                sB0 it = (sB0) value;
                yR0.w(markerNode, "$this$update");
                yR0.w(it, "it");
                markerNode.f = it;
                break;
            }
            case 14: {
                oo1 markerNode = (oo1) receiver;
                sB0 it = (sB0) value;
                yR0.w(markerNode, "$this$update");
                yR0.w(it, "it");
                markerNode.g = it;
                break;
            }
            case 15: {
                oo1 markerNode = (oo1) receiver;
                wB0 it = (wB0) value;
                yR0.w(markerNode, "$this$update");
                markerNode.i = it;
                break;
            }
            case 16: {
                oo1 markerNode = (oo1) receiver;
                wB0 it = (wB0) value;
                yR0.w(markerNode, "$this$update");
                markerNode.h = it;
                break;
            }
            case 17: {
                oo1 $this$set = (oo1) receiver;
                float it = ((Number) value).floatValue();
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeFloat(it);
                    delegate.C0(parcel, 25);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            case 18: {
                oo1 $this$set = (oo1) receiver;
                long packed = ((UD1) value).a;
                yR0.w($this$set, "$this$set");
                float x = UD1.d(packed);
                float y = UD1.e(packed);
                ko1 holder = $this$set.b;
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    parcel.writeFloat(x);
                    parcel.writeFloat(y);
                    delegate.C0(parcel, 19);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            case 19: {
                oo1 $this$set = (oo1) receiver;
                int it = ((Boolean) value).booleanValue() ? 1 : 0;
                yR0.w($this$set, "$this$set");
                ko1 holder = $this$set.b;
                holder.getClass();
                try {
                    qU2 delegate = (yV2) holder.a;
                    Parcel parcel = delegate.z0();
                    int ignored = EX2.a;
                    parcel.writeInt(it);
                    delegate.C0(parcel, 9);
                    return unit;
                } catch (RemoteException e) {
                    throw new TJ(e);
                }
            }
            // Kinds 20 and 21 return the current value held by the argument's a field, a LatLng or
            // a Boolean, instead of unit.
            case 20: {
                B82 $this$Saver = (B82) receiver;
                qo1 it = (qo1) value;
                yR0.w($this$Saver, "$this$Saver");
                yR0.w(it, "it");
                return (LatLng) it.a.getValue();
            }
            case 21: {
                B82 $this$Saver = (B82) receiver;
                kp1 it = (kp1) value;
                yR0.w($this$Saver, "$this$Saver");
                yR0.w(it, "it");
                Boolean state = (Boolean) it.a.getValue();
                // Calling booleanValue makes a null state value fail here rather than be returned.
                state.booleanValue();
                return state;
            }
            // Kind 22 runs its work between composerImpl.X and composerImpl.q(false), and a new
            // early return would leave them unpaired. The int argument is unboxed but does not
            // affect the result.
            case 22: {
                OP composer = (OP) receiver;
                ((Number) value).intValue();
                VP composerImpl = (VP) composer;
                composerImpl.X(58488196);
                Ar sentinel = Ar.a_2;
                WeakHashMap cache = ZP2.v;
                // The result wraps the k field of the ZP2 that hD2.j returns for this composer,
                // together with 32.
                ZP2 insetsHolder = hD2.j(composerImpl);
                Ge1 result = new Ge1(insetsHolder.k, 32);
                composerImpl.q(false);
                return result;
            }
            // Kind 23 follows value.b.d, casts it to UJ1 and returns its value as av1; kind 24
            // returns value.H(). Both ignore the B82 receiver.
            case 23: {
                B82 $this$Saver = (B82) receiver;
                return (av1) ((UJ1) ((Zu1) value).b.d).getValue();
            }
            case 24: {
                B82 $this$Saver = (B82) receiver;
                return ((My1) value).H();
            }
            // Kind 25 ignores the attributes: it passes path.k_2.q() to QX.u with true and wraps
            // the k_2.q() string of the result in Hi2.
            case 25: {
                jK1 path = (jK1) receiver;
                ew0 attributes = (ew0) value;
                yR0.w(path, "path");
                yR0.w(attributes, "<anonymous parameter 1>");
                String resolved = QX.u(path.k_2.q(), true).k_2.q();
                return new Hi2(resolved);
            }
            // Kinds 26, 27 and 28 and the default each hand the int to a different sp1 method (c,
            // T, V and Q) and return its result unchanged.
            case 26:
                return ((sp1) receiver).c(((Number) value).intValue());
            case 27:
                return ((sp1) receiver).T(((Number) value).intValue());
            case 28:
                return ((sp1) receiver).V(((Number) value).intValue());
            // Any kind outside 0 to 28 lands here, so a new kind needs its own case above this
            // line.
            default:
                return ((sp1) receiver).Q(((Number) value).intValue());
        }
        // Reached only through the break in kinds 11 to 16.
        return unit;
    }
}
