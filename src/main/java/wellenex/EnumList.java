/*
 * Read-only list over an Enum array. contains, indexOf and lastIndexOf compare by identity against
 * the one slot at the entry's ordinal, so an enum stored at any other index is reported as absent.
 */
package wellenex;

import java.io.Serializable;
import java.util.RandomAccess;

// Entries are stored by ordinal, so lookups check a single slot.
public final class EnumList extends ListBase implements EnumValues, RandomAccess, Serializable
{
	public final Enum[] values;

	public EnumList(final Enum[] values) {
		this.values = values;
	}

	@Override
	public final int getSize() {
	    return this.values.length;
	}

	@Override
	public final boolean contains(Object element) {
	   if (!(element instanceof Enum)) {
	      return false;
	   } else {
	      Enum entry = (Enum)element;
	      Enum[] values = this.values;
	      int ordinal = entry.ordinal();
	      // The bounds check keeps an out-of-range ordinal from throwing. For example, ordinal 5
	      // with 3 values yields null, which never equals a real entry, so the result is false.
	      return (ordinal >= 0 && ordinal < values.length ? values[ordinal] : null) == entry;
	   }
	}

	@Override
	public final Object get(int index) {
	    final Enum[] values = this.values;
	    final int size = values.length;
	    if (index < 0 || index >= size) {
	        throw new IndexOutOfBoundsException(Strings.concat(index, "index: ", size, ", size: "));
	    }
	    return values[index];
	}

	@Override
	public final int indexOf(Object element) {
	   if (!(element instanceof Enum)) {
	      return -1;
	   } else {
	      Enum entry = (Enum)element;
	      int ordinal = entry.ordinal();
	      Enum[] values = this.values;
	      return (ordinal >= 0 && ordinal < values.length ? values[ordinal] : null) == entry ? ordinal : -1;
	   }
	}

	@Override
	public final int lastIndexOf(Object element) {
	    if (!(element instanceof Enum)) {
	        return -1;
	    }
	    Enum entry = (Enum)element;
	    int ordinal = entry.ordinal();
	    Enum[] values = this.values;
	    // Only the ordinal's slot is checked, so this always returns the same result as indexOf.
	    return (ordinal >= 0 && ordinal < values.length ? values[ordinal] : null) == entry ? ordinal : -1;
	}
}
