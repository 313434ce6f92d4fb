package wellenex;


public abstract class ResourceStrings {
    /**
     * The resource name followed by the index.
     */
    public static String getString(int placementIndex, String resourceName) {
        return resourceName + placementIndex;
    }
}
