// Stand-in for the memory widget's deep-shrink switch name (an SDK constant R8 moved to the package
// "deepshrink"); the switch is read through MemoryEvents.isSwitchOn and is off until it is set.
package deepshrink;

public final class DeepShrinkTarget {
    public static final String TARGET = "memory_deep_shrink";

    private DeepShrinkTarget() {
    }
}
