// Stand-in for a library composite (R8-merged) holding the parts it is built from, in order.
package ke;

import java.util.List;

public final class LazyRowContentLambda {
    public final List<DrawBehindLambda> parts;

    public LazyRowContentLambda(List<DrawBehindLambda> parts) {
        this.parts = parts;
    }
}
