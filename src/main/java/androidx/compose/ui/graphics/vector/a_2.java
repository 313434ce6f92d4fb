package androidx.compose.ui.graphics.vector;

import java.util.Iterator;

/**
 * Helpers R8 merged into this class. g(iterator) takes the next element of a collection whose
 * elements can't be of the expected type and gives the ClassCastException the caller throws.
 */
public final class a_2 {
    private a_2() {
    }

    public static ClassCastException g(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }
}
