package app.core

/**
 * Marks the host of the PIN choice screen (the login activity, which the screen's work returns to).
 */
interface OnFragmentInteractionListener
