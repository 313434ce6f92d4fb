// Stand-in for an SDK holder type that R8 moved to app.cache (the lifecycle tracker's listener,
// the APM event reporter's memory cache); its callers only hold it and check that one is set.
package app.cache;

public class MemoryCacheHolder {
}
