package app.core;

import java.util.Collection;

import javax.xml.namespace.QName;

public interface ElementHandler {
    /**
     * Has one abstract method, so a lambda or method reference can implement it.
     */
    void onElement(ElementReader reader, ParseContext ctx, ElementLocator locator, QName parent, Collection value);
}
