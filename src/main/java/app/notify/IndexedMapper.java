/*
 * Maps one input using the branch fixed by index at construction: 0 reads a File's last-modified
 * time, 1 and 2 pass a String to two TextMapper methods, and any other index, negatives included,
 * goes to TextTransform.
 */
package app.notify;

import java.io.File;
import java.util.function.Function;

import wellenex.TextMapper;
import wellenex.TextTransform;

/** Function whose mapping is chosen by an index. */
public final class IndexedMapper implements Function {
    public final int index;

    public IndexedMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.index) {
            case 0:
                return ((File) input).lastModified();
            case 1:
                return TextMapper.mapPrimary((String) input);
            case 2:
                return TextMapper.mapSecondary((String) input);
            default:
                return TextTransform.apply((String) input);
        }
    }
}
