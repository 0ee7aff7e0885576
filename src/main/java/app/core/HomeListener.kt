package app.core

/**
 * The host of the drawer's home menu (CassettoHomeFragment, checked in onAttach): ItemClickRouter
 * opens the chosen row's screen on it.
 */
interface HomeListener
