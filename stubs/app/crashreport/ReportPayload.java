/*
 * Stand-in for Crashlytics' report-with-session-id (not served), under the name the app's merged
 * dispatcher uses: a queued crash report file and its session.
 */
package app.crashreport;

import java.io.File;

public class ReportPayload {
    private final String identifier;
    private final File reportFile;

    public ReportPayload(String identifier, File reportFile) {
        this.identifier = identifier;
        this.reportFile = reportFile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public File getReportFile() {
        return reportFile;
    }
}
