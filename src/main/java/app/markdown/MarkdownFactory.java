/*
 * Declares a factory that turns markdown into displayable content. Callers either build content
 * straight from text with createMarkdownContent, or first parse text into a Node with
 * createMarkdownNode and later build content from that node. init receives the Application and a
 * MarkdownDepend, and registerLinkResolver takes a three-argument Kotlin function.
 */
package app.markdown;

import android.app.Application;
import android.content.Context;

import app.markdown.model.CustomMarkdownInfo;
import app.markdown.model.MarkdownContent;
import app.markdown.model.MarkdownOptions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import com.valreria.business.markdown.api.depend.MarkdownDepend;

import java.util.Map;

import markdown.Node;

public interface MarkdownFactory {
    MarkdownContent createMarkdownContent(Context context, int i, String text, boolean flag, CustomMarkdownInfo customMarkdownInfo, MarkdownOptions options, CharSequence charSequence, Map map);

    /**
     * The parameter order differs from createMarkdownContent: here the map comes before the
     * options, and a Function1 callback is appended at the end.
     */
    MarkdownContent createMarkdownContentFromNode(Context context, int i, Node node, boolean flag, CustomMarkdownInfo customMarkdownInfo, CharSequence charSequence, Map map, MarkdownOptions options, Function1 callback);

    Node createMarkdownNode(Context context, String text, boolean flag, CustomMarkdownInfo customMarkdownInfo, MarkdownOptions options, Function1 callback);

    void init(Application application, MarkdownDepend depend);

    void registerLinkResolver(Function3 resolver);
}
