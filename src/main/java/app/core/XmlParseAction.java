/*
 * No-argument parse step that may throw IOException or XmlPullParserException to its caller.
 */
package app.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface XmlParseAction {

    void parse() throws IOException, XmlPullParserException;
}
