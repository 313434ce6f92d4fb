// Stand-in for the APM SDK's settings object handed to a CPU state on entry; no member is read.
package apmconfig;

public final class ApmSettings {
}
