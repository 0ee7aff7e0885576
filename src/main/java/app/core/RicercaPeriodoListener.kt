package app.core

/**
 * The host of LavoroDomesticoRicercaFragment (the period search): the fragment checks it in
 * onAttach, and the search hands the chosen quarter and year to it.
 */
interface RicercaPeriodoListener
