// Stand-in for the markdown library's visitor: holds the configuration, the render properties, the
// output text, the visitor of each node type and the block handler, and writes the line breaks
// between blocks.
package render;

import java.util.Map;

import app.apm.event.ReporterHolder;
import app.pull.PullServiceImpl;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpannableBuilder;
import markdown.Node;

public class RenderVisitor implements NodeWriter {
    public final MarkwonConfiguration configuration;
    public final ReporterHolder props;
    public final SpannableBuilder builder;
    public final Map nodes;
    public final PullServiceImpl blockHandler;

    public RenderVisitor(MarkwonConfiguration configuration, ReporterHolder props, SpannableBuilder builder, Map nodes,
            PullServiceImpl blockHandler) {
        this.configuration = configuration;
        this.props = props;
        this.builder = builder;
        this.nodes = nodes;
        this.blockHandler = blockHandler;
    }

    @Override
    public boolean hasNext(Node node) {
        return node.next != null;
    }

    @Override
    public void ensureLineBreak() {
        int length = builder.length();
        if (length > 0 && builder.charAt(length - 1) != '\n') {
            builder.append('\n');
        }
    }

    @Override
    public void forceLineBreak() {
        builder.append('\n');
    }
}
