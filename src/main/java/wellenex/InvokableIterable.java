/*
 * Adapts an Initializer2 into an Iterable, producing a fresh wrapped Iterator from the source on
 * every iterator() call.
 */
package wellenex;

import java.util.Iterator;

public final class InvokableIterable implements Iterable<Object>, CollectionMarker {

    public final Initializer2 source;

    public InvokableIterable(Initializer2 initializer2) {
        this.source = initializer2;
    }

    @Override
    public final Iterator<Object> iterator() {
        // invoke() runs again on each call, and its result must be an Iterator or the cast throws.
        return new IteratorWrapper((Iterator) source.invoke());
    }
}
