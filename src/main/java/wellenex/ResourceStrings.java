package wellenex;

import app.compose.utils.ComposeHelpers;

public abstract class ResourceStrings {
    /**
     * Delegates to ComposeHelpers.concatIntString with the arguments in the same order.
     */
    public static String getString(int placementIndex, String resourceName) {
        return ComposeHelpers.concatIntString(placementIndex, resourceName);
    }
}
