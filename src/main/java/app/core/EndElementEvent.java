/*
 * Element event whose type is always END_ELEMENT; ElementEvent stores the location and the three
 * strings.
 */
package app.core;

import nl.adaptivity.xmlutil.EventType;

public final class EndElementEvent extends ElementEvent {
    public EndElementEvent(EventLocation eventLocation, String str, String str2, String str3) {
        super(eventLocation, str, str2, str3);
    }

    @Override // app.core.ElementEvent
    public final EventType getType() {
        return EventType.END_ELEMENT;
    }
}
