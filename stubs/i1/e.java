// Stand-in for the image loader's network observer type (coil's internal NetworkObserver, R8 package
// i1): a() tells whether any network has internet, shutdown() stops observing.
package i1;

public interface e {
    boolean a();

    void shutdown();
}
