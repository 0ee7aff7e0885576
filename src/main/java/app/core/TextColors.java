/*
 * Holds one complete typography set as a value object. The constructor null-checks and stores
 * every style, three getters expose the medium label styles, and the other styles are read as
 * public fields. equals, hashCode and toString all walk the fields in constructor order, not
 * declaration order, so instances holding the same styles in the same roles compare equal and hash
 * alike. No method writes a field after construction.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable set of 43 TextStyle values, one per text style role, size (Xs, Sm, Md, Lg) and
 * weight (Regular, Middle, Heavy). Every field is final, and equals, hashCode and toString read
 * all 43 of them.
 */
public final class TextColors {
    /**
     * Fields are declared alphabetically, but the constructor and all three object methods use the
     * group order display, headline, body, link, label, labelNumber, signatureSerif and then
     * tabbarLabel. Body has four styles: Md and Sm, each only in Regular and Heavy.
     */
    public final TextStyle bodyMdHeavy;
    public final TextStyle bodyMdRegular;
    public final TextStyle bodySmHeavy;
    public final TextStyle bodySmRegular;
    public final TextStyle displayLgHeavy;
    /**
     * Display styles come in Lg, Md and Sm, each in Regular, Middle and Heavy, which makes nine
     * fields.
     */
    public final TextStyle displayLgMiddle;
    public final TextStyle displayLgRegular;
    public final TextStyle displayMdHeavy;
    public final TextStyle displayMdMiddle;
    public final TextStyle displayMdRegular;
    public final TextStyle displaySmHeavy;
    public final TextStyle displaySmMiddle;
    public final TextStyle displaySmRegular;
    /**
     * Headline styles mirror display, with three sizes by three weights for nine fields.
     */
    public final TextStyle headlineLgHeavy;
    public final TextStyle headlineLgMiddle;
    public final TextStyle headlineLgRegular;
    public final TextStyle headlineMdHeavy;
    public final TextStyle headlineMdMiddle;
    public final TextStyle headlineMdRegular;
    public final TextStyle headlineSmHeavy;
    public final TextStyle headlineSmMiddle;
    public final TextStyle headlineSmRegular;
    /**
     * Label styles have Md and Sm sizes with all three weights each, which makes six fields; the
     * Md trio is the only one with getters.
     */
    public final TextStyle labelMdHeavy;
    public final TextStyle labelMdMiddle;
    public final TextStyle labelMdRegular;
    /**
     * Number labels use only Regular and Heavy, in Md and Sm, for four fields.
     */
    public final TextStyle labelNumberMdHeavy;
    public final TextStyle labelNumberMdRegular;
    public final TextStyle labelNumberSmHeavy;
    public final TextStyle labelNumberSmRegular;
    public final TextStyle labelSmHeavy;
    public final TextStyle labelSmMiddle;
    public final TextStyle labelSmRegular;
    /**
     * Links span Lg, Md and Sm with Regular and Heavy, for six fields.
     */
    public final TextStyle linkLgHeavy;
    public final TextStyle linkLgRegular;
    public final TextStyle linkMdHeavy;
    public final TextStyle linkMdRegular;
    public final TextStyle linkSmHeavy;
    public final TextStyle linkSmRegular;
    /**
     * Serif signature styles have Md and Sm in Regular and Heavy, for four fields.
     */
    public final TextStyle signatureSerifMdHeavy;
    public final TextStyle signatureSerifMdRegular;
    public final TextStyle signatureSerifSmHeavy;
    public final TextStyle signatureSerifSmRegular;
    /**
     * The single tab bar label style. It is the last constructor parameter and the one field that
     * hashCode adds after its final multiplication by 31.
     */
    public final TextStyle tabbarLabelXsRegular;

