/*
 * Item contract: title and enabled state per context, plus a context-free description.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface ItemDescriptor {
    String getTitle(FunctionDescriptor itemContext);

    boolean isEnabled(FunctionDescriptor itemContext);

    String getDescription();
}
