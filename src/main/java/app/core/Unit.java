/*
 * Provides one shared instance, created at class load, whose toString returns "kotlin.Unit".
 */
package app.core;

public final class Unit
{
    public static final Unit INSTANCE;
    
    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
    
    static {
        INSTANCE = new Unit();
    }
}
