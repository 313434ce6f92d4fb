// Stand-in for the crash SDK's wait/notify lock object (an SDK class R8 moved to the package
// "sync"): threads wait on it and the monitor's tasks notify them.
package sync;

public final class Signal {
}
