/*
 * Disposable object holding a single mutable ArrayList of items, empty at construction.
 */
package wellenex;

import java.util.ArrayList;

public final class ListHolder implements Disposable {
    public final ArrayList items = new ArrayList();
}
