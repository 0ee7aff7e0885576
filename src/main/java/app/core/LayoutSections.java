/*
 * Composable helpers that draw a content slot inside a section with a given modifier and box
 * behaviour, plus two width constants. section opens its own restart group, builds a fresh
 * BoxBehavior and delegates to sectionContent. sectionContent tracks which arguments changed and
 * hands the slot to Coroutines2.render. Each function registers a restart lambda holding its
 * original arguments, so the runtime can re-run it on recomposition.
 */
package app.core;

public abstract class LayoutSections {

    public static final float compactWidth = 280;
    public static final float expandedWidth = 560;

    static {
        float f2 = 24;
        new PaddingValues(f2, f2, f2, f2);
        float f = 16;
        androidx.compose.foundation.layout.a.c(0.0f, f, 7);
        androidx.compose.foundation.layout.a.c(0.0f, f, 7);
        androidx.compose.foundation.layout.a.c(0.0f, f2, 7);
    }

    public static final void section(ActionCallback3 callback, Modifier2 modifier, BoxBehavior boxBehavior, ComposableSlot content, Composer composer, int i) {
        BoxBehavior boxBehavior2;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(325249497);
        // Only modifier changes are compared here. The boxBehavior group gets a fixed value
        // instead, since a new BoxBehavior replaces the argument whenever the body runs.
        int i2 = i | ($composer.changed(modifier) ? 32 : 16) | 384;

        if (((i2 & 1171) != 1170 || !$composer.getSkipping())) {
            boxBehavior2 = new BoxBehavior(7, false);

            sectionContent(callback, modifier, boxBehavior2, content, $composer, i2 & 8190);
        } else {
            $composer.skipToGroupEnd();
            // When skipped, the caller's boxBehavior is kept so the restart lambda below receives
            // it.
            boxBehavior2 = boxBehavior;
        }


        DerivedStateObserver scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.computation = new SedeScreenContent(callback, modifier, boxBehavior2, content, i, 0);
        }

    }

    public static final void sectionContent(ActionCallback3 scope, Modifier2 modifier, BoxBehavior boxBehavior, ComposableSlot content, Composer composer, final int i) {
        int i2;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1922902937);
        // Each argument is compared only when the caller left its flag group at zero; otherwise
        // the caller's flags are used as given.
        if ((i & 6) == 0) {
            i2 = ($composer.changedInstance(scope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= $composer.changed(boxBehavior) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= $composer.changedInstance(content) ? 2048 : 1024;
        }

        if (((i2 & 1171) != 1170 || !$composer.getSkipping())) {
            // Shifting right by 3 moves the boxBehavior group into render's second-argument slot,
            // since render takes scope, boxBehavior, then the wrapped slot; for example, 256
            // becomes 32.
            Coroutines2.render(scope, boxBehavior, ComposableLambdas.composableLambda(905289008, new ContentComposable(modifier, content), $composer), $composer, (i2 & 14) | 384 | ((i2 >> 3) & 112), 0);
        } else {
            $composer.skipToGroupEnd();
        }


        DerivedStateObserver scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.computation = new SectionContentRestart(i, 0, scope, modifier, boxBehavior, content);
        }

    }
}
