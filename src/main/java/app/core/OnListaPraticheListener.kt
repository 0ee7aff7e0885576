package app.core

/**
 * The host of PraticheListFragment: the fragment checks it in onAttach, and a tap on a pratica
 * hands the choice to it (ItemClickRouter kind 7).
 */
interface OnListaPraticheListener
