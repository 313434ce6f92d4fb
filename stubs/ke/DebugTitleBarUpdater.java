// Stand-in for a library composite (R8-merged) holding the parts it is built from, in order.
package ke;

import java.util.List;

public final class DebugTitleBarUpdater {
    public final List<DrawBehindLambda> parts;

    public DebugTitleBarUpdater(List<DrawBehindLambda> parts) {
        this.parts = parts;
    }
}
