package app.core

/**
 * The host of ServiceDescriptionFragment: the fragment checks it in onAttach and hands it to the
 * "Avanti" button's handler, which opens the next screen.
 */
interface OnDescrServizioListener
