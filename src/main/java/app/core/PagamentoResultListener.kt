package app.core

/**
 * The host of PagamentoResultFragment (the outcome of an instalment payment): the fragment checks
 * it in onAttach.
 */
interface PagamentoResultListener
