/*
 * Holds disk-usage thresholds, report count limits, three path lists and a sampling flag as plain
 * mutable public fields. toString lists every field in declaration order.
 */
package disk.config;

import app.compose.utils.ComposeHelpers;

import java.util.ArrayList;

public final class DiskConfig {

    /**
     * There is no constructor, so every field starts at Java defaults (0, null or false) until a
     * caller assigns it.
     */
    public long diskThresholdBytes;
    public long folderThresholdBytes;
    public long fileThresholdBytes;
    public int reportMaxCount;
    public int reportMaxOutdatedCount;
    public int reportMaxTopCount;
    public int reportExceptionDirMaxCount;
    public long outdatedIntervalMs;
    /**
     * The lists are untyped. toString prints each in ArrayList's own format, or as "null" when
     * unset.
     */
    public ArrayList customRelativePaths;
    public ArrayList ignoredRelativePaths;
    public ArrayList complianceRelativePaths;
    public boolean isSample;

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiskConfig{diskThresholdBytes=");
        sb.append(this.diskThresholdBytes);
        sb.append(", folderThresholdBytes=");
        sb.append(this.folderThresholdBytes);
        sb.append(", fileThresholdBytes=");
        sb.append(this.fileThresholdBytes);
        sb.append(", reportMaxCount=");
        sb.append(this.reportMaxCount);
        sb.append(", reportMaxOutdatedCount=");
        sb.append(this.reportMaxOutdatedCount);
        sb.append(", reportMaxTopCount=");
        sb.append(this.reportMaxTopCount);
        sb.append(", reportExceptionDirMaxCount=");
        sb.append(this.reportExceptionDirMaxCount);
        sb.append(", outdatedIntervalMs=");
        sb.append(this.outdatedIntervalMs);
        sb.append(", customRelativePaths=");
        sb.append(this.customRelativePaths);
        sb.append(", ignoredRelativePaths=");
        sb.append(this.ignoredRelativePaths);
        sb.append(", complianceRelativePaths=");
        sb.append(this.complianceRelativePaths);
        sb.append(", isSample=");
        // The isSample value and the closing brace are left to ComposeHelpers.appendBooleanChar,
        // whose result is the returned string.
        return ComposeHelpers.appendBooleanChar(sb, this.isSample, '}');
    }
}
