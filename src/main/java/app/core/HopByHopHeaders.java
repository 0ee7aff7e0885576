/*
 * Holds a shared list of two HTTP header names, Transfer-Encoding and Upgrade.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class HopByHopHeaders {
    public static final List headers =
            CollectionsKt.listOf(new String[]{"Transfer-Encoding", "Upgrade"});
}
