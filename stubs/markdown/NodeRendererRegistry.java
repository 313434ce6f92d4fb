// Stand-in for the markdown library's HTML renderer: the handler for each tag name, or null.
package markdown;

public interface NodeRendererRegistry {
    NodeRenderer getRenderer(String name);
}
