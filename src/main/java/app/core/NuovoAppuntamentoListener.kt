package app.core

/**
 * The host of the drawer's appointment-booking form (NuovoAppuntamentoFragment): the fragment
 * checks it in onAttach.
 */
interface NuovoAppuntamentoListener
