// Stand-in for the memory widget's heap analyzer (an SDK class R8 moved to the package "heap"):
// it can analyse once a heap dump is there to work on.
package heap;

import heapfiles.HeapFiles;

public final class HeapAnalyzer {
    private static final HeapAnalyzer INSTANCE = new HeapAnalyzer();

    public static HeapAnalyzer getInstance() {
        return INSTANCE;
    }

    public boolean canAnalyse() {
        return HeapFiles.getInstance().isValid();
    }
}
