package app.core

/**
 * The host of HoursEditFragment (the hours and pay of a bulletin to change): the fragment checks
 * it in onAttach, and its confirm button hands the form on to it.
 */
interface HoursEditListener
