/*
 * Callback contract for handling one XML element read from an XmlReader, given the input kind, a
 * descriptor, the parent QName and a collection.
 */
package app.core;

import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.serialization.InputKind;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

import java.util.Collection;

import javax.xml.namespace.QName;

public interface ElementHandler {
    void onElement(XmlReader reader, InputKind ctx, XmlDescriptor locator, QName parent, Collection value);
}
