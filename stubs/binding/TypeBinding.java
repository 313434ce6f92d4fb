// Stand-in for the Markdown renderer's per-node-type visitor (an SDK type R8 moved to "binding"):
// registered by node class; nothing in the app calls it yet.
package binding;

public interface TypeBinding {
}
