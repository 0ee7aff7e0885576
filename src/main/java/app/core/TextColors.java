package app.core;

import app.core.yR0;

/**
 * Immutable set of 43 ContentState values, one per text style role, size (Xs, Sm, Md, Lg) and
 * weight (Regular, Middle, Heavy). Every field is final, and equals, hashCode and toString read
 * all 43 of them.
 */
public final class TextColors {
    /**
     * Fields are declared alphabetically, but the constructor takes them grouped by role: display,
     * headline, body, link, label, labelNumber, signatureSerif, then tabbar. All 43 share one
     * type, so two swapped arguments still compile.
     */
    public final ContentState bodyMdHeavy;
    public final ContentState bodyMdRegular;
    public final ContentState bodySmHeavy;
    public final ContentState bodySmRegular;
    public final ContentState displayLgHeavy;
    public final ContentState displayLgMiddle;
    public final ContentState displayLgRegular;
    public final ContentState displayMdHeavy;
    public final ContentState displayMdMiddle;
    public final ContentState displayMdRegular;
    public final ContentState displaySmHeavy;
    public final ContentState displaySmMiddle;
    public final ContentState displaySmRegular;
    /**
     * Only the display, headline and label roles have a Middle weight. Body, link, labelNumber and
     * signatureSerif have only Regular and Heavy, and tabbarLabelXs has only Regular.
     */
    public final ContentState headlineLgHeavy;
    public final ContentState headlineLgMiddle;
    public final ContentState headlineLgRegular;
    public final ContentState headlineMdHeavy;
    public final ContentState headlineMdMiddle;
    public final ContentState headlineMdRegular;
    public final ContentState headlineSmHeavy;
    public final ContentState headlineSmMiddle;
    public final ContentState headlineSmRegular;
    public final ContentState labelMdHeavy;
    public final ContentState labelMdMiddle;
    public final ContentState labelMdRegular;
    public final ContentState labelNumberMdHeavy;
    public final ContentState labelNumberMdRegular;
    public final ContentState labelNumberSmHeavy;
    public final ContentState labelNumberSmRegular;
    public final ContentState labelSmHeavy;
    public final ContentState labelSmMiddle;
    public final ContentState labelSmRegular;
    public final ContentState linkLgHeavy;
    public final ContentState linkLgRegular;
    public final ContentState linkMdHeavy;
    public final ContentState linkMdRegular;
    public final ContentState linkSmHeavy;
    public final ContentState linkSmRegular;
    public final ContentState signatureSerifMdHeavy;
    public final ContentState signatureSerifMdRegular;
    public final ContentState signatureSerifSmHeavy;
    public final ContentState signatureSerifSmRegular;
    public final ContentState tabbarLabelXsRegular;