    /**
     * All 43 parameters share the TextStyle type, so swapped arguments still compile and nothing
     * here detects them. Within each group, sizes run from large to small and weights run Regular,
     * Middle, Heavy, which fixes where any style goes; for example, labelSmMiddle is the 33rd
     * argument.
     */
    public TextColors(TextStyle displayLgRegular, TextStyle displayLgMiddle, TextStyle displayLgHeavy, TextStyle displayMdRegular, TextStyle displayMdMiddle, TextStyle displayMdHeavy, TextStyle displaySmRegular, TextStyle displaySmMiddle, TextStyle displaySmHeavy, TextStyle headlineLgRegular, TextStyle headlineLgMiddle, TextStyle headlineLgHeavy, TextStyle headlineMdRegular, TextStyle headlineMdMiddle, TextStyle headlineMdHeavy, TextStyle headlineSmRegular, TextStyle headlineSmMiddle, TextStyle headlineSmHeavy, TextStyle bodyMdRegular, TextStyle bodyMdHeavy, TextStyle bodySmRegular, TextStyle bodySmHeavy, TextStyle linkLgRegular, TextStyle linkLgHeavy, TextStyle linkMdRegular, TextStyle linkMdHeavy, TextStyle linkSmRegular, TextStyle linkSmHeavy, TextStyle labelMdRegular, TextStyle labelMdMiddle, TextStyle labelMdHeavy, TextStyle labelSmRegular, TextStyle labelSmMiddle, TextStyle labelSmHeavy, TextStyle labelNumberMdRegular, TextStyle labelNumberMdHeavy, TextStyle labelNumberSmRegular, TextStyle labelNumberSmHeavy, TextStyle signatureSerifMdRegular, TextStyle signatureSerifMdHeavy, TextStyle signatureSerifSmRegular, TextStyle signatureSerifSmHeavy, TextStyle tabbarLabelXsRegular) {
        // Every argument goes through Intrinsics.checkNotNullParameter with its own parameter name before any field is
        // assigned. This happens in the same order as the parameter list.
        Intrinsics.checkNotNullParameter(displayLgRegular, "displayLgRegular");
        Intrinsics.checkNotNullParameter(displayLgMiddle, "displayLgMiddle");
        Intrinsics.checkNotNullParameter(displayLgHeavy, "displayLgHeavy");
        Intrinsics.checkNotNullParameter(displayMdRegular, "displayMdRegular");
        Intrinsics.checkNotNullParameter(displayMdMiddle, "displayMdMiddle");
        Intrinsics.checkNotNullParameter(displayMdHeavy, "displayMdHeavy");
        Intrinsics.checkNotNullParameter(displaySmRegular, "displaySmRegular");
        Intrinsics.checkNotNullParameter(displaySmMiddle, "displaySmMiddle");
        Intrinsics.checkNotNullParameter(displaySmHeavy, "displaySmHeavy");
        Intrinsics.checkNotNullParameter(headlineLgRegular, "headlineLgRegular");
        Intrinsics.checkNotNullParameter(headlineLgMiddle, "headlineLgMiddle");
        Intrinsics.checkNotNullParameter(headlineLgHeavy, "headlineLgHeavy");
        Intrinsics.checkNotNullParameter(headlineMdRegular, "headlineMdRegular");
        Intrinsics.checkNotNullParameter(headlineMdMiddle, "headlineMdMiddle");
        Intrinsics.checkNotNullParameter(headlineMdHeavy, "headlineMdHeavy");
        Intrinsics.checkNotNullParameter(headlineSmRegular, "headlineSmRegular");
        Intrinsics.checkNotNullParameter(headlineSmMiddle, "headlineSmMiddle");
        Intrinsics.checkNotNullParameter(headlineSmHeavy, "headlineSmHeavy");
        Intrinsics.checkNotNullParameter(bodyMdRegular, "bodyMdRegular");
        Intrinsics.checkNotNullParameter(bodyMdHeavy, "bodyMdHeavy");
        Intrinsics.checkNotNullParameter(bodySmRegular, "bodySmRegular");
        Intrinsics.checkNotNullParameter(bodySmHeavy, "bodySmHeavy");
        Intrinsics.checkNotNullParameter(linkLgRegular, "linkLgRegular");
        Intrinsics.checkNotNullParameter(linkLgHeavy, "linkLgHeavy");
        Intrinsics.checkNotNullParameter(linkMdRegular, "linkMdRegular");
        Intrinsics.checkNotNullParameter(linkMdHeavy, "linkMdHeavy");
        Intrinsics.checkNotNullParameter(linkSmRegular, "linkSmRegular");
        Intrinsics.checkNotNullParameter(linkSmHeavy, "linkSmHeavy");
        Intrinsics.checkNotNullParameter(labelMdRegular, "labelMdRegular");
        Intrinsics.checkNotNullParameter(labelMdMiddle, "labelMdMiddle");
        Intrinsics.checkNotNullParameter(labelMdHeavy, "labelMdHeavy");
        Intrinsics.checkNotNullParameter(labelSmRegular, "labelSmRegular");
        Intrinsics.checkNotNullParameter(labelSmMiddle, "labelSmMiddle");
        Intrinsics.checkNotNullParameter(labelSmHeavy, "labelSmHeavy");
        Intrinsics.checkNotNullParameter(labelNumberMdRegular, "labelNumberMdRegular");
        Intrinsics.checkNotNullParameter(labelNumberMdHeavy, "labelNumberMdHeavy");
        Intrinsics.checkNotNullParameter(labelNumberSmRegular, "labelNumberSmRegular");
        Intrinsics.checkNotNullParameter(labelNumberSmHeavy, "labelNumberSmHeavy");
        Intrinsics.checkNotNullParameter(signatureSerifMdRegular, "signatureSerifMdRegular");
        Intrinsics.checkNotNullParameter(signatureSerifMdHeavy, "signatureSerifMdHeavy");
        Intrinsics.checkNotNullParameter(signatureSerifSmRegular, "signatureSerifSmRegular");
        Intrinsics.checkNotNullParameter(signatureSerifSmHeavy, "signatureSerifSmHeavy");
        // tabbarLabelXsRegular is checked last. A null there still throws after every earlier
        // argument has passed, and no instance is returned to the caller.
        Intrinsics.checkNotNullParameter(tabbarLabelXsRegular, "tabbarLabelXsRegular");
        // Each argument goes into the field with its own name. The order of these assignments does
        // not change the result, because nothing reads the fields before the constructor returns.
        this.displayLgRegular = displayLgRegular;
        this.displayLgMiddle = displayLgMiddle;
        this.displayLgHeavy = displayLgHeavy;
        this.displayMdRegular = displayMdRegular;
        this.displayMdMiddle = displayMdMiddle;
        this.displayMdHeavy = displayMdHeavy;
        this.displaySmRegular = displaySmRegular;
        this.displaySmMiddle = displaySmMiddle;
        this.displaySmHeavy = displaySmHeavy;
        this.headlineLgRegular = headlineLgRegular;
        this.headlineLgMiddle = headlineLgMiddle;
        this.headlineLgHeavy = headlineLgHeavy;
        this.headlineMdRegular = headlineMdRegular;
        this.headlineMdMiddle = headlineMdMiddle;
        this.headlineMdHeavy = headlineMdHeavy;
        this.headlineSmRegular = headlineSmRegular;
        this.headlineSmMiddle = headlineSmMiddle;
        this.headlineSmHeavy = headlineSmHeavy;
        // Body styles take argument positions 19 to 22, right after the eighteen display and
        // headline styles.
        this.bodyMdRegular = bodyMdRegular;
        this.bodyMdHeavy = bodyMdHeavy;
        this.bodySmRegular = bodySmRegular;
        this.bodySmHeavy = bodySmHeavy;
        this.linkLgRegular = linkLgRegular;
        this.linkLgHeavy = linkLgHeavy;
        this.linkMdRegular = linkMdRegular;
        this.linkMdHeavy = linkMdHeavy;
        this.linkSmRegular = linkSmRegular;
        this.linkSmHeavy = linkSmHeavy;
        // Label styles take positions 29 to 34, after the six link styles at 23 to 28.
        this.labelMdRegular = labelMdRegular;
        this.labelMdMiddle = labelMdMiddle;
        this.labelMdHeavy = labelMdHeavy;
        this.labelSmRegular = labelSmRegular;
        this.labelSmMiddle = labelSmMiddle;
        this.labelSmHeavy = labelSmHeavy;
        this.labelNumberMdRegular = labelNumberMdRegular;
        this.labelNumberMdHeavy = labelNumberMdHeavy;
        this.labelNumberSmRegular = labelNumberSmRegular;
        this.labelNumberSmHeavy = labelNumberSmHeavy;
        // Serif signature styles take positions 39 to 42, which leaves 43 for the tab bar label.
        this.signatureSerifMdRegular = signatureSerifMdRegular;
        this.signatureSerifMdHeavy = signatureSerifMdHeavy;
        this.signatureSerifSmRegular = signatureSerifSmRegular;
        this.signatureSerifSmHeavy = signatureSerifSmHeavy;
        this.tabbarLabelXsRegular = tabbarLabelXsRegular;
    }

