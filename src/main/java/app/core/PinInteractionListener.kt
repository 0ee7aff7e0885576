package app.core

/**
 * Marks the host of the PIN confirmation screen (the login activity, which the screen's work
 * returns to).
 */
interface PinInteractionListener
