// Stand-in for the APM SDK's exception reporter settings (R8 moved it to the package
// "slardarreport"): whether the SDK's own exceptions are reported, and where.
package slardarreport;

public final class SlardarReporter {
    public static volatile boolean enableReportInternalException;
    public static volatile String exceptionUrl;

    private SlardarReporter() {
    }
}
