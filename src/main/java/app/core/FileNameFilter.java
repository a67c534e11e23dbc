/*
 * Adapts FileFilters.accept to the FilenameFilter interface through one shared instance.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    /**
     * Returns the same INSTANCE on every call.
     */
    public static FilenameFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(File dir, String name) {
        return FileFilters.accept(dir, name);
    }

    public static final FileNameFilter INSTANCE = new FileNameFilter();
}