    /**
     * Callers must pass arguments in this exact order. A new role or weight must also be added in
     * the same relative place in equals, hashCode and toString.
     */
    public TextColors(ContentState displayLgRegular, ContentState displayLgMiddle, ContentState displayLgHeavy, ContentState displayMdRegular, ContentState displayMdMiddle, ContentState displayMdHeavy, ContentState displaySmRegular, ContentState displaySmMiddle, ContentState displaySmHeavy, ContentState headlineLgRegular, ContentState headlineLgMiddle, ContentState headlineLgHeavy, ContentState headlineMdRegular, ContentState headlineMdMiddle, ContentState headlineMdHeavy, ContentState headlineSmRegular, ContentState headlineSmMiddle, ContentState headlineSmHeavy, ContentState bodyMdRegular, ContentState bodyMdHeavy, ContentState bodySmRegular, ContentState bodySmHeavy, ContentState linkLgRegular, ContentState linkLgHeavy, ContentState linkMdRegular, ContentState linkMdHeavy, ContentState linkSmRegular, ContentState linkSmHeavy, ContentState labelMdRegular, ContentState labelMdMiddle, ContentState labelMdHeavy, ContentState labelSmRegular, ContentState labelSmMiddle, ContentState labelSmHeavy, ContentState labelNumberMdRegular, ContentState labelNumberMdHeavy, ContentState labelNumberSmRegular, ContentState labelNumberSmHeavy, ContentState signatureSerifMdRegular, ContentState signatureSerifMdHeavy, ContentState signatureSerifSmRegular, ContentState signatureSerifSmHeavy, ContentState tabbarLabelXsRegular) {
        // Every argument goes through yR0.w with its own parameter name before any field is
        // assigned. This happens in the same order as the parameter list.
        yR0.w(displayLgRegular, "displayLgRegular");
        yR0.w(displayLgMiddle, "displayLgMiddle");
        yR0.w(displayLgHeavy, "displayLgHeavy");
        yR0.w(displayMdRegular, "displayMdRegular");
        yR0.w(displayMdMiddle, "displayMdMiddle");
        yR0.w(displayMdHeavy, "displayMdHeavy");
        yR0.w(displaySmRegular, "displaySmRegular");
        yR0.w(displaySmMiddle, "displaySmMiddle");
        yR0.w(displaySmHeavy, "displaySmHeavy");
        yR0.w(headlineLgRegular, "headlineLgRegular");
        yR0.w(headlineLgMiddle, "headlineLgMiddle");
        yR0.w(headlineLgHeavy, "headlineLgHeavy");
        yR0.w(headlineMdRegular, "headlineMdRegular");
        yR0.w(headlineMdMiddle, "headlineMdMiddle");
        yR0.w(headlineMdHeavy, "headlineMdHeavy");
        yR0.w(headlineSmRegular, "headlineSmRegular");
        yR0.w(headlineSmMiddle, "headlineSmMiddle");
        yR0.w(headlineSmHeavy, "headlineSmHeavy");
        yR0.w(bodyMdRegular, "bodyMdRegular");
        yR0.w(bodyMdHeavy, "bodyMdHeavy");
        yR0.w(bodySmRegular, "bodySmRegular");
        yR0.w(bodySmHeavy, "bodySmHeavy");
        yR0.w(linkLgRegular, "linkLgRegular");
        yR0.w(linkLgHeavy, "linkLgHeavy");
        yR0.w(linkMdRegular, "linkMdRegular");
        yR0.w(linkMdHeavy, "linkMdHeavy");
        yR0.w(linkSmRegular, "linkSmRegular");
        yR0.w(linkSmHeavy, "linkSmHeavy");
        yR0.w(labelMdRegular, "labelMdRegular");
        yR0.w(labelMdMiddle, "labelMdMiddle");
        yR0.w(labelMdHeavy, "labelMdHeavy");
        yR0.w(labelSmRegular, "labelSmRegular");
        yR0.w(labelSmMiddle, "labelSmMiddle");
        yR0.w(labelSmHeavy, "labelSmHeavy");
        yR0.w(labelNumberMdRegular, "labelNumberMdRegular");
        yR0.w(labelNumberMdHeavy, "labelNumberMdHeavy");
        yR0.w(labelNumberSmRegular, "labelNumberSmRegular");
        yR0.w(labelNumberSmHeavy, "labelNumberSmHeavy");
        yR0.w(signatureSerifMdRegular, "signatureSerifMdRegular");
        yR0.w(signatureSerifMdHeavy, "signatureSerifMdHeavy");
        yR0.w(signatureSerifSmRegular, "signatureSerifSmRegular");
        yR0.w(signatureSerifSmHeavy, "signatureSerifSmHeavy");
        yR0.w(tabbarLabelXsRegular, "tabbarLabelXsRegular");
        // Assignments follow the parameter order, not the declaration order above. Each field
        // takes the argument of the same name, so the two orders don't need to match.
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
        this.signatureSerifMdRegular = signatureSerifMdRegular;
        this.signatureSerifMdHeavy = signatureSerifMdHeavy;
        this.signatureSerifSmRegular = signatureSerifSmRegular;
        this.signatureSerifSmHeavy = signatureSerifSmHeavy;
        this.tabbarLabelXsRegular = tabbarLabelXsRegular;
    }

    /**
     * The fields are public, so these three getters are not the only way to read them. Only the
     * labelMd entries have accessors.
     */
    public final ContentState getLabelMdHeavy() {
        return this.labelMdHeavy;
    }

    public final ContentState getLabelMdMiddle() {
        return this.labelMdMiddle;
    }

