package wellenex;

import java.util.ArrayList;

/**
 * Stand-in for the bundled WebView engine's store of scheduled tasks (the engine is not shipped
 * here): load reads them.
 */
public abstract class TaskStore {
    public abstract ArrayList load();
}
