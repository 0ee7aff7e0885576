/*
 * Single method that takes metadata and two files and returns a boolean.
 */
package app.core;

import java.io.File;

public interface FileComparator {
    boolean compareFiles(Object storageMetadata, File file, File file2);
}
