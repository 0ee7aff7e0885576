package app.core

/** The host of the reply form (DialogButtonListener reopens the form on it). */
interface CassettoListener
