package whatsapp.scan.whatscan.util;

import java.io.File;
import java.io.FileFilter;

/** Picks the log files (name ending in .log) out of a folder. */
public final class LogFileFilter implements FileFilter {
    public static final LogFileFilter INSTANCE = new LogFileFilter();

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".log");
    }
}
