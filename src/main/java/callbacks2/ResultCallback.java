/*
 * Callback that receives a markdown Node together with a string.
 */
package callbacks2;

import markdown.Node;

public interface ResultCallback {
    void accept(Node node, String s);
}
