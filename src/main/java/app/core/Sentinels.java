/*
 * Holds the Compose empty-slot marker that remembered-value checks compare against.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class Sentinels {
    public static final Object sentinel = Composer.Companion.getEmpty();
}
