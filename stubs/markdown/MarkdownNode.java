// Stand-in for the markdown library's HTML block tag: a tag met in the text with the blocks nested
// in it; it is rendered only once its closing tag has been seen (end set).
package markdown;

import html.HtmlElement;

import java.util.ArrayList;
import java.util.Map;

public class MarkdownNode extends HtmlElement {
    public ArrayList<MarkdownNode> children;
    public int end = -1;

    public MarkdownNode(String name, Map<String, String> attributes) {
        super(name, attributes);
    }

    public boolean isRenderable() {
        return end > -1;
    }
}
