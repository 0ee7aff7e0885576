/*
 * Immutable holder of an int, a byte array and a flag; the array reference is stored as given.
 */
package app.core;

public final class Payload
{
    public final int a;
    public final byte[] b;
    public final boolean c;
    
    public Payload(final int a, final byte[] b, final boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
