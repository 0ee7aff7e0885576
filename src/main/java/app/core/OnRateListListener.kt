package app.core

/**
 * The host of InstallmentChoiceFragment (the instalments of one file): the fragment checks it in
 * onAttach, and its buttons hand the chosen instalments to it.
 */
interface OnRateListListener
