package html;

import java.util.Map;

/**
 * An HTML tag met in markdown text: its name and its attributes.
 */
public class HtmlElement {
    public final String name;
    private final Map<String, String> attributes;

    public HtmlElement(String name, Map<String, String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public Map<String, String> attributes() {
        return attributes;
    }
}