    /**
     * Only labelMdHeavy, labelMdMiddle and labelMdRegular have getters; the other 40 styles are
     * read through their public final fields.
     */
    public final TextStyle getLabelMdHeavy() {
        return this.labelMdHeavy;
    }

    /**
     * Returns the stored reference itself, which is the same TextStyle instance the constructor
     * received.
     */
    public final TextStyle getLabelMdMiddle() {
        return this.labelMdMiddle;
    }

    public final TextStyle getLabelMdRegular() {
        return this.labelMdRegular;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to the same object is equal without comparing any style.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // no subclass can make equality asymmetric.
        if (!(obj instanceof TextColors)) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, but the constructor checks keep every field non-null,
        // so each comparison comes down to TextStyle's own equals.
        TextColors textColors = (TextColors) obj;
        // The fields are compared with Intrinsics.areEqual in constructor order, and the && chain stops at the
        // first pair that fails. Any field left out of this chain is ignored by equality.
        if (Intrinsics.areEqual(this.displayLgRegular, textColors.displayLgRegular) && Intrinsics.areEqual(this.displayLgMiddle, textColors.displayLgMiddle) && Intrinsics.areEqual(this.displayLgHeavy, textColors.displayLgHeavy) && Intrinsics.areEqual(this.displayMdRegular, textColors.displayMdRegular) && Intrinsics.areEqual(this.displayMdMiddle, textColors.displayMdMiddle) && Intrinsics.areEqual(this.displayMdHeavy, textColors.displayMdHeavy) && Intrinsics.areEqual(this.displaySmRegular, textColors.displaySmRegular) && Intrinsics.areEqual(this.displaySmMiddle, textColors.displaySmMiddle) && Intrinsics.areEqual(this.displaySmHeavy, textColors.displaySmHeavy) && Intrinsics.areEqual(this.headlineLgRegular, textColors.headlineLgRegular) && Intrinsics.areEqual(this.headlineLgMiddle, textColors.headlineLgMiddle) && Intrinsics.areEqual(this.headlineLgHeavy, textColors.headlineLgHeavy) && Intrinsics.areEqual(this.headlineMdRegular, textColors.headlineMdRegular) && Intrinsics.areEqual(this.headlineMdMiddle, textColors.headlineMdMiddle) && Intrinsics.areEqual(this.headlineMdHeavy, textColors.headlineMdHeavy) && Intrinsics.areEqual(this.headlineSmRegular, textColors.headlineSmRegular) && Intrinsics.areEqual(this.headlineSmMiddle, textColors.headlineSmMiddle) && Intrinsics.areEqual(this.headlineSmHeavy, textColors.headlineSmHeavy) && Intrinsics.areEqual(this.bodyMdRegular, textColors.bodyMdRegular) && Intrinsics.areEqual(this.bodyMdHeavy, textColors.bodyMdHeavy) && Intrinsics.areEqual(this.bodySmRegular, textColors.bodySmRegular) && Intrinsics.areEqual(this.bodySmHeavy, textColors.bodySmHeavy) && Intrinsics.areEqual(this.linkLgRegular, textColors.linkLgRegular) && Intrinsics.areEqual(this.linkLgHeavy, textColors.linkLgHeavy) && Intrinsics.areEqual(this.linkMdRegular, textColors.linkMdRegular) && Intrinsics.areEqual(this.linkMdHeavy, textColors.linkMdHeavy) && Intrinsics.areEqual(this.linkSmRegular, textColors.linkSmRegular) && Intrinsics.areEqual(this.linkSmHeavy, textColors.linkSmHeavy) && Intrinsics.areEqual(this.labelMdRegular, textColors.labelMdRegular) && Intrinsics.areEqual(this.labelMdMiddle, textColors.labelMdMiddle) && Intrinsics.areEqual(this.labelMdHeavy, textColors.labelMdHeavy) && Intrinsics.areEqual(this.labelSmRegular, textColors.labelSmRegular) && Intrinsics.areEqual(this.labelSmMiddle, textColors.labelSmMiddle) && Intrinsics.areEqual(this.labelSmHeavy, textColors.labelSmHeavy) && Intrinsics.areEqual(this.labelNumberMdRegular, textColors.labelNumberMdRegular) && Intrinsics.areEqual(this.labelNumberMdHeavy, textColors.labelNumberMdHeavy) && Intrinsics.areEqual(this.labelNumberSmRegular, textColors.labelNumberSmRegular) && Intrinsics.areEqual(this.labelNumberSmHeavy, textColors.labelNumberSmHeavy) && Intrinsics.areEqual(this.signatureSerifMdRegular, textColors.signatureSerifMdRegular) && Intrinsics.areEqual(this.signatureSerifMdHeavy, textColors.signatureSerifMdHeavy) && Intrinsics.areEqual(this.signatureSerifSmRegular, textColors.signatureSerifSmRegular) && Intrinsics.areEqual(this.signatureSerifSmHeavy, textColors.signatureSerifSmHeavy) && Intrinsics.areEqual(this.tabbarLabelXsRegular, textColors.tabbarLabelXsRegular)) {
            // Reached only when all 43 pairs have matched.
            return true;
        }
        // Reached as soon as any one pair differs, and the later fields are not compared.
        return false;
    }

