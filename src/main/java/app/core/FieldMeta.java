/*
 * Exposes a field's annotation map and accessors for its type, class id and source element.
 */
package app.core;

import java.util.Map;

public interface FieldMeta {
    Map getAnnotations();

    Callback2 getType();

    ClassIdValue getClassId();

    SourceElement getSource();
}
