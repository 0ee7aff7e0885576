/*
 * Abstract type joining AnimationFactory's behaviour with the Trackable interface, adding no
 * members.
 */
package app.core;

public abstract class BaseEntity extends AnimationFactory implements Trackable {}
