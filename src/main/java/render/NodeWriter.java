package render;

import markdown.Node;

/**
 * Writes markdown nodes out as text, one after the other.
 */
public interface NodeWriter {
    // Whether another node follows this one.
    boolean hasNext(Node node);

    // Starts a new line unless the text already ends with one.
    void ensureLineBreak();

    // Adds a line break even if the text already ends with one.
    void forceLineBreak();
}
