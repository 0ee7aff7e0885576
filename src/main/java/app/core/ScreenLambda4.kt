/*
 * ScreenLambda4 is one two-argument function object whose h(p1, p2) chooses a body by its kind
 * field and works on the two objects captured in first and second. Kinds 0 to 27 each have a
 * branch, and every other value, negatives included, falls to the final else; kinds 25, 26 and 27
 * hand off to the three private helpers. Most branches take p1 as an OP composer and p2 as a
 * Number flag, while kinds 0, 1, 5, 12, 17 and 22 read their arguments differently, and the branch
 * decides whether the result is LG2.a, a Boolean or a forwarded call result. Kind 5 builds a new
 * kind-4 instance around its own content and receiver, so the class calls back into itself. Apart
 * from calls on the composer, the branches write fields directly only in n02.k, Fd1.b.value and
 * Kc1.c.
 */
package app.core

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioState
import java.util.Calendar
import java.util.Locale
import app.core.*

class ScreenLambda4 : g71, vB0 {
    // kind seleziona il corpo della lambda da eseguire
    @JvmField
    val kind: Int
    // first and second are stored untyped and only cast inside the branch chosen by kind, so a
    // kind paired with the wrong captured objects fails with a cast exception when h runs, not at
    // construction.
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    // Il primo argomento non viene usato
    constructor(unused: Int, kind: Int, first: Any?, second: Any?) : super(2) {
        // Both constructors store the same three fields and pass 2 to the superclass constructor;
        // nothing is validated, so any kind value is accepted here and only routed later in h.
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Kind 5 uses this three-argument form to build its kind-4 child, ScreenLambda4(4, content,
    // receiver), so the child's first is a uK and its second an Nr, matching the casts in kind 4.
    constructor(kind: Int, first: Any?, second: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Handles kind 25. If the low two bits of p2 equal 2 and composer.C() returns true, it calls
    // R() and does nothing else; otherwise it passes first as E82, second as uK, the composer and
    // 0 to yR0.j. Example: p2 = 6 gives 6 and 3 = 2, so C() is consulted; p2 = 3 gives 3, so the
    // body always runs. Both paths return LG2.a.
    private fun composeProvidedContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as OP
        // Because && short-circuits, C() is only called when the masked bits equal 2; for any
        // other flag value R() is never reached.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as VP).C()) {
            (composer as VP).R()
        } else {
            val content = second as uK
            yR0.j(first as E82, content, composer, 0)
        }
        return LG2.a
    }

    // Handles kind 26 with the same p2 bit check as composeProvidedContent. The content comes from
    // the captured entry itself: entry.l must be a zP, and its v.m receives second as mf together
    // with the entry, so an entry whose l holds another type throws here.
    private fun composeDestinationContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as OP
        if (((p2 as Number).toInt() and 3) == 2 && (composer as VP).C()) {
            (composer as VP).R()
        } else {
            val entry = first as uy1
            val destination = entry.l as zP
            destination.v.m(second as mf, entry, composer, 0)
        }
        return LG2.a
    }

