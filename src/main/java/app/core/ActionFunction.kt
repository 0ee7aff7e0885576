/*
 * Dispatches a two-argument call on the integer kind fixed at construction, casting the captured
 * owner and both arguments to the types that branch expects. Most branches run a side effect on
 * the owner and return Unit. Others compute a value: a boolean, a copied list, an anchor map
 * paired with a target, or a wrapped result. Kinds 0, 3 and 17 share a guard that calls only R()
 * on the composer when the int's low two bits are 2 and C() is true. Kinds 23 and 26 coordinate
 * with the owner through a lock and an atomic reference respectively. A mismatched argument or
 * owner type throws ClassCastException at its cast.
 */
package app.core

import android.graphics.RectF

import androidx.compose.ui.platform.ComposeView

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Lambda

import app.core.AY1
import app.core.Av1
import app.core.BQ0
import app.core.Br2
import app.core.Bv1
import app.core.B82
import app.core.CB2
import app.core.Dk0
import app.core.Do2
import app.core.Dv1
import app.core.Gb
import app.core.Gw
import app.core.Gz2
import app.core.Hg0
import app.core.IR1
import app.core.JQ0
import app.core.JR1
import app.core.Jg0
import app.core.Jn1
import app.core.Kw
import app.core.MP
import app.core.Ma1
import app.core.N92
import app.core.NJ1
import app.core.Ny1
import app.core.OP
import app.core.OQ1
import app.core.PD0
import app.core.Pg2
import app.core.Qg2
import app.core.RV1
import app.core.Rb2
import app.core.Su1
import app.core.T72
import app.core.TJ
import app.core.Tb2
import app.core.UD1
import app.core.UJ1
import app.core.VP
import app.core.WA1
import app.core.Zu1
import app.core.Zy2
import app.core.aJ1
import app.core.av1
import app.core.bo
import app.core.bv1
import app.core.cp0
import app.core.d7
import app.core.dp2
import app.core.e1
import app.core.fI2
import app.core.ht0
import app.core.kn1
import app.core.l20
import app.core.lR1
import app.core.ln1
import app.core.mO0
import app.core.mS
import app.core.mt1
import app.core.nQ0
import app.core.o50
import app.core.oJ1
import app.core.os
import app.core.pH
import app.core.pu1
import app.core.q33
import app.core.rc
import app.core.sA2
import app.core.sj0
import app.core.ta1
import app.core.uY1
import app.core.vH
import app.core.yw1
import app.core.zW1

/**
 * Two-argument function whose behaviour is selected by [kind]; [owner] is the captured value.
 */