    /**
     * Uses exactly the fields that equals compares, so two equal instances get the same hash as
     * long as TextStyle keeps its own equals and hashCode consistent.
     */
    @Override
    public final int hashCode() {
        // Starts h from displayLgRegular's hash, then sets h to h times 31 plus the next field's
        // hash for each later field in constructor order. tabbarLabelXsRegular is added after the
        // last multiplication. With three fields whose hashes are 1, 2 and 3, this gives (1 * 31 +
        // 2) * 31 + 3 = 1026. The int arithmetic wraps on overflow, which only scatters the
        // values. Each field is dereferenced directly, which the constructor's null checks allow.
        return this.tabbarLabelXsRegular.hashCode() + ((((((((((((((((((((((((((((((((((((((((((this.displayLgRegular.hashCode() * 31 + this.displayLgMiddle.hashCode()) * 31) + this.displayLgHeavy.hashCode()) * 31 + this.displayMdRegular.hashCode()) * 31 + this.displayMdMiddle.hashCode()) * 31 + this.displayMdHeavy.hashCode()) * 31 + this.displaySmRegular.hashCode()) * 31 + this.displaySmMiddle.hashCode()) * 31 + this.displaySmHeavy.hashCode()) * 31 + this.headlineLgRegular.hashCode()) * 31 + this.headlineLgMiddle.hashCode()) * 31 + this.headlineLgHeavy.hashCode()) * 31 + this.headlineMdRegular.hashCode()) * 31 + this.headlineMdMiddle.hashCode()) * 31 + this.headlineMdHeavy.hashCode()) * 31 + this.headlineSmRegular.hashCode()) * 31 + this.headlineSmMiddle.hashCode()) * 31 + this.headlineSmHeavy.hashCode()) * 31 + this.bodyMdRegular.hashCode()) * 31 + this.bodyMdHeavy.hashCode()) * 31 + this.bodySmRegular.hashCode()) * 31 + this.bodySmHeavy.hashCode()) * 31 + this.linkLgRegular.hashCode()) * 31 + this.linkLgHeavy.hashCode()) * 31 + this.linkMdRegular.hashCode()) * 31 + this.linkMdHeavy.hashCode()) * 31 + this.linkSmRegular.hashCode()) * 31 + this.linkSmHeavy.hashCode()) * 31 + this.labelMdRegular.hashCode()) * 31 + this.labelMdMiddle.hashCode()) * 31 + this.labelMdHeavy.hashCode()) * 31 + this.labelSmRegular.hashCode()) * 31 + this.labelSmMiddle.hashCode()) * 31 + this.labelSmHeavy.hashCode()) * 31 + this.labelNumberMdRegular.hashCode()) * 31 + this.labelNumberMdHeavy.hashCode()) * 31 + this.labelNumberSmRegular.hashCode()) * 31 + this.labelNumberSmHeavy.hashCode()) * 31 + this.signatureSerifMdRegular.hashCode()) * 31 + this.signatureSerifMdHeavy.hashCode()) * 31 + this.signatureSerifSmRegular.hashCode()) * 31 + this.signatureSerifSmHeavy.hashCode()) * 31;
    }

