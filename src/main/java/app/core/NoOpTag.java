package app.core;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Declares no members, so it adds no behavior beyond being an Interaction.
 */
public final class NoOpTag implements Interaction {
}
