/*
 * Bundles many small Compose callbacks into one three-argument function class whose invoke
 * switches on the kind fixed at construction. The static instances cover kinds 0 to 19, while
 * kinds 20 to 22 and the default branch build inset paddings. What the three arguments are depends
 * on the kind. Most take a receiver, a Composer and an int of flag bits. Kinds 9 to 11 take a
 * Measurable and two ints, kind 13 a SnapLayoutInfo and two ints, and kind 18 a MeasureScope, a
 * Measurable and Constraints. Each branch casts its arguments, so passing the wrong types throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;

import java.util.WeakHashMap;

public final class ComposeLambda2 extends LambdaBase implements ComposeFunction3 {
    /**
     * All static instances pass arity 3 to LambdaBase, matching the three parameters of invoke;
     * they differ only in kind.
     */
    public static final ComposeLambda2 drawOffsetLambda = new ComposeLambda2(3, 0);
    public static final ComposeLambda2 cardLambda = new ComposeLambda2(3, 4);
    public static final ComposeLambda2 cardClickLambda = new ComposeLambda2(3, 6);
    public static final ComposeLambda2 surfaceLambda = new ComposeLambda2(3, 5);
    public static final ComposeLambda2 noopLambda = new ComposeLambda2(3, 3);
    public static final ComposeLambda2 sectionLambda = new ComposeLambda2(3, 2);
    public static final ComposeLambda2 emptyContentLambda = new ComposeLambda2(3, 1);
    public static final ComposeLambda2 amLabelLambda = new ComposeLambda2(3, 7);
    public static final ComposeLambda2 pmLabelLambda = new ComposeLambda2(3, 8);
    public static final ComposeLambda2 pickerTopLambda = new ComposeLambda2(3, 9);
    public static final ComposeLambda2 pickerEndLambda = new ComposeLambda2(3, 10);
    public static final ComposeLambda2 pickerMiddleLambda = new ComposeLambda2(3, 11);
    public static final ComposeLambda2 nullLambda = new ComposeLambda2(3, 12);
    public static final ComposeLambda2 layoutIndexLambda = new ComposeLambda2(3, 13);
    public static final ComposeLambda2 spacerLambdaA = new ComposeLambda2(3, 14);
    public static final ComposeLambda2 spacerLambdaB = new ComposeLambda2(3, 15);
    public static final ComposeLambda2 placeholderLambda = new ComposeLambda2(3, 16);
    public static final ComposeLambda2 iconLambda = new ComposeLambda2(3, 17);
    public static final ComposeLambda2 lazyLayoutLambda = new ComposeLambda2(3, 18);
    public static final ComposeLambda2 focusColorLambda = new ComposeLambda2(3, 19);
    /**
     * Set once in the constructor and read only by invoke's switch; a value without its own case
     * runs the default branch.
     */
    public final int kind;

    public ComposeLambda2(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object intercept) {
        // Used as the base modifier by kinds 0 and 2; the other kinds ignore it.
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // each kind selects a separate lambda body
        switch (this.kind) {
            // Builds a draw modifier from the current content color. The DrawLambda returned by
            // N() is reused unless e(color) returns true or N() gave Sentinels.sentinel; in that
            // case a new one is built from the color and passed to h0. The result is appended to
            // the incoming modifier with then.
            case 0: {
                Modifier2 modifier2 = (Modifier2) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                ComposerImpl impl = (ComposerImpl) current;
                impl.X(-2126899193);
                long color = ((ColorValue) impl.k(ColorLocals.contentColor)).packed;
                boolean changed = impl.e(color);
                Object remembered = impl.N();
                if (changed || remembered == Sentinels.sentinel) {
                    remembered = new DrawLambda(0, color);
                    impl.h0(remembered);
                }
                Modifier2 result = modifier2.then(androidx.compose.ui.draw.a.b(emptyModifier, (Function1) remembered));
                // Here, as in every case that calls X or Y, q(false) runs before the return on
                // every path, so a new early return between them should keep that pairing.
                impl.q(false);
                return result;
            }
            // Mask 17 tests bits 0 and 4. With bit 4 set and bit 0 clear (for example flags 16),
            // C() is consulted and R() runs when it returns true. No content is emitted either
            // way.
            case 1: {
                FloatScaler floatScaler = (FloatScaler) modifier;
                Composer current = (Composer) composer;
                if ((((Number) intercept).intValue() & 17) == 16) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.C()) {
                        impl.R();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ItemScope itemScope = (ItemScope) modifier;
                Composer current = (Composer) composer;
                int flags = ((Number) intercept).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Mask 81 covers bits 0, 4 and 6, so only flags like 16 or 18 (bit 4 set, bits 0
                // and 6 clear) can take the early return; otherwise the spacer is emitted from the
                // empty modifier.
                if ((flags & 81) == 16 && ((ComposerImpl) current).C()) {
                    ((ComposerImpl) current).R();
                    return Unit.INSTANCE;
                }
                Spacers.spacer(androidx.compose.foundation.layout.c.m(emptyModifier, 40), current, 6);
                return Unit.INSTANCE;
            }
            case 3: {
                // Casts its arguments and does nothing else, so a wrong receiver, Composer or
                // third argument still throws ClassCastException.
                ReceiverScope scope = (ReceiverScope) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                return Unit.INSTANCE;
            }
            case 4: {
                NoticeData noticeData = (NoticeData) modifier;
                Composer current = (Composer) composer;
                int flags = ((Number) intercept).intValue();
                // When bits 1 and 2 are both clear, the flags are completed from f(noticeData):
                // bit 2 (value 4) if it returns true, otherwise bit 1 (value 2). Example: flags 16
                // with f true gives 20, and 20 & 19 is 16, so the notice is drawn. With f false it
                // gives 18, which matches, and C() then decides whether R() runs instead.
                if ((flags & 6) == 0) {
                    ComposerImpl impl = (ComposerImpl) current;
                    flags |= impl.f(noticeData) ? 4 : 2;
                }
                if ((flags & 19) == 18) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.C()) {
                        impl.R();
                        return Unit.INSTANCE;
                    }
                }
                // Only bits 1 to 3 of the completed flags (flags & 14) are passed on.
                AppUtils2.notice(noticeData, null, null, current, flags & 14);
                return Unit.INSTANCE;
            }
            // Same steps and same call as kind 4; the two kinds differ only in which static field
            // holds them.
            case 5: {
                NoticeData noticeData = (NoticeData) modifier;
                Composer current = (Composer) composer;
                int flags = ((Number) intercept).intValue();
                if ((flags & 6) == 0) {
                    ComposerImpl impl = (ComposerImpl) current;
                    flags |= impl.f(noticeData) ? 4 : 2;
                }
                if ((flags & 19) == 18) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.C()) {
                        impl.R();
                        return Unit.INSTANCE;
                    }
                }
                AppUtils2.notice(noticeData, null, null, current, flags & 14);
                return Unit.INSTANCE;
            }
            case 6: {
                // only a null receiver is accepted here
                if (modifier != null) {
                    throw new ClassCastException();
                }
                Composer current = (Composer) composer;
                int flags = ((Number) intercept).intValue();
                // Bit 3 chooses whether the null receiver is checked with h or with f; the result
                // then sets bit 2 or bit 1 as in kind 4.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((ComposerImpl) current).f(null) : ((ComposerImpl) current).h(null)) ? 4 : 2;
                }
                if ((flags & 19) == 18) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.C()) {
                        impl.R();
                        return Unit.INSTANCE;
                    }
                }
                // Every argument except the composer and the masked flags is null or zero.
                NoticeBar.show(null, null, 0L, 0L, 0L, 0.0f, current, flags & 14);
                return Unit.INSTANCE;
            }
            // Same flag test as kind 1, then renders the AM label read from resources, with the
            // remaining text arguments left at zero, null or false.
            case 7: {
                FloatScaler floatScaler = (FloatScaler) modifier;
                Composer current = (Composer) composer;
                if ((((Number) intercept).intValue() & 17) == 16 && ((ComposerImpl) current).C()) {
                    ((ComposerImpl) current).R();
                    return Unit.INSTANCE;
                }
                BadgeControl.text(MapRendererLoader.getStringResource(R.string.m3c_time_picker_am, current), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, current, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Identical to kind 7 except for the PM string resource.
            case 8: {
                FloatScaler floatScaler = (FloatScaler) modifier;
                Composer current = (Composer) composer;
                if ((((Number) intercept).intValue() & 17) == 16 && ((ComposerImpl) current).C()) {
                    ((ComposerImpl) current).R();
                    return Unit.INSTANCE;
                }
                BadgeControl.text(MapRendererLoader.getStringResource(R.string.m3c_time_picker_pm, current), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, current, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // In kinds 9 to 11 the second argument is an int that is only cast. The third goes to
            // T here, to V in kind 10 and to Q in kind 11, and the int result is boxed.
            case 9: {
                Measurable measurable = (Measurable) modifier;
                ((Number) composer).intValue();
                return Integer.valueOf(measurable.T(((Number) intercept).intValue()));
            }
            case 10: {
                Measurable measurable = (Measurable) modifier;
                ((Number) composer).intValue();
                return Integer.valueOf(measurable.V(((Number) intercept).intValue()));
            }
            case 11: {
                Measurable measurable = (Measurable) modifier;
                ((Number) composer).intValue();
                return Integer.valueOf(measurable.Q(((Number) intercept).intValue()));
            }
            // Reads no argument, so it accepts anything, nulls included, and returns Unit.
            case 12:
                return Unit.INSTANCE;
            case 13: {
                SnapLayoutInfo layoutInfo = (SnapLayoutInfo) modifier;
                int index = ((Number) composer).intValue();
                int target = ((Number) intercept).intValue();
                Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
                // Clamps the target to one step either side of index, then to the valid item
                // range. Example: index 5, target 9 and 10 items give coerceIn(9, 4, 6) = 6, and 6
                // stays within 0..9. With only 6 items, the second clamp turns 6 into 5.
                return Integer.valueOf(MathUtils.coerceIn(MathUtils.coerceIn(target, index - 1, index + 1), 0, layoutInfo.listState.getLayoutInfo().totalItemsCount - 1));
            }
            // Kinds 14 to 17 differ only in the constant passed to Y. Each returns a newly built
            // spring spec with the same arguments, bracketed by Y and q(false).
            case 14: {
                ValueMatcher valueMatcher = (ValueMatcher) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                Intrinsics.checkNotNullParameter(valueMatcher, "$this$null");
                ((ComposerImpl) current).Y(-788763339);
                ChangeSpec spec = AnimationFactory.spring(0.0f, null, 7);
                ((ComposerImpl) current).q(false);
                return spec;
            }
            case 15: {
                ValueMatcher valueMatcher = (ValueMatcher) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                Intrinsics.checkNotNullParameter(valueMatcher, "$this$null");
                ((ComposerImpl) current).Y(87515116);
                ChangeSpec spec = AnimationFactory.spring(0.0f, null, 7);
                ((ComposerImpl) current).q(false);
                return spec;
            }
            case 16: {
                ValueMatcher valueMatcher = (ValueMatcher) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                Intrinsics.checkNotNullParameter(valueMatcher, "$this$null");
                ((ComposerImpl) current).Y(-1508839441);
                ChangeSpec spec = AnimationFactory.spring(0.0f, null, 7);
                ((ComposerImpl) current).q(false);
                return spec;
            }
            case 17: {
                ValueMatcher valueMatcher = (ValueMatcher) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                Intrinsics.checkNotNullParameter(valueMatcher, "$this$null");
                ((ComposerImpl) current).Y(-439090190);
                ChangeSpec spec = AnimationFactory.spring(0.0f, null, 7);
                ((ComposerImpl) current).q(false);
                return spec;
            }
            case 18: {
                MeasureScope measureScope = (MeasureScope) modifier;
                Measurable measurable = (Measurable) composer;
                long constraints = ((Constraints) intercept).a;
                int inset = measureScope.I(ProgressIndicator.indicatorInset);
                int doubledInset = inset * 2;
                // The child is measured with constraints adjusted by offsetConstraints for twice
                // the inset.
                LayoutPlaceable placeable = measurable.b(AppUtils.offsetConstraints(0, doubledInset, constraints));
                // Reports a layout as wide as the child but shorter by twice the inset. Example:
                // inset 4 and child height 48 report a height of 40. Placement is left to
                // PlacementLambda with the inset and the child.
                return measureScope.z(placeable.width, placeable.height - doubledInset, EmptyList2.INSTANCE, new PlacementLambda(inset, 3, placeable));
            }
            case 19: {
                ValueMatcher valueMatcher = (ValueMatcher) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                ComposerImpl impl = (ComposerImpl) current;
                impl.X(-1154662212);
                FocusPhase focused = FocusPhase.Focused;
                FocusPhase unfocusedEmpty = FocusPhase.UnfocusedEmpty;
                Object spec;
                // matches is checked in order. (Focused, UnfocusedEmpty) gets a tween built with
                // 67 and 0. (UnfocusedEmpty, Focused) or (UnfocusedNotEmpty, UnfocusedEmpty) gets
                // the spec built with 83 and 67. Anything else gets a default spring.
                if (valueMatcher.matches(focused, unfocusedEmpty)) {
                    spec = AnimationFactory.tween(67, 0, Easings.defaultEasing, 2);
                } else if (!valueMatcher.matches(unfocusedEmpty, focused) && !valueMatcher.matches(FocusPhase.UnfocusedNotEmpty, unfocusedEmpty)) {
                    spec = AnimationFactory.spring(0.0f, null, 7);
                } else {
                    EasingCurve easing = Easings.defaultEasing;
                    spec = new AnimationSpec4(83, 67, easing);
                }
                impl.q(false);
                return spec;
            }
            // Kinds 20 to 22 and default share one pattern and differ only in which holder field
            // (c, e, k or f) seeds the padding. The InsetsPadding from N() is reused unless
            // f(holder) returns true or N() gave Sentinels.sentinel.
            case 20: {
                Modifier2 modifier2 = (Modifier2) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                ComposerImpl impl = (ComposerImpl) current;
                impl.X(359872873);
                WeakHashMap holders = WindowInsetsHolder.v;
                WindowInsetsHolder holder = InsetsHolderLookup.current(impl);
                boolean changed = impl.f(holder);
                Object remembered = impl.N();
                if (changed || remembered == Sentinels.sentinel) {
                    remembered = new InsetsPadding(holder.c);
                    impl.h0(remembered);
                }
                InsetsPadding padding = (InsetsPadding) remembered;
                impl.q(false);
                return padding;
            }
            case 21: {
                Modifier2 modifier2 = (Modifier2) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                ComposerImpl impl = (ComposerImpl) current;
                impl.X(359872873);
                WeakHashMap holders = WindowInsetsHolder.v;
                WindowInsetsHolder holder = InsetsHolderLookup.current(impl);
                boolean changed = impl.f(holder);
                Object remembered = impl.N();
                if (changed || remembered == Sentinels.sentinel) {
                    remembered = new InsetsPadding(holder.e);
                    impl.h0(remembered);
                }
                InsetsPadding padding = (InsetsPadding) remembered;
                impl.q(false);
                return padding;
            }
            case 22: {
                Modifier2 modifier2 = (Modifier2) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                ComposerImpl impl = (ComposerImpl) current;
                impl.X(359872873);
                WeakHashMap holders = WindowInsetsHolder.v;
                WindowInsetsHolder holder = InsetsHolderLookup.current(impl);
                boolean changed = impl.f(holder);
                Object remembered = impl.N();
                if (changed || remembered == Sentinels.sentinel) {
                    remembered = new InsetsPadding(holder.k);
                    impl.h0(remembered);
                }
                InsetsPadding padding = (InsetsPadding) remembered;
                impl.q(false);
                return padding;
            }
            // Reached by every kind without its own case, including 23 and up and negative values;
            // the padding comes from holder.f.
            default: {
                Modifier2 modifier2 = (Modifier2) modifier;
                Composer current = (Composer) composer;
                ((Number) intercept).intValue();
                ComposerImpl impl = (ComposerImpl) current;
                impl.X(359872873);
                WeakHashMap holders = WindowInsetsHolder.v;
                WindowInsetsHolder holder = InsetsHolderLookup.current(impl);
                boolean changed = impl.f(holder);
                Object remembered = impl.N();
                if (changed || remembered == Sentinels.sentinel) {
                    remembered = new InsetsPadding(holder.f);
                    impl.h0(remembered);
                }
                InsetsPadding padding = (InsetsPadding) remembered;
                impl.q(false);
                return padding;
            }
        }
    }
}
