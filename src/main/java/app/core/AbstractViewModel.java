package app.core;

import io.ktor.http.content.OutgoingContent;
import io.ktor.utils.io.ByteReadChannel;

/**
 * Subclasses supply their current state through readFrom.
 */
public abstract class AbstractViewModel extends OutgoingContent.ReadChannelContent {
    public abstract ByteReadChannel readFrom();
}
