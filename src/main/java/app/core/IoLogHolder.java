/*
 * Holds one shared JDK logger, named "okio.Okio", for static use.
 */
package app.core;

import java.util.logging.Logger;

public abstract class IoLogHolder {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