    // Handles kind 27: after the same p2 bit check, first and second must both be non-null Strings
    // and are passed to Js.n with the composer.
    private fun composeTextContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as OP
        if (((p2 as Number).toInt() and 3) == 2 && (composer as VP).C()) {
            (composer as VP).R()
        } else {
            // An empty array spread into the vararg, so Js.n receives no extra format arguments
            // beyond the two strings and the composer.
            val params = emptyArray<Any?>()
            Js.n(first as String, second as String, composer, *params)
        }
        return LG2.a
    }

    // Dispatches on kind. The three locals are read once per call and shared by the branches:
    // modifier seeds every modifier chain, empty is compared by identity with impl.N() before
    // storing a new object through impl.h0, and NO_RES is the usual return value. Kind 5 and kind
    // 22 return their forwarded call results and kind 12 returns a Boolean.
    override fun h(p1: Any?, p2: Any?): Any? {
        val modifier = Av1.k
        val empty = NP.a
        val NO_RES = LG2.a
        return when (kind) {
            // p1 and p2 are accepted as any Number and narrowed with toFloat, so an Int 3 becomes
            // 3.0f and a Double 0.1 becomes the nearest float. The first value goes to both
            // state.g and n02.k, the second only to state.h.
            0 -> {
                val firstValue = (p1 as Number).toFloat()
                val secondValue = (p2 as Number).toFloat()
                val state = (first as Bb).a
                (state.g as PJ1).f(firstValue)
                (state.h as PJ1).f(secondValue)
                (second as n02).k = firstValue
                NO_RES
            }
            // Same steps as kind 0; the only difference is that first must be a Cb instead of a
            // Bb.
            1 -> {
                val firstValue = (p1 as Number).toFloat()
                val secondValue = (p2 as Number).toFloat()
                val state = (first as Cb).a
                (state.g as PJ1).f(firstValue)
                (state.h as PJ1).f(secondValue)
                (second as n02).k = firstValue
                NO_RES
            }
            // p2 is converted but the result is dropped, so its value is ignored; only the cast
            // still runs and throws when p2 is not a Number. The flag actually passed on is
            // Gb.x(1).
            2 -> {
                val composer = p1 as OP
                (p2 as Number).toInt()
                val changed = Gb.x(1)
                AndroidCompositionLocals_androidKt.a(first as rc, second as uK, composer, changed)
                NO_RES
            }
            // Uses the same skip check as the helpers, then lays out content under a modifier
            // chain of se2.a, a position callback and NT2.l, reading the captured IR1 from first
            // and the Dx1 from second.
            3 -> {
                val composer = p1 as OP
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val selectable = se2.a(modifier, false, W1.v)
                val impl = composer as VP
                val positionState = first as IR1
                val stateChanged = impl.h(positionState)
                var positionCallback = impl.N()
                // The callback object is rebuilt only when impl.h reports that positionState
                // changed or nothing has been stored yet; otherwise the stored fe instance from an
                // earlier call is reused.
                if (stateChanged || positionCallback === empty) {
                    positionCallback = fe(positionState, 1)
                    impl.h0(positionCallback)
                }
                // The second argument is 1.0f when positionState.canCalculatePosition is true and
                // 0.0f when it is false.
                val positioned = NT2.l(
                    androidx.compose.ui.layout.a.e(selectable, positionCallback as sB0),
                    if (!positionState.canCalculatePosition) 0.0f else 1.0f
                )
                // dd(second as Dx1, 3) wraps the captured Dx1; the RX2.N result is handed to Kp0.u
                // at the end of this branch, after the node setup below.
                val content = RX2.N(606497925, dd(second as Dx1, 3), impl)
                val measurePolicy = O6.d
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = RV1.S(impl, positioned)
                val factory = KP.b
                // Node setup sequence repeated across the layout branches: impl.b0() first, then
                // impl.l(factory) when impl.O is true or impl.k0() when it is false, then GQ1.C
                // pushes the measure policy, the local map, the key hash (conditionally) and the
                // materialized modifier, each with its own KP setter, in that order.
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(measurePolicy, impl, KP.g)
                GQ1.C(localMap, impl, KP.f)
                val setCompositeKeyHash = KP.j
                // The hash is pushed when impl.O is true or when yR0.n reports that impl.N() does
                // not match compositeKeyHash; on other calls Lf.v is skipped.
                if (impl.O || !yR0.n(impl.N(), compositeKeyHash)) {
                    Lf.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                GQ1.C(materialized, impl, KP.d)
                Kp0.u(6, content, impl, true)
                NO_RES
            }
            4 -> {
                val composer = p1 as OP
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                (first as uK).f(second as Nr, composer, 0)
                NO_RES
            }
            // Unlike most kinds, p1 is an Ev2 scope and p2 an mS whose a field holds the
            // constraints. The result of vp1.a is returned as is, not LG2.a.
            5 -> {
                val scope = p1 as Ev2
                val constraints = (p2 as mS).a
                val receiver = Nr(scope, constraints)
                val content = second as uK
                // The child lambda captures content and the new Nr receiver; its kind 4 later
                // casts first back to uK and second to Nr, so the argument order here must match
                // that branch.
                val lambda = ScreenLambda4(4, content, receiver)
                // scope.E receives NO_RES and the child wrapped in a uK, and the measurables it
                // returns are passed with the same scope and constraints to the captured vp1.
                val measurables = scope.E(NO_RES, uK(-1945019079, lambda, true))
                (first as vp1).a(scope, measurables, constraints)
            }
            // Same shape as kind 2: p2's value is ignored beyond the cast, and fI2.b gets first as
            // Dv1, second as sB0 and Gb.x(1).
            6 -> {
                val composer = p1 as OP
                (p2 as Number).toInt()
                val changed = Gb.x(1)
                fI2.b(first as Dv1, second as sB0, composer, changed)
                NO_RES
            }
            // second is passed to f without a cast, so any value, null included, reaches the yw1's
            // a.f.
            7 -> {
                val composer = p1 as OP
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                (first as yw1).a.f(second, composer, 0)
                NO_RES
            }
            // p2's value is ignored; VT.a receives the captured PT and Gb.x(1).
            8 -> {
                val composer = p1 as OP
                (p2 as Number).toInt()
                val changed = Gb.x(1)
                (first as VT).a(second as PT, composer, changed)
                NO_RES
            }
            // Calls the same cU.a as kind 10, but with the captured uK as content and Gb.x(385) as
            // the flag.
            9 -> {
                val composer = p1 as OP
                (p2 as Number).toInt()
                val changed = Gb.x(385)
                val content = second as uK
                cU.a(first as PT, content, composer, changed)
                NO_RES
            }
            // The content given to cU.a is built on the spot from Hf(1, entry, target), with the
            // literal 384 as the flag instead of a Gb.x result.
            10 -> {
                val composer = p1 as OP
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val entry = second as v92
                val target = first as PT
                cU.a(target, RX2.N(1156688164, Hf(1, entry, target), composer), composer, 384)
                NO_RES
            }
            // p2's value is ignored; the captured Locale is passed through unchanged to pU2.c with
            // the WY from first.
            11 -> {
                val composer = p1 as OP
                (p2 as Number).toInt()
                val locale = second as Locale
                pU2.c(first as WY, locale, composer, 73)
                NO_RES
            }
            // Returns a Boolean instead of LG2.a: true only when yR0.n accepts both pairs (p1 with
            // first, p2 with second); && skips the second check once the first returns false.
            12 -> {
                val firstKey = p1 as p20
                val secondKey = p2 as p20
                yR0.n(firstKey, first as Lv) && yR0.n(secondKey, second as Lv)
            }
            // After the skip check, builds a title box, then a centered column holding either a
            // loading text or the description, then a button box; the DescrizionePrenotazioneState
            // comes from first and the iB0 click target from second.
            13 -> {
                val composer = p1 as OP
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val impl = composer as VP
                impl.X(853968317)
                val titleModifier = androidx.compose.foundation.layout.c.e(
                    androidx.compose.ui.layout.a.c(modifier, "boxTitolo"),
                    1.0f
                )
                val topStart = JD0.r
                val titlePolicy = Gr.e(topStart, false)
                val titleHash = impl.P
                val titleLocals = impl.m()
                val titleMaterialized = RV1.S(impl, titleModifier)
                val factory = KP.b
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = KP.g
                GQ1.C(titlePolicy, impl, setMeasurePolicy)
                val setLocalMap = KP.f
                GQ1.C(titleLocals, impl, setLocalMap)
                val setCompositeKeyHash = KP.j
                if (impl.O || !yR0.n(impl.N(), titleHash)) {
                    Lf.v(titleHash, impl, titleHash, setCompositeKeyHash)
                }
                val setModifier = KP.d
                GQ1.C(titleMaterialized, impl, setModifier)
                // uL.a is the content placed in the title box opened just above; impl.q(true) on
                // the next line follows it.
                OA2.a(true, uL.a, impl, 54, 0)
                impl.q(true)
                // The "content" column modifier chains ZQ1.H with ZQ1.B(impl) and then layout.a.m
                // with 16f, 0.0f and 2.
                val contentModifier = androidx.compose.foundation.layout.a.m(
                    ZQ1.H(androidx.compose.ui.layout.a.c(modifier, "content"), ZQ1.B(impl)),
                    16f,
                    0.0f,
                    2
                )
                val centerHorizontally = JD0.A
                val columnPolicy = EI.a(kj.c, centerHorizontally, impl, 48)
                val columnHash = impl.P
                val columnLocals = impl.m()
                val columnMaterialized = RV1.S(impl, contentModifier)
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(columnPolicy, impl, setMeasurePolicy)
                GQ1.C(columnLocals, impl, setLocalMap)
                if (impl.O || !yR0.n(impl.N(), columnHash)) {
                    Lf.v(columnHash, impl, columnHash, setCompositeKeyHash)
                }
                GQ1.C(columnMaterialized, impl, setModifier)
                val state = first as DescrizionePrenotazioneState
                // Each alternative opens its own group key with impl.X before emitting, so
                // switching between loading and loaded emits under a different key.
                if (state.loading) {
                    impl.X(-986427338)
                    val loadingModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0f)
                    val loadingPolicy = Gr.e(topStart, false)
                    val loadingHash = impl.P
                    val loadingLocals = impl.m()
                    val loadingMaterialized = RV1.S(impl, loadingModifier)
                    impl.b0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.k0()
                    }
                    GQ1.C(loadingPolicy, impl, setMeasurePolicy)
                    GQ1.C(loadingLocals, impl, setLocalMap)
                    if (impl.O || !yR0.n(impl.N(), loadingHash)) {
                        Lf.v(loadingHash, impl, loadingHash, setCompositeKeyHash)
                    }
                    GQ1.C(loadingMaterialized, impl, setModifier)
                    JO1.c(QP1.L(R.string.caricamento, impl), impl, 0)
                    impl.q(true)
                    impl.q(false)
                } else {
                    impl.X(-986046565)
                    val textModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0f)
                    val descrizioneServizio: DescrizioneServizio? = state.descrizioneServizio
                    // descrizioneServizio may be null; the safe call then gives sQ1.i a null
                    // second argument instead of throwing.
                    val text = sQ1.i(null, descrizioneServizio?.descrizione)
                    impl.X(-471323331)
                    val typography = impl.k(yk2.b) as xk2
                    impl.q(false)
                    fR1.c(text, textModifier, 0L, null, null, 0, 0, typography.C, impl, 48, 124)
                    impl.q(false)
                }
                val buttonModifier = Lf.t(impl, true, modifier, "button", 1.0f)
                val buttonPolicy = Gr.e(topStart, false)
                val buttonHash = impl.P
                val buttonLocals = impl.m()
                val buttonMaterialized = RV1.S(impl, buttonModifier)
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(buttonPolicy, impl, setMeasurePolicy)
                GQ1.C(buttonLocals, impl, setLocalMap)
                if (impl.O || !yR0.n(impl.N(), buttonHash)) {
                    Lf.v(buttonHash, impl, buttonHash, setCompositeKeyHash)
                }
                GQ1.C(buttonMaterialized, impl, setModifier)
                val label = QP1.L(R.string.InfoSportelliSede_avanti_sportelli_sede, impl)
                val size = mj2.Medium
                val style = hj2.Primary
                // The button is enabled exactly when state.loading is false, so it cannot be used
                // while the loading text is shown.
                val enabled = !state.loading
                impl.X(799510241)
                val stateChanged = impl.h(state)
                val onNext = second as iB0
                // The non-short-circuit or evaluates impl.f(onNext) even when impl.h(state)
                // already returned true, so both checks run on every pass; changing it to || would
                // skip the second call whenever the state changed.
                val anyChanged = stateChanged or impl.f(onNext)
                var remembered = impl.N()
                // The a2(2, state, onNext) click object is rebuilt when either key changed or
                // nothing is stored yet, and reused otherwise.
                if (anyChanged || remembered === empty) {
                    remembered = a2(2, state, onNext)
                    impl.h0(remembered)
                }
                val onClick = remembered as iB0
                impl.q(false)
                kj2.d(size, style, null, label, null, enabled, null, onClick, impl, 54, 212)
                impl.q(true)
                impl.q(false)
                NO_RES
            }
            // Mirrors kind 13 for a DescrizioneServizioState: loadingHomepage picks the loading
            // text, testoDescrizione supplies the text, and the button label is R.string.avanti.
            14 -> {
                val composer = p1 as OP
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val impl = composer as VP
                impl.X(-238466190)
                val titleModifier = androidx.compose.foundation.layout.c.e(
                    androidx.compose.ui.layout.a.c(modifier, "boxTitolo"),
                    1.0f
                )
                val topStart = JD0.r
                val titlePolicy = Gr.e(topStart, false)
                val titleHash = impl.P
                val titleLocals = impl.m()
                val titleMaterialized = RV1.S(impl, titleModifier)
                val factory = KP.b
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = KP.g
                GQ1.C(titlePolicy, impl, setMeasurePolicy)
                val setLocalMap = KP.f
                GQ1.C(titleLocals, impl, setLocalMap)
                val setCompositeKeyHash = KP.j
                if (impl.O || !yR0.n(impl.N(), titleHash)) {
                    Lf.v(titleHash, impl, titleHash, setCompositeKeyHash)
                }
                val setModifier = KP.d
                GQ1.C(titleMaterialized, impl, setModifier)
                OA2.a(true, BL.a, impl, 54, 0)
                impl.q(true)
                val contentModifier = androidx.compose.foundation.layout.a.m(
                    ZQ1.H(androidx.compose.ui.layout.a.c(modifier, "content"), ZQ1.B(impl)),
                    16f,
                    0.0f,
                    2
                )
                val centerHorizontally = JD0.A
                val columnPolicy = EI.a(kj.c, centerHorizontally, impl, 48)
                val columnHash = impl.P
                val columnLocals = impl.m()
                val columnMaterialized = RV1.S(impl, contentModifier)
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(columnPolicy, impl, setMeasurePolicy)
                GQ1.C(columnLocals, impl, setLocalMap)
                if (impl.O || !yR0.n(impl.N(), columnHash)) {
                    Lf.v(columnHash, impl, columnHash, setCompositeKeyHash)
                }
                GQ1.C(columnMaterialized, impl, setModifier)
                val state = first as DescrizioneServizioState
                if (state.loadingHomepage) {
                    impl.X(-813393959)
                    val loadingModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0f)
                    val loadingPolicy = Gr.e(topStart, false)
                    val loadingHash = impl.P
                    val loadingLocals = impl.m()
                    val loadingMaterialized = RV1.S(impl, loadingModifier)
                    impl.b0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.k0()
                    }
                    GQ1.C(loadingPolicy, impl, setMeasurePolicy)
                    GQ1.C(loadingLocals, impl, setLocalMap)
                    if (impl.O || !yR0.n(impl.N(), loadingHash)) {
                        Lf.v(loadingHash, impl, loadingHash, setCompositeKeyHash)
                    }
                    GQ1.C(loadingMaterialized, impl, setModifier)
                    JO1.c(QP1.L(R.string.caricamento, impl), impl, 0)
                    impl.q(true)
                    impl.q(false)
                } else {
                    impl.X(-813041458)
                    val textModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0f)
                    // testoDescrizione is passed straight to sQ1.i, with no nested object to
                    // unwrap as in kind 13.
                    val text = sQ1.i(null, state.testoDescrizione)
                    impl.X(-471323331)
                    val typography = impl.k(yk2.b) as xk2
                    impl.q(false)
                    fR1.c(text, textModifier, 0L, null, null, 0, 0, typography.C, impl, 48, 124)
                    impl.q(false)
                }
                val buttonModifier = Lf.t(impl, true, modifier, "button", 1.0f)
                val buttonPolicy = Gr.e(topStart, false)
                val buttonHash = impl.P
                val buttonLocals = impl.m()
                val buttonMaterialized = RV1.S(impl, buttonModifier)
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(buttonPolicy, impl, setMeasurePolicy)
                GQ1.C(buttonLocals, impl, setLocalMap)
                if (impl.O || !yR0.n(impl.N(), buttonHash)) {
                    Lf.v(buttonHash, impl, buttonHash, setCompositeKeyHash)
                }
                GQ1.C(buttonMaterialized, impl, setModifier)
                val size = mj2.Medium
                val style = hj2.Primary
                val label = QP1.L(R.string.avanti, impl)
                impl.X(-164746083)
                val stateChanged = impl.h(state)
                var remembered = impl.N()
                // The a2(4, state, navigation) object is keyed only on state, so a different Dx1
                // in second does not rebuild it while impl.h(state) reports no change.
                if (stateChanged || remembered === empty) {
                    val navigation = second as Dx1
                    remembered = a2(4, state, navigation)
                    impl.h0(remembered)
                }
                val onClick = remembered as iB0
                impl.q(false)
                kj2.d(size, style, null, label, null, false, null, onClick, impl, 54, 244)
                impl.q(true)
                impl.q(false)
                NO_RES
            }
            // After the skip check, takes the w field of the captured Ig0 and calls its f with
            // second as uy1.
            15 -> {
                val composer = p1 as OP
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val content = (first as Ig0).w
                content.f(second as uy1, composer, 0)
                NO_RES
            }
            // p2's value is ignored; second must be a Collection of any element type.
            16 -> {
                val composer = p1 as OP
                (p2 as Number).toInt()
                val changed = Gb.x(1)
                nQ0.k(first as Zo2, second as Collection<*>, composer, changed)
                NO_RES
            }
            // p1 is an lR1 and p2 a UD1 whose a field is the offset. oQ1.e runs first with the
            // captured rJ2 and the receiver.
            17 -> {
                val receiver = p1 as lR1
                val offset = (p2 as UD1).a
                oQ1.e(first as rJ2, receiver)
                val listener = (second as xk0).D
                // When the xk0's D is null nothing else happens; otherwise it receives the offset
                // wrapped in a new dk0.
                if (listener != null) {
                    listener.l(dk0(offset))
                }
                NO_RES
            }
            // Same structure as kind 3 with a JR1 state, mt0 callback, w50.N passed to se2.a, O6.i
            // policy and dd(..., 6).
            18 -> {
                val composer = p1 as OP
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val selectable = se2.a(modifier, false, w50.N)
                val impl = composer as VP
                val positionState = first as JR1
                val stateChanged = impl.h(positionState)
                var positionCallback = impl.N()
                if (stateChanged || positionCallback === empty) {
                    positionCallback = mt0(positionState, 1)
                    impl.h0(positionCallback)
                }
                // positionState.A.value must hold a Boolean: true gives 1.0f and false gives 0.0f,
                // and any other value throws on the cast.
                val positioned = NT2.l(
                    androidx.compose.ui.layout.a.e(selectable, positionCallback as sB0),
                    if (positionState.A.value as Boolean) 1.0f else 0.0f
                )
                val content = RX2.N(1347607057, dd(second as Dx1, 6), impl)
                val measurePolicy = O6.i
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = RV1.S(impl, positioned)
                val factory = KP.b
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(measurePolicy, impl, KP.g)
                GQ1.C(localMap, impl, KP.f)
                val setCompositeKeyHash = KP.j
                if (impl.O || !yR0.n(impl.N(), compositeKeyHash)) {
                    Lf.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                GQ1.C(materialized, impl, KP.d)
                Kp0.u(6, content, impl, true)
                NO_RES
            }
            // Builds an info screen: a column with a clickable logo, text lines separated by 10f
            // spacers, a privacy link and a second column with two buttons. first must be a
            // Context and second an Activity.
            19 -> {
                val composer = p1 as OP
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val impl = composer as VP
                impl.X(-1662282639)
                val rootModifier = Av1.k
                val groupModifier = ZQ1.H(
                    androidx.compose.ui.layout.a.c(
                        androidx.compose.foundation.layout.c.e(rootModifier, 1.0f),
                        "contentGroup"
                    ),
                    ZQ1.B(impl)
                )
                val centerHorizontally = JD0.A
                val columnPolicy = EI.a(kj.c, centerHorizontally, impl, 48)
                val columnHash = impl.P
                val columnLocals = impl.m()
                val columnMaterialized = RV1.S(impl, groupModifier)
                val factory = KP.b
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = KP.g
                GQ1.C(columnPolicy, impl, setMeasurePolicy)
                val setLocalMap = KP.f
                GQ1.C(columnLocals, impl, setLocalMap)
                val setCompositeKeyHash = KP.j
                if (impl.O || !yR0.n(impl.N(), columnHash)) {
                    Lf.v(columnHash, impl, columnHash, setCompositeKeyHash)
                }
                val setModifier = KP.d
                GQ1.C(columnMaterialized, impl, setModifier)
                val logoModifier = androidx.compose.foundation.layout.c.m(rootModifier, 200f)
                impl.X(411555927)
                val rememberedSource = impl.N()
                // Takes the value from impl.N(), falling back to Jw.C(impl) only when that value
                // is identical to empty.
                val interactionSource = (if (rememberedSource === empty) Jw.C(impl) else rememberedSource) as Zw1
                impl.q(false)
                impl.X(411560966)
                val context = first as Context
                val contextChanged = impl.h(context)
                var logoClick = impl.N()
                // The uO0(2) click object is keyed on the captured context through impl.h and
                // rebuilt whenever it changes.
                if (contextChanged || logoClick === empty) {
                    logoClick = uO0(2)
                    impl.h0(logoClick)
                }
                val onLogoClick = logoClick as iB0
                // Kp0.h returns the stored long-click value; if it is identical to empty, the
                // shared uO0.l is stored through impl.h0 instead.
                var logoLongClick = Kp0.h(impl, false, 411558675)
                if (logoLongClick === empty) {
                    logoLongClick = uO0.l
                    impl.h0(logoLongClick)
                }
                val onLogoLongClick = logoLongClick as iB0
                impl.q(false)
                val clickableLogo = androidx.compose.foundation.a.f(
                    logoModifier,
                    interactionSource,
                    onLogoClick,
                    onLogoLongClick,
                    188
                )
                TW2.j(fI2.C0(R.drawable.inps_logo_rgb, impl, 6), null, clickableLogo, null, null, 0.0f, null, impl, 48, 120)
                val spacing = 10f
                OQ1.e(impl, androidx.compose.foundation.layout.c.g(rootModifier, spacing))
                // Calendar.getInstance() is read on every pass using the device's default time
                // zone, and the year is passed as the format argument to each of the five text
                // resources below.
                val copyright = QP1.M(R.string.copyright, arrayOf<Any>(Calendar.getInstance().get(Calendar.YEAR)), impl)
                val infoStyle = QE2.f
                fR1.c(copyright, null, 0L, null, null, 0, 0, infoStyle, impl, 0, 126)
                OQ1.e(impl, androidx.compose.foundation.layout.c.g(rootModifier, spacing))
                fR1.c(
                    QP1.M(R.string.nome_istituto, arrayOf<Any>(Calendar.getInstance().get(Calendar.YEAR)), impl),
                    null, 0L, null, null, 0, 0, infoStyle, impl, 0, 126
                )
                OQ1.e(impl, androidx.compose.foundation.layout.c.g(rootModifier, spacing))
                fR1.c(
                    QP1.M(R.string.piva, arrayOf<Any>(Calendar.getInstance().get(Calendar.YEAR)), impl),
                    null, 0L, null, null, 0, 0, infoStyle, impl, 0, 126
                )
                OQ1.e(impl, androidx.compose.foundation.layout.c.g(rootModifier, spacing))
                fR1.c(
                    QP1.M(R.string.sedelegale, arrayOf<Any>(Calendar.getInstance().get(Calendar.YEAR)), impl),
                    null, 0L, null, null, 0, 0, infoStyle, impl, 0, 126
                )
                OQ1.e(impl, androidx.compose.foundation.layout.c.g(rootModifier, spacing))
                fR1.c(
                    QP1.M(R.string.sedelegale_indirizzo, arrayOf<Any>(Calendar.getInstance().get(Calendar.YEAR)), impl),
                    null, 0L, null, null, 0, 0, infoStyle, impl, 0, 126
                )
                OQ1.e(impl, androidx.compose.foundation.layout.c.g(rootModifier, spacing))
                impl.X(411652456)
                val privacyContextChanged = impl.h(context)
                var privacyClick = impl.N()
                if (privacyContextChanged || privacyClick === empty) {
                    // The privacy and tutorial clicks are both vO0 objects over the same context,
                    // told apart by 0 and 1, and each is rebuilt when impl.h(context) reports a
                    // change.
                    privacyClick = vO0(context, 0)
                    impl.h0(privacyClick)
                }
                val onPrivacyClick = privacyClick as iB0
                impl.q(false)
                val privacyModifier = androidx.compose.foundation.a.e(rootModifier, false, null, null, onPrivacyClick, 7)
                val privacyPolicy = Gr.e(JD0.n, false)
                val privacyHash = impl.P
                val privacyLocals = impl.m()
                val privacyMaterialized = RV1.S(impl, privacyModifier)
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(privacyPolicy, impl, setMeasurePolicy)
                GQ1.C(privacyLocals, impl, setLocalMap)
                if (impl.O || !yR0.n(impl.N(), privacyHash)) {
                    Lf.v(privacyHash, impl, privacyHash, setCompositeKeyHash)
                }
                GQ1.C(privacyMaterialized, impl, setModifier)
                val textPrivacy = QP1.L(R.string.info_privacy, impl)
                // Locale.ROOT makes uppercasing independent of the device language; under a
                // Turkish locale, for example, "i" would otherwise become a dotted capital I.
                val locale = Locale.ROOT
                val privacyUpperCase = textPrivacy.uppercase(locale)
                val linkStyle = QE2.i
                fR1.c(privacyUpperCase, null, sv2.w, null, null, 0, 0, linkStyle, impl, 0, 122)
                impl.q(true)
                impl.q(true)
                val buttonsModifier = androidx.compose.ui.layout.a.c(
                    androidx.compose.foundation.layout.c.e(rootModifier, 1.0f),
                    "buttonGroup"
                )
                val buttonsPolicy = EI.a(kj.h(15f), centerHorizontally, impl, 54)
                val buttonsHash = impl.P
                val buttonsLocals = impl.m()
                val buttonsMaterialized = RV1.S(impl, buttonsModifier)
                impl.b0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.k0()
                }
                GQ1.C(buttonsPolicy, impl, setMeasurePolicy)
                GQ1.C(buttonsLocals, impl, setLocalMap)
                if (impl.O || !yR0.n(impl.N(), buttonsHash)) {
                    Lf.v(buttonsHash, impl, buttonsHash, setCompositeKeyHash)
                }
                GQ1.C(buttonsMaterialized, impl, setModifier)
                val tutorialUpperCase = QP1.L(R.string.tutorial, impl).uppercase(locale)
                val size = mj2.Large
                val style = hj2.Primary
                impl.X(411716820)
                val tutorialContextChanged = impl.h(context)
                var tutorialClick = impl.N()
                if (tutorialContextChanged || tutorialClick === empty) {
                    tutorialClick = vO0(context, 1)
                    impl.h0(tutorialClick)
                }
                val onTutorialClick = tutorialClick as iB0
                impl.q(false)
                kj2.d(size, style, null, tutorialUpperCase, null, false, null, onTutorialClick, impl, 54, 244)
                val reportUpperCase = QP1.L(R.string.segnalaunproblema_nome_maiu, impl).uppercase(locale)
                impl.X(411732850)
                // The report button's Z1(7, activity) click object is keyed on the captured
                // Activity, not on the Context used by the other buttons.
                val activity = second as Activity
                val activityChanged = impl.h(activity)
                var reportClick = impl.N()
                if (activityChanged || reportClick === empty) {
                    reportClick = Z1(7, activity)
                    impl.h0(reportClick)
                }
                val onReportClick = reportClick as iB0
                impl.q(false)
                kj2.d(size, style, null, reportUpperCase, null, false, null, onReportClick, impl, 54, 244)
                impl.q(true)
                impl.q(false)
                NO_RES
            }
            // Shows or removes content depending on a Boolean read from the captured Sa1: impl.a0
            // records the value and impl.g reports whether it differs from the last pass.
            20 -> {
                val composer = p1 as OP
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                // f.value must be a Boolean; any other type throws on the cast before anything is
                // recorded.
                val value = (first as Sa1).f.value as Boolean
                val visible = value
                val impl = composer as VP
                impl.a0(value)
                val groupChanged = impl.g(visible)
                impl.X(-869707859)
                if (visible) {
                    (second as vB0).h(impl, 0)
                } else {
                    // Precondition for the hidden path: impl.k must be 0. Otherwise q33.t receives
                    // the message, and if it returns, the explicit throw still ends the call with
                    // a NullPointerException.
                    if (impl.k != 0) {
                        q33.t("No nodes can be emitted before calling dactivateToEndGroup")
                        throw NullPointerException()
                    }
                    // Nothing further happens when impl.O is true. Otherwise an unchanged flag
                    // only calls impl.Q(), while a changed one records a removal for the reader's
                    // current range before moving the reader on.
                    if (!impl.O) {
                        if (!groupChanged) {
                            impl.Q()
                        } else {
                            // The range g to h is read before changeList.h(false) and the XE1.c
                            // push, and q33.h receives impl.r with those two bounds before
                            // impl.F.m() runs.
                            val reader = impl.F
                            val groupStart = reader.g
                            val groupEnd = reader.h
                            val changeList = impl.L
                            changeList.h(false)
                            val changes = changeList.b
                            val removeOperation = XE1.c
                            changes.v.c0(removeOperation)
                            q33.h(impl.r, groupStart, groupEnd)
                            impl.F.m()
                        }
                    }
                }
                impl.q(false)
                // Once impl.F.i reaches impl.y while impl.x is set, both are reset, y to -1 and x
                // to false; otherwise they are left as they were.
                if (impl.x && impl.F.i == impl.y) {
                    impl.y = -1
                    impl.x = false
                }
                impl.q(false)
                NO_RES
            }
            // Resolves which index a keyed item now occupies, emits it through yR0.k when found,
            // and in both cases registers a callback keyed on the item.
            21 -> {
                val composer = p1 as OP
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val layoutState = first as Lc1
                val itemProvider = layoutState.b.invoke() as Mc1
                val item = second as Kc1
                // The cached index in item.c is trusted only while it is below itemCount and
                // itemProvider.c at that index equals the item's key; the || short-circuit keeps c
                // from being called with an index past the end.
                var index = item.c
                val itemCount = itemProvider.a()
                val key = item.a
                // Example: item.c = 5 and itemCount = 3, so b(key) is asked; a result of 1 is
                // written back to item.c and used, while -1 leaves item.c at 5 and skips emitting.
                if (index >= itemCount || !itemProvider.c(index).equals(key)) {
                    index = itemProvider.b(key)
                    if (index != -1) {
                        item.c = index
                    }
                }
                val impl = composer as VP
                // Both outcomes open a group with impl.X and close it with impl.q(false), each
                // under its own key, so the found and missing cases stay distinct.
                if (index != -1) {
                    impl.X(-660479623)
                    yR0.k(itemProvider, layoutState.a, index, item.a, impl, 0)
                    impl.q(false)
                } else {
                    impl.X(-660272047)
                    impl.q(false)
                }
                // oD0(13, item) is rebuilt only when impl.h reports a new item, then passed with
                // the key to RV1.j even when no index was found.
                val itemChanged = impl.h(item)
                var remembered = impl.N()
                if (itemChanged || remembered === empty) {
                    remembered = oD0(13, item)
                    impl.h0(remembered)
                }
                RV1.j(key, remembered as sB0, impl)
                NO_RES
            }
            // Like kind 5, p1 is an Ev2 and p2 an mS; the result of second.h is cast to wp1 and
            // returned.
            22 -> {
                val scope = p1 as Ev2
                val constraints = (p2 as mS).a
                val layoutState = first as Lc1
                val measureScope = Oc1(layoutState, scope)
                // The constraints unwrapped from p2 are wrapped again in a new mS before being
                // passed on, so second.h receives a fresh wrapper together with the Oc1 scope.
                val wrappedConstraints = mS(constraints)
                (second as vB0).h(measureScope, wrappedConstraints) as wp1
            }
            // After the skip check, the value from WO1.y(composer) is written into holder.b before
            // the content runs, so the content called next already sees the updated value.
            23 -> {
                val composer = p1 as OP
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val localizedState = WO1.y(composer)
                val holder = first as Fd1
                holder.b.value = localizedState
                (second as uK).f(holder, composer, 0)
                NO_RES
            }
            // p2's value is ignored; jp1.a receives the captured P2 and the literal 65.
            24 -> {
                val composer = p1 as OP
                (p2 as Number).toInt()
                val target = second as P2
                (first as jp1).a(target, composer, 65)
                NO_RES
            }
            // Kinds 25 to 27 live in separate private methods, but they run the same skip check as
            // the inline branches.
            25 -> composeProvidedContent(p1, p2)
            26 -> composeDestinationContent(p1, p2)
            27 -> composeTextContent(p1, p2)
            else -> {
                // Any kind not matched above lands here: after the skip check, second must be an
                // m92 whose a field is passed to the captured uK's f.
                val composer = p1 as OP
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val skipping = composer as VP
                    if (skipping.C()) {
                        skipping.R()
                        return NO_RES
                    }
                }
                val data = (second as m92).a
                (first as uK).f(data, composer, 0)
                NO_RES
            }
        }
    }
}
