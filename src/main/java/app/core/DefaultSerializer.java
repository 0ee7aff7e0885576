/*
 * Holds one shared uK instance, built once when the class loads.
 */
package app.core;

public abstract class DefaultSerializer
{
    public static final uK DEFAULT;
    
    static {
        DEFAULT = new uK(-1593571220, JK.m, false);
    }
}
