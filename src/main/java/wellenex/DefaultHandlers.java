/*
 * Publishes a fixed three-element array of separate DefaultMenuKey instances typed as MenuKey.
 */
package wellenex;

public abstract class DefaultHandlers {

    public static final MenuKey[] handlers = {
            new DefaultMenuKey(),
            new DefaultMenuKey(),
            new DefaultMenuKey(),
    };
};
