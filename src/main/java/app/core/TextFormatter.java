package app.core;

import app.core.LG;

/**
 * Turns a descriptor into text using the given measure context.
 */
public interface TextFormatter {
    String format(LG descriptor, TextMeasureContext measureContext);
}
