/*
 * Configures rendering in one of two roles picked by kind. Kind 0 wires up task lists: a span
 * factory built from payload for TaskListItem nodes, a MaybeNodeRemover parser processor and a
 * TaskListVisitor converter. Any other kind registers SpanFactory(0) for Link nodes, but the
 * drawable loader and text view binding are set up only when kind is exactly 1.
 */
package markdown.tasklist;

import com.valreria.business.markdown.impl.markwon.MarkdownTextView;

import markdown.Link;

import markdown.spans.SpanFactory;

import markdown.spans.SpanViewBinder;

import io.noties.markwon.ext.tasklist.TaskListDrawable;

import style.StyleBuilder;

import style.StyleConfigurator;

import apm.ApmInstance;

import registry.SpanFactoryRegistry;

import com.ss.alive.monitor.NodeVisitorRegistry;

import com.ss.android.lark.knowledgeai.markdown.image.MarkdownAsyncDrawableLoader;

public final class TaskListPlugin extends StyleConfigurator {

    public final int kind;
    /**
     * Read only for kind 0, where it must be a TaskListDrawable or the cast throws.
     */
    public final Object payload;

    public TaskListPlugin(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }


    @Override
    public final void configureSpansFactory(SpanFactoryRegistry registry) {
        switch (kind) {
            case 0:
                registry.register(
                        markdown.tasklist.TaskListItem.class,
                        new TaskListSpanFactory((TaskListDrawable) payload, 0));
                break;
            default:
                registry.register(Link.class, new SpanFactory(0));
                break;
        }
    }

    @Override
    public final void configureParser(ApmInstance builder) {
        switch (kind) {
            // processors is cast to ArrayList, so it must be one for this kind to work.
            case 0:
                ((java.util.ArrayList) builder.processors).add(new markdown.tasklist.MaybeNodeRemover(0));
                break;
            default:
                break;
        }
    }

    @Override
    public final void configureVisitor(NodeVisitorRegistry visitor) {
        switch (kind) {
            case 0:
                visitor.registerConverter(
                        markdown.tasklist.TaskListItem.class, new TaskListVisitor(0));
                break;
            default:
                break;
        }
    }

    @Override
    public final void configureConfiguration(StyleBuilder builder) {
        final int kind = this.kind;
        // Any kind but 1, including 0, leaves the builder untouched.
        if (kind != 1) {
            return;
        }

        builder.drawableLoader = new MarkdownAsyncDrawableLoader();
    }

    @Override
    public final void configureTextView(MarkdownTextView view) {
        switch (kind) {
            case 1:
                SpanViewBinder.bind(view);
                break;
        }
    }
}
