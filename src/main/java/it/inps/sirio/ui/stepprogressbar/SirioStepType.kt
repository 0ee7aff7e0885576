package it.inps.sirio.ui.stepprogressbar

/** State of one step of a [SirioStepProgressBar]; each maps to one slot of [SirioStepPointStateColors]. */
enum class SirioStepType {
    TODO,
    DONE,
    ERROR,
    WARNING,
    INACTIVE,
}
