/*
 * Creates one shared LibrarianHelper when the class first initializes; the two Pairs built
 * alongside it are discarded.
 */
package app.wschannel.util;

import android.util.Pair;

import java.util.LinkedList;

public abstract class LibrarianHolder {
    public static final LibrarianHelper librarian;

    static {
        LibrarianHelper helper = new LibrarianHelper();

        Long initial = Long.valueOf(0L);

        new Pair<>(initial, new LinkedList<>());
        new Pair<>(initial, new LinkedList<>());

        librarian = helper;
    }
}
