/*
 * A KClassifier that also exposes a name and a list of upper bounds.
 */
package app.core;

import kotlin.reflect.KClassifier;

import java.util.List;

public interface TypeParameter extends KClassifier {
    String getName();

    List getUpperBounds();
}
