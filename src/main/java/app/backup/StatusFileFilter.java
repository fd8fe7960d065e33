/*
 * Accepts a path only if it exists and BackupFiles classifies its name as a database or media
 * file; null is rejected.
 */
package app.backup;

import java.io.File;
import java.io.FileFilter;

public class StatusFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname != null && pathname.exists()) {
            return BackupFiles.isDatabaseFile(pathname.getName()) || BackupFiles.isMediaFile(pathname.getName());
        } else {
            return false;
        }
    }
}
