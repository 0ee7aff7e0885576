package app.core

/**
 * Marks a [it.inps.sirio.theme.SirioColorState] slot kept for pointer/keyboard states (focus,
 * hover) that touch screens rarely reach; the colour is still read by `get`.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class ReservedState
