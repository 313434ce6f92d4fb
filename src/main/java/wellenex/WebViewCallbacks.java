package wellenex;

/** Registers callbacks for named handlers, client messages and events. */
public interface WebViewCallbacks extends Resource {
    /**
     * Handlers are keyed by field_path. The other two setters each take a single callback.
     */
    public void addNamedHandler(String field_path, NamedCallback callback);

    public void setClientHandler(ClientCallback callback);

    public void setEventListener(EventCallback callback);
}
