// Stand-in for the heap-dump SDK's base of an hprof record visitor (R8 moved it to "dump"); the
// visit methods its subclasses override are added as their callers compile.
package dump;

public abstract class EnsureHolder {
}
