// Stand-in for the crash SDK's ALog (app log) upload configuration (an SDK class R8 moved to
// app.alog); the maintenance task only reads the one that is set.
package app.alog;

public class AlogConfig {
}
