/*
 * Sizes a layout through a shared LayoutSpec and returns what measureScope.z builds, with an
 * ItemsBinderLambda for placement. Every switch arm runs the same steps: make a fresh map, call
 * getValue on the Dx1 field, let LayoutSpec.f compute a packed size while it can fill the map,
 * unpack width and height, and hand the same map to the lambda. The variant only changes the
 * number given to ItemsBinderLambda. The int methods c, h, i and j each forward to
 * ErrorMessageBuilder with this policy as the first argument.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import app.core.Dx1;
import app.core.uR0;
import app.core.wp1;
import app.core.xp1;

public final class VariantMeasurePolicy implements MeasurePolicy2 {
    /**
     * Fixed at construction; values 0 to 22 reach ItemsBinderLambda unchanged, and every other
     * value, negatives included, is sent as 23.
     */
    public final int variant;
    /**
     * Its getValue is called at the start of every arm.
     */
    public final Dx1 state;
    /**
     * Computes the packed size and is also handed to the placement lambda with the same map, so
     * measuring and placing share it.
     */
    public final LayoutSpec layoutSpec;
    /**
     * Passed unchanged to LayoutSpec.f on every pass; this class never reads it directly.
     */
    public final ContentPadding contentPadding;

    public VariantMeasurePolicy(Dx1 mutableState, LayoutSpec layoutSpec, ContentPadding contentPadding, int variant) {
        this.variant = variant;
        this.state = mutableState;
        this.layoutSpec = layoutSpec;
        this.contentPadding = contentPadding;
    }

    // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
    @Override
    public final wp1 a(xp1 measureScope, List list, long j) {
        // The arms differ only in the local map name and the variant passed on, so a change to the
        // measuring steps has to be made in every arm to keep them alike.
        switch (this.variant) {
            case 0:
                // A new map is made on every call, so entries from an earlier call never reach the
                // next lambda.
                LinkedHashMap map = new LinkedHashMap();
                // The returned value is discarded, so only the call itself matters here.
                this.state.getValue();
                // Receives the incoming constraints j, the scope's layout direction, the padding,
                // the child list and the still-empty map, and returns width and height packed into
                // one long.
                long packedSize = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map);
                // Example: a packed value of 0x00000064000000C8 gives width 100 from the high half
                // and height 200 from the masked low half; the same map and variant 0 go to the
                // lambda.
                return measureScope.z((int) (packedSize >> 32), (int) (packedSize & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map, this.variant));
            // Case 1 repeats case 0 step for step; this.variant, here 1, is what reaches
            // ItemsBinderLambda.
            case 1:
                LinkedHashMap map2 = new LinkedHashMap();
                this.state.getValue();
                // Because >> keeps the sign, a packed value with its top bit set gives a negative
                // width: 0xFFFFFFFF00000005 yields width -1 and height 5.
                long packedSize2 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map2);
                return measureScope.z((int) (packedSize2 >> 32), (int) (packedSize2 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map2, this.variant));
            case 2:
                LinkedHashMap map3 = new LinkedHashMap();
                this.state.getValue();
                long packedSize3 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map3);
                // The mask 4294967295L equals 0xFFFFFFFF, so only the low 32 bits survive as the
                // height.
                return measureScope.z((int) (packedSize3 >> 32), (int) (packedSize3 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map3, this.variant));
            case 3:
                LinkedHashMap map4 = new LinkedHashMap();
                this.state.getValue();
                long packedSize4 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map4);
                return measureScope.z((int) (packedSize4 >> 32), (int) (packedSize4 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map4, this.variant));
            // Cases 4 through 22 follow the same pattern, and each map lives only in its own arm
            // and in the lambda built from it.
            case 4:
                LinkedHashMap map5 = new LinkedHashMap();
                this.state.getValue();
                long packedSize5 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map5);
                return measureScope.z((int) (packedSize5 >> 32), (int) (packedSize5 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map5, this.variant));
            case 5:
                LinkedHashMap map6 = new LinkedHashMap();
                this.state.getValue();
                long packedSize6 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map6);
                return measureScope.z((int) (packedSize6 >> 32), (int) (packedSize6 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map6, this.variant));
            case 6:
                LinkedHashMap map7 = new LinkedHashMap();
                this.state.getValue();
                long packedSize7 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map7);
                return measureScope.z((int) (packedSize7 >> 32), (int) (packedSize7 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map7, this.variant));
            case 7:
                LinkedHashMap map8 = new LinkedHashMap();
                this.state.getValue();
                long packedSize8 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map8);
                return measureScope.z((int) (packedSize8 >> 32), (int) (packedSize8 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map8, this.variant));
            case 8:
                LinkedHashMap map9 = new LinkedHashMap();
                this.state.getValue();
                long packedSize9 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map9);
                return measureScope.z((int) (packedSize9 >> 32), (int) (packedSize9 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map9, this.variant));
            case 9:
                LinkedHashMap map10 = new LinkedHashMap();
                this.state.getValue();
                long packedSize10 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map10);
                return measureScope.z((int) (packedSize10 >> 32), (int) (packedSize10 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map10, this.variant));
            case 10:
                LinkedHashMap map11 = new LinkedHashMap();
                this.state.getValue();
                long packedSize11 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map11);
                return measureScope.z((int) (packedSize11 >> 32), (int) (packedSize11 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map11, this.variant));
            case 11:
                LinkedHashMap map12 = new LinkedHashMap();
                this.state.getValue();
                long packedSize12 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map12);
                return measureScope.z((int) (packedSize12 >> 32), (int) (packedSize12 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map12, this.variant));
            case 12:
                LinkedHashMap map13 = new LinkedHashMap();
                this.state.getValue();
                long packedSize13 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map13);
                return measureScope.z((int) (packedSize13 >> 32), (int) (packedSize13 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map13, this.variant));
            // EmptyList2.k is the same value in every arm, so only width, height and the lambda
            // differ between results.
            case 13:
                LinkedHashMap map14 = new LinkedHashMap();
                this.state.getValue();
                long packedSize14 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map14);
                return measureScope.z((int) (packedSize14 >> 32), (int) (packedSize14 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map14, this.variant));
            case 14:
                LinkedHashMap map15 = new LinkedHashMap();
                this.state.getValue();
                long packedSize15 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map15);
                return measureScope.z((int) (packedSize15 >> 32), (int) (packedSize15 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map15, this.variant));
            case 15:
                LinkedHashMap map16 = new LinkedHashMap();
                this.state.getValue();
                long packedSize16 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map16);
                return measureScope.z((int) (packedSize16 >> 32), (int) (packedSize16 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map16, this.variant));
            case 16:
                LinkedHashMap map17 = new LinkedHashMap();
                this.state.getValue();
                long packedSize17 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map17);
                return measureScope.z((int) (packedSize17 >> 32), (int) (packedSize17 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map17, this.variant));
            case 17:
                LinkedHashMap map18 = new LinkedHashMap();
                this.state.getValue();
                long packedSize18 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map18);
                return measureScope.z((int) (packedSize18 >> 32), (int) (packedSize18 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map18, this.variant));
            case 18:
                LinkedHashMap map19 = new LinkedHashMap();
                this.state.getValue();
                long packedSize19 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map19);
                return measureScope.z((int) (packedSize19 >> 32), (int) (packedSize19 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map19, this.variant));
            case 19:
                LinkedHashMap map20 = new LinkedHashMap();
                this.state.getValue();
                long packedSize20 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map20);
                return measureScope.z((int) (packedSize20 >> 32), (int) (packedSize20 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map20, this.variant));
            case 20:
                LinkedHashMap map21 = new LinkedHashMap();
                this.state.getValue();
                long packedSize21 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map21);
                return measureScope.z((int) (packedSize21 >> 32), (int) (packedSize21 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map21, this.variant));
            case 21:
                LinkedHashMap map22 = new LinkedHashMap();
                this.state.getValue();
                long packedSize22 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map22);
                return measureScope.z((int) (packedSize22 >> 32), (int) (packedSize22 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map22, this.variant));
            // Case 22 is the last explicit arm and the highest variant that reaches the lambda as
            // itself.
            case 22:
                LinkedHashMap map23 = new LinkedHashMap();
                this.state.getValue();
                long packedSize23 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map23);
                return measureScope.z((int) (packedSize23 >> 32), (int) (packedSize23 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map23, this.variant));
            // Any variant not listed, such as 23, 40 or -1, lands here and runs the same measuring
            // steps.
            default:
                LinkedHashMap map24 = new LinkedHashMap();
                this.state.getValue();
                long packedSize24 = this.layoutSpec.f(j, measureScope.getLayoutDirection(), this.contentPadding, list, map24);
                // The literal 23 takes the place of this.variant, so a policy built with variant
                // 40 gives its lambda the same number as one built with 23.
                return measureScope.z((int) (packedSize24 >> 32), (int) (packedSize24 & 4294967295L), EmptyList2.k, new ItemsBinderLambda(this.layoutSpec, list, map24, 23));
        }
    }

    @Override
    public final int c(uR0 density, List list, int i) {
        return ErrorMessageBuilder.d(this, density, list, i);
    }

    @Override
    public final int h(uR0 density, List list, int i) {
        return ErrorMessageBuilder.j(this, density, list, i);
    }

    @Override
    public final int i(uR0 density, List list, int i) {
        return ErrorMessageBuilder.m(this, density, list, i);
    }

    @Override
    public final int j(uR0 density, List list, int i) {
        return ErrorMessageBuilder.g(this, density, list, i);
    }
}