class ActionFunction : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts this to its own type, such as e1 for kind 0 or AY1 for kind 23; kind 12
     * expects a Function2 here.
     */
    val owner: Any?
    val kind: Int

    /**
     * The first Int is discarded, so this constructor stores exactly what the two-argument one
     * does.
     */
    constructor(ignored: Int, kind: Int, owner: Any?) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    constructor(kind: Int, owner: Any?) : super(2) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * Wraps a list-producing Function2 as kind 12; save must be a Lambda instance, otherwise the
     * cast throws ClassCastException.
     */
    constructor(save: Function2<*, *, *>) : super(2) {
        this.kind = 12
        this.owner = save as Lambda<*>
    }

    /**
     * Kinds not listed, including negative values and values above 27, fall through to the else
     * branch, which expects a JQ0 and a ta1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?): Any? = when(kind){
        // With p1 = 6, 6 and 3 gives 2, so if C() is also true only R() runs; with p1 = 1 the
        // owner's a(0, p0) is called instead.
        0 -> {
            val p0 = o1 as OP
            val p1 = (o2 as Number).toInt()
            
            if ((p1 and 3) == 2 && (p0 as VP).C()) {
                (p0 as VP).R()
            } else {
                (owner as e1).a(0, p0)
            }
            
            Unit
        }
        1 -> {
            
            val a1 = o1 as RectF
            val a2 = o2 as RectF
            
            
            // Both rectangles are converted through OQ1.w before combining; an owner k of 8
            // returns r1.h(r2), and any other k returns r2.a(r1.c()).
            val r1 = OQ1.w(a1)
            val r2 = OQ1.w(a2)

            
            when(((owner as mt1)).k) {
                8 -> r1.h(r2)
                else -> r2.a(r1.c())
            }
        }
        // Yields true only when both states are PostExit and the owner's a.d flag is false; every
        // other combination gives false.
        2 -> {
            val activateDrawerState = o1 as cp0
            val desiredState = o2 as cp0
            
            activateDrawerState == cp0.PostExit && 
                desiredState == cp0.PostExit && 
                !(owner as ht0).a.d
        }
        // Same guard as kind 0, but otherwise the owner is invoked as a three-argument function
        // with T72.a, the composer and 0.
        3 -> {
            val a0 = o1 as OP
            val a1 = (o2 as Number).toInt()
            
            if ((a1 and 3) == 2 && (a0 as VP).C()) {
                (a0 as VP).R()
            } else {
                (owner as Function3<Any?, Any?, Any?, Any?>).invoke(T72.a, a0, 0)
            }
            
            Unit
        }
        4 -> {
            val a2 = o1 as lR1
            val a3 = (o2 as UD1).a
            
            // RV1.P receives a new pH holding the owner and a3 and is called before CB2.r, which
            // reads several owner fields and a lookup of CB2.localKey; o1 is cast but not
            // otherwise used.
            val l = owner as vH
            RV1.P(l.k0(), null, null, pH(l, a3, null), 3)
            CB2.r(l.z, l.C, l.D, l20.D0(l).B.w(CB2.localKey), l.E)
            
            Unit
        }
        // Kinds 5, 7, 8, 9, 11, 14, 20, 21 and 27 pass the composer and Gb.x(1) either to the
        // owner's a or, for kinds 7 and 8, to a static routine that also takes the owner; o2 is
        // ignored.
        5 -> {
            val p0 = o1 as OP
            
            
            (owner as ComposeView).a(Gb.x(1), p0)
            
            Unit
        }
        6 -> {
            val a0 = o1 as Dv1
            var a1: Dv1 = o2 as Bv1
            
            // When the second argument is an MP, its factory s is invoked with Av1.k, the composer
            // and 0, and the result wrapped by RV1.R replaces it before a0.i combines the two.
            if (a1 is MP) {
                val factory = a1.s
                val composer = owner as OP
                a1 = RV1.R(composer, (factory as Function3<Any?, Any?, Any?, Any?>).invoke(Av1.k, composer, 0) as Dv1)
            }
            
            a0.i(a1)
        }
        7 -> {
            val p0 = o1 as OP
            
            fI2.j(owner as Gz2, p0, Gb.x(1))
            
            Unit
        }
        8 -> {
            val p0 = o1 as OP
            
            nQ0.b(owner as Jg0, p0, Gb.x(1))
            
            Unit
        }
        9 -> {
            val p0 = o1 as OP
            
            (owner as Hg0).a(Gb.x(1), p0)
            
            Unit
        }
        10 -> {
            val p0 = o1 as OP
            
            // Unlike its neighbours, this passes the fixed value 9 rather than Gb.x(1).
            NJ1.f(owner as Jn1, p0, 9)
            
            Unit
        }
        11 -> {
            val p0 = o1 as OP
            
            (owner as mO0).a(Gb.x(1), p0)
            
            Unit
        }
        12 -> {
            
            val scope = o1 as B82
            // The wrapped function must return a List; any other result throws ClassCastException.
            val r1 = (owner as Function2<Any?, Any?, Any?>).invoke(scope, o2) as List<*>
            
            val size = r1.size
            for (i in 0 until size) {
                val item = r1[i]
                // Null items skip the check, and when scope.l is null every item passes; otherwise
                // the first item that b rejects ends the call with IllegalArgumentException.
                if (item != null) {
                    val registry = scope.l
                    if (registry != null && !registry.b(item)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
            }
            
            // An empty list becomes null; a non-empty one is copied into a new ArrayList, so later
            // changes to r1 do not show in the result.
            if (r1.isNotEmpty()) ArrayList(r1) else null
        }
        13 -> {
            
            // o1 is ignored; only the a value of the UD1 argument reaches the owner's e.
            val l = owner as Zy2
            l.e((o2 as UD1).a)
            
            Unit
        }
        14 -> {
            val p0 = o1 as OP
            
            (owner as pu1).a(Gb.x(1), p0)
            
            Unit
        }
        15 -> {
            val value = (o1 as JQ0).a
            val height = mS.g((o2 as mS).a)

            val r1 = owner as Pg2
            val o = sj0(height, value, r1)

            // The full value o.l is always anchored as Hidden; half of it is anchored as
            // PartiallyExpanded only when u exceeds that half; full minus u, floored at 0, is
            // anchored as Expanded when u is non-zero.
            val mMap = LinkedHashMap<Qg2, Float>()
            var newTarget = Qg2.Hidden
            val full = o.l
            mMap[Qg2.Hidden] = full

            // Only the low 32 bits of o.m are kept as u.
            val u = (o.m and 0xffffffffL).toInt()
            val uf = u.toFloat()

            // For full = 1000 and u = 800, 800 > 500 adds PartiallyExpanded at 500 and Expanded
            // lands at 200; for u = 300 only Hidden at 1000 and Expanded at 700 exist.
            if (uf > full / 2) {
                mMap[Qg2.PartiallyExpanded] = full / 2.0f
            }

            if (u != 0) {
                mMap[Qg2.Expanded] = Math.max(0.0f, full - uf)
            }

            val anchors = kn1(mMap)

            // Ordinal 0 keeps Hidden; ordinals 1 and 2 prefer PartiallyExpanded, then Expanded,
            // and fall back to Hidden when neither anchor exists; any other ordinal throws TJ(0).
            val ordinal = ((r1.draggableState.e as o50).value as Qg2).ordinal
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw TJ(0)
                }
                if (mMap.containsKey(Qg2.PartiallyExpanded)) {
                    newTarget = Qg2.PartiallyExpanded
                } else if (mMap.containsKey(Qg2.Expanded)) {
                    newTarget = Qg2.Expanded
                }
            }
            
            oJ1(anchors, newTarget)
        }
        16 -> {
            val value = (o1 as JQ0).a
            val height = mS.g((o2 as mS).a)

            val l = owner as Zu1
            val s = Su1(height, l, value)

            val pContainer = Dk0()
            // Su1 writes the anchor entries into pContainer.a, which is read back as the map
            // behind the new anchors.
            s.invoke(pContainer)

            val elements = pContainer.a as Map<Any?, Any?>
            val newAnchors = ln1(elements)

            val b = l.b
            val hasAnchorForInitialTarget = (b.g().a as Map<*, *>).size > 0
            var newTarget = (b.d as UJ1).value as av1
            // The target from b.d survives only when b.g().a is empty and the new anchors contain
            // it; otherwise it is recomputed from b.e's ordinal with the kind 15 rules, preferring
            // HalfExpanded, then Expanded.
            if (hasAnchorForInitialTarget || !elements.containsKey(newTarget)) {
                val ordinal = ((b.e as o50).value as av1).ordinal
                newTarget = av1.Hidden
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw TJ(0)
                    }
                    if (elements.containsKey(av1.HalfExpanded)) {
                        newTarget = av1.HalfExpanded
                    } else if (elements.containsKey(av1.Expanded)) {
                        newTarget = av1.Expanded
                    }
                }
            }

            
            oJ1(newAnchors, newTarget)
        }
        17 -> {
            
            val p0 = o1 as OP
            val p1 = (o2 as Number).toInt()
            
            // Same guard as kind 0; otherwise composer.E receives the owner, composer.m(), Unit
            // and false.
            if ((p1 and 3) == 2 && (p0 as VP).C()) {
                (p0 as VP).R()
            } else {
                val composer = p0 as VP
                composer.E(owner as yw1, composer.m(), Unit, false)
            }
            
            Unit
        }
        18 -> {
            
            
            val canvas = o1 as Kw
            val pCoordinates = o2 as PD0
            val l = owner as WA1
            
            // When l.v.F() is true, the bo block runs through the snapshot observer's a with l and
            // bv1.C, and M is cleared; otherwise nothing runs and M is set to true.
            if (l.v.F()) {
                val snapshotObserver = (Ma1.a(l.v) as rc).snapshotObserver
                snapshotObserver.a(l, bv1.C, bo(l, canvas, pCoordinates, 16))
                l.M = false
            } else {
                l.M = true
            }
            
            Unit
        }
        19 -> {
            
            // o1 is ignored; the index is first mapped through the owner's i, and only the mapped
            // value reaches r.f.
            val index = (o2 as Number).toInt()
            val l = owner as aJ1
            val groupIndex = l.i(index)
            l.r.f(groupIndex)
            
            
            Unit
        }
        20 -> {
            val p0 = o1 as OP
            
            
            (owner as IR1).a(Gb.x(1), p0)
            
            Unit
        }
        21 -> {
            
            val p0 = o1 as OP
            
            
            (owner as JR1).a(Gb.x(1), p0)
            
            Unit
        }
        22 -> {
            // Any Number is accepted and converted to Float; o2 is ignored.
            val height = (o1 as Number).toFloat()
            
            (owner as zW1).e.f(height)
            
            Unit
        }
        23 -> {
            val changed = o1 as Set<*>
            
            val snapshot = o2 as Do2
            
            val l = owner as AY1
            // The lock on l.b covers the state check, the collection into l.g and the l.B() call;
            // i(Unit) on B()'s result runs only after the lock is released.
            val s = synchronized(l.b){
                // Below uY1.Idle the changed set is dropped and the block yields null, so nothing
                // is invoked afterwards.
                if ((l.r.value as uY1) >= uY1.Idle) {
                    val handlersToResume = l.g
                    // For an N92 the backing arrays are scanned directly instead of iterating the
                    // Set; the value for byte j of word i is read from keys.b at index i × 8 + j.
                    if (changed is N92) {
                        val keys = changed.k
                        val values = keys.b
                        val metadata = keys.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Each metadata word holds eight control bytes; a byte below 0x80 marks a filled slot
                            while (true) {
                                var slot = metadata[i]
                                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // lastIndex2 is 8 for every word before lastIndex and 7 for
                                    // the last one: at i = lastIndex, (0).inv() is -1 and -1 ushr
                                    // 31 is 1, while earlier words give a non-negative inverse
                                    // that shifts to 0.
                                    val lastIndex2 = 8 - ((i - lastIndex).inv() ushr 31)

                                    for (index in 0 until lastIndex2) {
                                        if ((slot and 0xffL) < 128L) {
                                            val value = values[(i shl 3) + index]

                                            // A Br2 value is added only when b(1) returns true,
                                            // and every other value is always added; the generic
                                            // loop below applies the same rule.
                                            if (value !is Br2 || value.b(1)) {
                                                handlersToResume.a(value)
                                            }
                                        }
                                        slot = slot shr 8
                                    }

                                    if (lastIndex2 != 8) {
                                        break
                                    }
                                }

                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    } else {
                        for (value in changed) {
                            if (value is Br2 && !value.b(1)) {
                                continue
                            }
                            handlersToResume.a(value)
                        }
                    }

                    l.B()
                } else {
                    null
                }
            }
            // s is null only when the state check failed; otherwise it must be a Gw.
            if (s != null) {
                (s as Gw).i(Unit)
            }
            
            Unit
        }
        24 -> {
            
            val x = (o1 as Number).toFloat()
            val y = (o2 as Number).toFloat()
            val l = owner as Tb2
            
            // Returns true regardless of what RV1.P does with the Rb2 block built from the owner
            // and both coordinates.
            RV1.P(l.k0(), null, null, Rb2(l, x, y, null), 3)
            
            true
        }
        25 -> {
            
            val a = (o1 as Set<*>)
            val a2 = o2 as Do2
            
            if (a is N92) {
                val keys = a.k
                val values = keys.b
                val metadata = keys.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val lastIndex2 = 8 - ((index - lastIndex).inv() ushr 31)

                            for (i in 0 until lastIndex2) {
                                if ((slot and 0xffL) < 128L) {
                                    val next = values[(index shl 3) + i]

                                    // The owner's l receives the whole set at most once, at the
                                    // first element that is not a Br2 or answers true to b(4); the
                                    // scan then returns, and a set with no such element causes no
                                    // call.
                                    if (next !is Br2 || next.b(4)) {
                                        (owner as os).l(a)
                                        return Unit
                                    }
                                }
                                slot = slot shr 8
                            }

                            if (lastIndex2 != 8) {
                                break
                            }
                        }

                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                return Unit
            }

            // Non-N92 sets use the same rule through any, which also stops at the first match.
            if (a.any { it !is Br2 || it.b(4) }) {
                (owner as os).l(a)
            }
            
            Unit
        }
        26 -> {
            
            val a = (o1 as Set<*>)
            val a2 = o2 as Do2

            while (true) {
                val l = owner as dp2
                val b = l.b as AtomicReference<Any?>
                val b2 = b.get()
                // Merges the new set into the owner's pending value. For example, null becomes a;
                // a stored Set s1 becomes [s1, a]; a later set s2 then turns that list into [s1,
                // a, s2].
                val cloned: Collection<*> = if (b2 == null) {
                    a
                } else if (b2 is Set<*>) {
                    listOf(b2, a)
                } else if (b2 is List<*>) {
                    b2 + listOf(a)
                } else {
                    // Any other stored type calls q33.u and then throws NullPointerException.
                    q33.u("Unexpected notification")
                    throw NullPointerException()
                }
                // compareAndSet is retried while the reference still holds b2; once the value has
                // changed, the outer loop rebuilds the merge from the fresh value.
                do {
                    if (b.compareAndSet(b2, cloned)) {
                        if (dp2.a(l)) {
                            (l.a as Function1<Any?, Any?>).invoke(Ny1(19, l))
                        }
                        return Unit
                    }
                } while (b.get() === b2)
            }
        }
        27 -> {
            
            val p0 = o1 as OP
            
            (owner as sA2).a(Gb.x(1), p0)
            
            Unit
        }
        else -> {
            // The owner's a is called with 0L, the JQ0 position and the ta1, and its result is
            // wrapped in BQ0.
            val position = (o1 as JQ0).a
            val ta = o2 as ta1
            BQ0((owner as d7).a(0L, position, ta))
        }
    }
}
