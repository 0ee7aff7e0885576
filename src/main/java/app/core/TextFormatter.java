/*
 * Declares one operation that produces a string from a classifier descriptor and renderer.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

public interface TextFormatter {
    String format(ClassifierDescriptor descriptor, DescriptorRenderer measureContext);
}