    /**
     * Builds a name=value list of every field in constructor order, with each value shown by its
     * own toString. The list is wrapped in parentheses after a label that differs from this
     * class's name, so printed output shows that label instead of TextColors.
     */
    @Override
    public final String toString() {
        // Starting the builder with the label and the first key lets each later field add only a
        // separator, its key and its value.
        StringBuilder sb = new StringBuilder("SirioFoundationTypography(displayLgRegular=");
        sb.append(this.displayLgRegular);
        sb.append(", displayLgMiddle=");
        sb.append(this.displayLgMiddle);
        sb.append(", displayLgHeavy=");
        sb.append(this.displayLgHeavy);
        sb.append(", displayMdRegular=");
        sb.append(this.displayMdRegular);
        sb.append(", displayMdMiddle=");
        sb.append(this.displayMdMiddle);
        sb.append(", displayMdHeavy=");
        sb.append(this.displayMdHeavy);
        sb.append(", displaySmRegular=");
        sb.append(this.displaySmRegular);
        sb.append(", displaySmMiddle=");
        sb.append(this.displaySmMiddle);
        sb.append(", displaySmHeavy=");
        sb.append(this.displaySmHeavy);
        // Headline styles print right after the display styles, following the constructor rather
        // than the declaration order.
        sb.append(", headlineLgRegular=");
        sb.append(this.headlineLgRegular);
        sb.append(", headlineLgMiddle=");
        sb.append(this.headlineLgMiddle);
        sb.append(", headlineLgHeavy=");
        sb.append(this.headlineLgHeavy);
        sb.append(", headlineMdRegular=");
        sb.append(this.headlineMdRegular);
        sb.append(", headlineMdMiddle=");
        sb.append(this.headlineMdMiddle);
        sb.append(", headlineMdHeavy=");
        sb.append(this.headlineMdHeavy);
        sb.append(", headlineSmRegular=");
        sb.append(this.headlineSmRegular);
        sb.append(", headlineSmMiddle=");
        sb.append(this.headlineSmMiddle);
        sb.append(", headlineSmHeavy=");
        sb.append(this.headlineSmHeavy);
        sb.append(", bodyMdRegular=");
        sb.append(this.bodyMdRegular);
        sb.append(", bodyMdHeavy=");
        sb.append(this.bodyMdHeavy);
        sb.append(", bodySmRegular=");
        sb.append(this.bodySmRegular);
        sb.append(", bodySmHeavy=");
        sb.append(this.bodySmHeavy);
        // Link styles print before label styles, the same order that equals and hashCode use.
        sb.append(", linkLgRegular=");
        sb.append(this.linkLgRegular);
        sb.append(", linkLgHeavy=");
        sb.append(this.linkLgHeavy);
        sb.append(", linkMdRegular=");
        sb.append(this.linkMdRegular);
        sb.append(", linkMdHeavy=");
        sb.append(this.linkMdHeavy);
        sb.append(", linkSmRegular=");
        sb.append(this.linkSmRegular);
        sb.append(", linkSmHeavy=");
        sb.append(this.linkSmHeavy);
        sb.append(", labelMdRegular=");
        sb.append(this.labelMdRegular);
        sb.append(", labelMdMiddle=");
        sb.append(this.labelMdMiddle);
        sb.append(", labelMdHeavy=");
        sb.append(this.labelMdHeavy);
        sb.append(", labelSmRegular=");
        sb.append(this.labelSmRegular);
        sb.append(", labelSmMiddle=");
        sb.append(this.labelSmMiddle);
        sb.append(", labelSmHeavy=");
        sb.append(this.labelSmHeavy);
        // Number labels come after the plain label styles and before the serif signature styles.
        sb.append(", labelNumberMdRegular=");
        sb.append(this.labelNumberMdRegular);
        sb.append(", labelNumberMdHeavy=");
        sb.append(this.labelNumberMdHeavy);
        sb.append(", labelNumberSmRegular=");
        sb.append(this.labelNumberSmRegular);
        sb.append(", labelNumberSmHeavy=");
        sb.append(this.labelNumberSmHeavy);
        sb.append(", signatureSerifMdRegular=");
        sb.append(this.signatureSerifMdRegular);
        sb.append(", signatureSerifMdHeavy=");
        sb.append(this.signatureSerifMdHeavy);
        sb.append(", signatureSerifSmRegular=");
        sb.append(this.signatureSerifSmRegular);
        sb.append(", signatureSerifSmHeavy=");
        sb.append(this.signatureSerifSmHeavy);
        // The tab bar label prints last, matching its place in the constructor.
        sb.append(", tabbarLabelXsRegular=");
        sb.append(this.tabbarLabelXsRegular);
        // Closes the parenthesis opened in the starting label string.
        sb.append(')');
        return sb.toString();
    }
}
