/*
 * Contract for a named collection of items, implemented by NamedGroup and referenced by
 * PatternRule.
 */
package text;

import java.util.List;

public interface Group {
    List getItems();

    String name();
}