    public final ContentState getLabelMdRegular() {
        return this.labelMdRegular;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check skips all 43 comparisons when an instance is compared with itself.
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null. Because the class is final, no subclass
        // can make equals asymmetric.
        if (!(obj instanceof TextColors)) {
            return false;
        }
        TextColors textColors = (TextColors) obj;
        // The fields are compared with yR0.n in constructor order, and the && chain stops at the
        // first pair that fails. Any field left out of this chain is ignored by equality.
        if (yR0.n(this.displayLgRegular, textColors.displayLgRegular) && yR0.n(this.displayLgMiddle, textColors.displayLgMiddle) && yR0.n(this.displayLgHeavy, textColors.displayLgHeavy) && yR0.n(this.displayMdRegular, textColors.displayMdRegular) && yR0.n(this.displayMdMiddle, textColors.displayMdMiddle) && yR0.n(this.displayMdHeavy, textColors.displayMdHeavy) && yR0.n(this.displaySmRegular, textColors.displaySmRegular) && yR0.n(this.displaySmMiddle, textColors.displaySmMiddle) && yR0.n(this.displaySmHeavy, textColors.displaySmHeavy) && yR0.n(this.headlineLgRegular, textColors.headlineLgRegular) && yR0.n(this.headlineLgMiddle, textColors.headlineLgMiddle) && yR0.n(this.headlineLgHeavy, textColors.headlineLgHeavy) && yR0.n(this.headlineMdRegular, textColors.headlineMdRegular) && yR0.n(this.headlineMdMiddle, textColors.headlineMdMiddle) && yR0.n(this.headlineMdHeavy, textColors.headlineMdHeavy) && yR0.n(this.headlineSmRegular, textColors.headlineSmRegular) && yR0.n(this.headlineSmMiddle, textColors.headlineSmMiddle) && yR0.n(this.headlineSmHeavy, textColors.headlineSmHeavy) && yR0.n(this.bodyMdRegular, textColors.bodyMdRegular) && yR0.n(this.bodyMdHeavy, textColors.bodyMdHeavy) && yR0.n(this.bodySmRegular, textColors.bodySmRegular) && yR0.n(this.bodySmHeavy, textColors.bodySmHeavy) && yR0.n(this.linkLgRegular, textColors.linkLgRegular) && yR0.n(this.linkLgHeavy, textColors.linkLgHeavy) && yR0.n(this.linkMdRegular, textColors.linkMdRegular) && yR0.n(this.linkMdHeavy, textColors.linkMdHeavy) && yR0.n(this.linkSmRegular, textColors.linkSmRegular) && yR0.n(this.linkSmHeavy, textColors.linkSmHeavy) && yR0.n(this.labelMdRegular, textColors.labelMdRegular) && yR0.n(this.labelMdMiddle, textColors.labelMdMiddle) && yR0.n(this.labelMdHeavy, textColors.labelMdHeavy) && yR0.n(this.labelSmRegular, textColors.labelSmRegular) && yR0.n(this.labelSmMiddle, textColors.labelSmMiddle) && yR0.n(this.labelSmHeavy, textColors.labelSmHeavy) && yR0.n(this.labelNumberMdRegular, textColors.labelNumberMdRegular) && yR0.n(this.labelNumberMdHeavy, textColors.labelNumberMdHeavy) && yR0.n(this.labelNumberSmRegular, textColors.labelNumberSmRegular) && yR0.n(this.labelNumberSmHeavy, textColors.labelNumberSmHeavy) && yR0.n(this.signatureSerifMdRegular, textColors.signatureSerifMdRegular) && yR0.n(this.signatureSerifMdHeavy, textColors.signatureSerifMdHeavy) && yR0.n(this.signatureSerifSmRegular, textColors.signatureSerifSmRegular) && yR0.n(this.signatureSerifSmHeavy, textColors.signatureSerifSmHeavy) && yR0.n(this.tabbarLabelXsRegular, textColors.tabbarLabelXsRegular)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // displayLgRegular's hash is multiplied by 31 first. The 41 middle fields, displayLgMiddle
        // through signatureSerifSmHeavy, are each folded in through one hashCombine call with 31.
        // tabbarLabelXsRegular is added last without scaling. The first and last fields are
        // dereferenced directly, so a null in either throws NullPointerException here. Any field
        // that takes part in equals must be included here so that equal instances hash equally.
        return this.tabbarLabelXsRegular.hashCode() + ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(
                ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(
                ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(
                ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(ColorStateHelpersKt.hashCombine(
                ColorStateHelpersKt.hashCombine(
                this.displayLgRegular.hashCode() * 31, 31, this.displayLgMiddle), 31, this.displayLgHeavy), 31, this.displayMdRegular), 31, this.displayMdMiddle), 31, this.displayMdHeavy), 31, this.displaySmRegular), 31, this.displaySmMiddle), 31, this.displaySmHeavy), 31, this.headlineLgRegular), 31, this.headlineLgMiddle), 31, this.headlineLgHeavy), 31, this.headlineMdRegular), 31, this.headlineMdMiddle), 31, this.headlineMdHeavy), 31, this.headlineSmRegular), 31, this.headlineSmMiddle), 31, this.headlineSmHeavy), 31, this.bodyMdRegular), 31, this.bodyMdHeavy), 31, this.bodySmRegular), 31, this.bodySmHeavy), 31, this.linkLgRegular), 31, this.linkLgHeavy), 31, this.linkMdRegular), 31, this.linkMdHeavy), 31, this.linkSmRegular), 31, this.linkSmHeavy), 31, this.labelMdRegular), 31, this.labelMdMiddle), 31, this.labelMdHeavy), 31, this.labelSmRegular), 31, this.labelSmMiddle), 31, this.labelSmHeavy), 31, this.labelNumberMdRegular), 31, this.labelNumberMdHeavy), 31, this.labelNumberSmRegular), 31, this.labelNumberSmHeavy), 31, this.signatureSerifMdRegular), 31, this.signatureSerifMdHeavy), 31, this.signatureSerifSmRegular), 31, this.signatureSerifSmHeavy);
    }

    @Override
    public final String toString() {
        // The prefix is a fixed literal, not taken from getClass(), so renaming this class does
        // not change the output. Entries are written in constructor order.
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
        sb.append(", tabbarLabelXsRegular=");
        sb.append(this.tabbarLabelXsRegular);
        // The closing parenthesis matches the one opened in the prefix.
        sb.append(')');
        return sb.toString();
    }
}
