/*
 * One-argument function whose behaviour is chosen by kind, casting target and param per branch.
 * The single-argument constructor builds kind 0, which ignores param and runs the stored callback.
 * Other branches format labels, look up items, turn dp or animated values into packed offsets,
 * register list items, declare serializer elements and render type projections. Kinds 9 and above
 * all reach the else branch.
 */
package app.core

import it.inps.mobile.app.home.activity.TutorialActivity
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState

class FunctionDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    constructor(action: ActionCallback3) : this(0, action)

    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> (target as ActionCallback3).invoke()
        1 -> {
            val index = param as Int
            val source = target as LabelSource
            // Names and values must share indices. For example, name "x" at index 2 gives "x: "
            // followed by the described value at index 2.
            source.names[index] + ": " + source.values[index].describe()
        }
        2 -> {
            val index = param as Int
            (target as NamespaceList).itemAt(index)
        }
        3 -> {
            val layout = param as DensityProvider
            PackedOffset(
                OffsetValue.fromInt(
                    layout.toPx(((target as StateValue<*>).value as DpValue).value),
                    0
                )
            )
        }
        4 -> {
            val scope = param as LazyListScope
            val list = target as List<*>
            // Adds one item per list element, with keys and content both drawn from the same list.
            scope.items(list.size, null, ItemKeyProvider(13, list), ComposableSlot(-632812321, ItemContentProvider(1, list), true))
            Unit
        }
        5 -> {
            // Truncates toward zero, so 12.7 becomes x = 12 with y = 0.
            PackedOffset(OffsetValue.fromInt(((target as AnimatableHolder).value as Number).toFloat().toInt(), 0))
        }
        6 -> {
            val builder = param as SerialDescriptorBuilder
            val map = target as SerializerTriple
            builder.element("first", map.first.descriptor)
            builder.element("second", map.second.descriptor)
            builder.element("third", map.third.descriptor)
            Unit
        }
        7 -> {
            (target as TutorialActivity).tutorialImages.get(param as Int)
        }
        8 -> {
            target as TypeRenderer
            val typeProjection = param as TypeProjection
            val variance = typeProjection.variance
            // A null variance renders as the star projection "*". Otherwise the type is rendered,
            // using visit(true) when it is a TypeRenderer, and prefixed by variance; for example,
            // OUT over String gives "out String".
            if (variance == null) {
                "*"
            } else {
                val type = typeProjection.type
                val rendered = (type as? TypeRenderer)?.visit(true) ?: type.toString()
                when (variance) {
                    Variance.INVARIANT -> rendered
                    Variance.IN -> "in " + rendered
                    Variance.OUT -> "out " + rendered
                    else -> throw UnmatchedBranchException(0)
                }
            }
        }
        else -> {
            param as ClickEvent2
            val display = target as OtpVerificationViewModel
            val state: VerificaOTPState = display.state
            // Clears only the third state component and keeps all the others.
            display.state = state.copy(state.component1(), state.component2(), null, state.component4(), state.component5(), state.component6(), state.component7(), state.component8(), state.component9())
            Unit
        }
    }
}
