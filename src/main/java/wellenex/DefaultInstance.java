package wellenex;

/**
 * Subclass of {@link BaseObject} with one shared instance.
 */
public final class DefaultInstance extends BaseObject {

    /**
     * The shared instance.
     */
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    /**
     * The constructor is public, so instances besides INSTANCE can still be created.
     */
    public DefaultInstance() {
        super();
    }
}
