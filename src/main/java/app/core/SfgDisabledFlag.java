/*
 * True only when the system property io.ktor.internal.disable.sfg equals "true", read once at
 * class load.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class SfgDisabledFlag
{
    public static final boolean DISABLED;
    
    static {
        DISABLED = Intrinsics.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
    }
}
