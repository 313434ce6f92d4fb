/*
 * Two separate HashSets exposed as final fields, with no behaviour.
 */
package wellenex;

import java.util.HashSet;

/**
 * 持有两个 HashSet。
 */
public final class SetHolder {
    public final HashSet items = new HashSet();
    public final HashSet listeners = new HashSet();
}
