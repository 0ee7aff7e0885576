package app.core;

import app.core.yR0;

public abstract class SfgDisabledFlag
{
    public static final boolean DISABLED;
    
    static {
        // The property is read once at class load, so setting it afterwards has no effect.
        DISABLED = yR0.n(System.getProperty("io.ktor.internal.disable.sfg"), "true");
    }
}
