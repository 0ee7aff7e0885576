package app.core;

import java.util.List;

/**
 * Classifier that also exposes a name and a raw list of upper bounds.
 */
public interface TypeParameter extends Classifier {
    String getName();

    List getUpperBounds();
}
