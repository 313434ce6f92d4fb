package wellenex;

/**
 * Stand-in for the bundled WebView engine's receiver of a file chooser's result (the engine is
 * not shipped here): the chosen URIs, or null.
 */
public interface FileChooserListener {
    void onResult(String[] uris);
}
