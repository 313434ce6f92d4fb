// Stand-in for the markdown library's handler of one HTML tag name.
package markdown;

import render.NodeWriter;

public interface NodeRenderer {
    void render(NodeWriter visitor, NodeRendererRegistry registry, MarkdownNode node);
}
