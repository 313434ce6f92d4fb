/*
 * Holds one java.util.Random created with a default seed for each holder.
 */
package wellenex;

import java.util.Random;

public final class RandomHolder {
    public final Random Random;

    public RandomHolder() {
        Random = new Random();
    }
}
