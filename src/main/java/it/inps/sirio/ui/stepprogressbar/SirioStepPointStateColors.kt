package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import it.inps.sirio.theme.SirioBaseColors

@Keep
@Immutable
data class SirioStepPointStateColors internal constructor(
    val todo: SirioBaseColors,
    val done: SirioBaseColors,
    val error: SirioBaseColors,
    val warning: SirioBaseColors,
    val inactive: SirioBaseColors,
) {
    override fun toString(): String {
        return "SirioStepPointStateColors(" +
                "todo=${todo}, " +
                "done=${done}, " +
                "error=${error}, " +
                "warning=${warning}, " +
                "inactive=${inactive})"
    }

    companion object {
        /**
         * Default that holds SirioBaseColors.Unspecified in all five states. Like the constructor
         * it is internal, so only this module builds instances.
         */
        internal val Unspecified = SirioStepPointStateColors(
            todo = SirioBaseColors.Unspecified,
            done = SirioBaseColors.Unspecified,
            error = SirioBaseColors.Unspecified,
            warning = SirioBaseColors.Unspecified,
            inactive = SirioBaseColors.Unspecified,
        )
    }
}
