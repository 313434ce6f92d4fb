// Stand-in for the APM SDK type that SdkMonitorUtils.trimStack takes for the class being traced
// (R8-renamed); trimStack reads none of its members.
package yb;

public final class BaseUrl {
}
