// Stand-in for the APM SDK's report settings (R8 moved it to the package "slardar"): where and how
// the monitor's batches are sent, as parsed from the remote config.
package slardar;

import java.util.List;

public final class SlardarHandlerConfig {
    public List<String> configUrlList;
    public List<String> exceptionUrlList;
    public List<String> traceUrlList;
    public boolean enableEncrypt = true;
    public boolean reportInternalException;
    // Bytes per report, the interval in ms and the day's cap in MB; -1 means not set.
    public long maxReportSize = -1;
    public long reportInterval = -1;
    public int maxSizeOfDay = -1;
    public int compressType = 2;
    // Log cleanup: the size in MB and the age in days.
    public int cleanMinSize = 80;
    public int cleanOutTime = 5;

    @Override
    public String toString() {
        return "SlardarHandlerConfig{configUrlList=" + configUrlList + ", exceptionUrlList=" + exceptionUrlList
                + ", traceUrlList=" + traceUrlList + ", enableEncrypt=" + enableEncrypt
                + ", reportInternalException=" + reportInternalException + ", maxReportSize=" + maxReportSize
                + ", reportInterval=" + reportInterval + ", maxSizeOfDay=" + maxSizeOfDay
                + ", compressType=" + compressType + ", cleanMinSize=" + cleanMinSize
                + ", cleanOutTime=" + cleanOutTime + '}';
    }
}
