/*
 * Acts as a three-argument composable lambda whose kind selects the work: kind 0 composes content
 * inside an animated visibility scope, while any other kind builds a modifier and returns it. The
 * four captured constructor values are cast to different types in each branch, so an instance only
 * works for its own kind. Both branches cache objects through rememberedValue with a sentinel
 * check. Those slots are positional, so the order of reads and writes must stay the same from one
 * composition to the next.
 */
package app.core

class AnimatedContentLambda(
    val state: Any?,
    val scope: Any?,
    val content: Any?,
    val modifier: Any?,
    val kind: Int
) : LambdaBase(3), ComposeFunction3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as ComposerImpl
                val changedFlags = (p3 as Number).toInt()
                // Marks whether the scope argument changed since the last composition
                val dirty = if ((changedFlags and 6) == 0) {
                    val scopeChanged = if ((changedFlags and 8) == 0) {
                        composer.changed(animatedVisibilityScope)
                    } else {
                        composer.changedInstance(animatedVisibilityScope)
                    }
                    changedFlags or (if (scopeChanged) 4 else 2)
                } else {
                    changedFlags
                }
                // Worked example: changedFlags 16 with an unchanged scope gives dirty 16 or 2 =
                // 18, and 18 and 0x13 is 18, so the group is skipped while the composer is
                // skipping. changedFlags 0 gives dirty 2 or 4, and neither masks to 18, so that
                // case never skips.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses bitwise or rather than || so all three changed checks run and record
                    // their values on every pass; short-circuiting would skip later checks and
                    // shift the slot order.
                    val changed =
                        composer.changed(state as ObservableList) or
                        composer.changedInstance(scope) or
                        composer.changedInstance(content as EnterExitHolder)
                    var lambda = composer.rememberedValue()
                    if (changed || lambda === Sentinels.sentinel) {
                        lambda = CapturedLambda(state, scope, content, 2)
                        composer.updateRememberedValue(lambda)
                    }
                    CoroutineLauncher.disposableEffect(
                        animatedVisibilityScope,
                        lambda as Function1<Any?, Any?>,
                        composer
                    )
                    // Stores the visibility scope's current size in content's sizeMap under scope,
                    // so the map is refreshed on each recomposition of this branch.
                    content.sizeMap.update(
                        scope,
                        (animatedVisibilityScope as VisibilityScopeImpl).size
                    )
                    // Unlike the lambda above, this ComposableScope is created once and kept in
                    // its slot, because no inputs are compared before reusing it.
                    var scope2 = composer.rememberedValue()
                    if (scope2 === Sentinels.sentinel) {
                        scope2 = ComposableScope()
                        composer.updateRememberedValue(scope2)
                    }
                    (modifier as ComposableSlot).invoke(scope2 as ComposableScope, scope, composer, 0)
                }
                return Unit
            }
            else -> {
                val modifierIn = p1 as UiModifier
                val composer = p2 as ComposerImpl
                // The outer replace group opened here is closed at the end of the branch, after
                // whichever inner group ran has already been closed.
                composer.startReplaceGroup(-84507373)
                var holderValue = composer.rememberedValue()
                if (holderValue === Sentinels.sentinel) {
                    holderValue = RememberHolder()
                    composer.updateRememberedValue(holderValue)
                }
                val rememberHolder = holderValue as RememberHolder
                // style may be null; noClip below is 0 only when a style is present and its
                // colorValue equals 16L, so a null style yields 1.
                val style = state as StyleSpec?
                val noClip = if (style != null && style.colorValue == 16L) 0 else 1
                val contentTransition = scope as AnimatedState
                val propertyScope = content as PropertyScope
                // The draw modifier is built only if the theme is enabled, the transition is
                // active, the packed value is valid and noClip is nonzero; otherwise the branch
                // returns the plain companion modifier.
                val modifier2 = if ((composer.consume(CompositionLocals.localTheme) as ThemeState).isEnabled() &&
                    contentTransition.isActive() &&
                    PackedValue.isValid(propertyScope.packedValue) &&
                    noClip != 0
                ) {
                    composer.startReplaceGroup(808320157)
                    val animatableHolder = PackedValue(propertyScope.packedValue)
                    val changedA = composer.changedInstance(rememberHolder)
                    var selector = composer.rememberedValue()
                    // The FlowRunner is recreated whenever the remembered holder is a different
                    // instance from the previous composition.
                    if (changedA || selector === Sentinels.sentinel) {
                        selector = FlowRunner(rememberHolder, null)
                        composer.updateRememberedValue(selector)
                    }
                    CoroutineLauncher.launchedEffect(propertyScope.key, animatableHolder, selector as SuspendFunction2, composer)
                    val b =
                        composer.changedInstance(rememberHolder) or
                        composer.changedInstance(modifier as IntRemapper) or
                        composer.changed(propertyScope) or
                        composer.changedInstance(contentTransition)
                    // style is compared last, but it is still always checked, because b was
                    // computed first with non-short-circuit ors.
                    val changedB = composer.changed(style) or b
                    var lambda = composer.rememberedValue()
                    if (changedB || lambda === Sentinels.sentinel) {
                        lambda = DrawModifierLambda(
                            rememberHolder,
                            modifier,
                            propertyScope,
                            contentTransition,
                            style,
                            4
                        )
                        composer.updateRememberedValue(lambda)
                    }
                    val drawn = androidx.compose.ui.draw.a.c(modifierIn, lambda as Function1<Any?, Any?>)
                    composer.endGroup(false)
                    drawn
                } else {
                    composer.startReplaceGroup(809534830)
                    composer.endGroup(false)
                    ModifierCompanion.instance
                }
                composer.endGroup(false)
                return modifier2
            }
        }
    }
}
