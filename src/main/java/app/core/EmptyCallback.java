package app.core;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Implements Interaction with no members of its own.
 */
public final class EmptyCallback implements Interaction {}
