package app.core

/**
 * The host of PagamentiLdHomeFragment (the domestic-work payments home): the fragment checks it
 * in onAttach, and its action button hands the flow on to it.
 */
interface PagamentiLdHomeListener
