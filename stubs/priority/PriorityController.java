// Stand-in for TTNet's request priority control: on until disabled (the network kernel that would
// reorder requests by it is not rebuilt; the switch is kept for its callers).
package priority;

public final class PriorityController {
    private static final PriorityController INSTANCE = new PriorityController();

    public volatile boolean enabled = true;

    private PriorityController() {
    }

    public static PriorityController getInstance() {
        return INSTANCE;
    }

    public void disable() {
        enabled = false;
    }
}
