package app.core

/**
 * The host of the drawer's new-request form (NewRequestFragment): the fragment checks it in
 * onAttach.
 */
interface CassettoRequestListener
