// Stand-in for the crash SDK's monitor config type (an SDK class R8 moved to the package
// "grammar"): BaseMonitor only declares a field of it, so it has no members.
package grammar;

public class GrammarBuilder {
}
