package app.core

/** Listener that the notification list's host may set on the list fragment. */
interface InputController
