/*
 * Callback given an open ZipFile and a set; may throw IOException.
 */
package app.core;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface ZipEntryVisitor {
    void visit(ZipFile zipFile, HashSet set) throws IOException;
}
