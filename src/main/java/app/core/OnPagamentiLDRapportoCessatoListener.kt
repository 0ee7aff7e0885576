package app.core

/**
 * The host of PaymentSearchFragment (a ceased relationship by its code): the fragment checks it in
 * onAttach, and the search button hands the code on to it.
 */
interface OnPagamentiLDRapportoCessatoListener
