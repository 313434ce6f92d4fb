/*
 * Produces the span object for one markdown element kind, fixed by the integer type given at
 * construction. Each call to create reads the builder's theme and resolvers plus element
 * properties held in the holder, and returns a new span. The static list-margin helper reads list
 * level and indent from the holder and supplies the margin for list items.
 */
package markdown.spans;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.core.spans.ListMarginInfo;
import io.noties.markwon.core.spans.p;
import io.noties.markwon.image.AsyncDrawable;

import java.util.Map;

import app.apm.event.ReporterHolder;
import core.CoreProperties;
import markup.ServiceBinding;
import markup.StyleBuilder;
import span.TextStyleSpan;

public class SpanFactory implements ServiceBinding {
    /**
     * Selects the branch taken by create; values 0 to 9 each have their own case and any other
     * value yields a StrikethroughSpan.
     */
    public final int type;

    public SpanFactory(int type) {
        this.type = type;
    }

    // Shared list-margin computation used by ordered/unordered list item factories.
    public static int computeListMargin(StyleBuilder builder, ReporterHolder holder, ListMarginInfo listMarginInfo) {
        // Passed as the fallback to both lookups; the check below treats -1 as no value.
        Integer parent = -1;
        try {
            int grandParent = (Integer) holder.lookup(CoreProperties.BULLET_LIST_ITEM_LEVEL, parent);
            int greatGrandParent = (Integer) holder.lookup(CoreProperties.LIST_ITEM_INDENT, parent);
            // A non-zero margin results only when the level is 0 and the indent is non-zero, e.g.
            // level 0, indent 2 and margin 16 give 32; every other combination returns 0.
            if (grandParent != -1 && greatGrandParent != -1) {
                // Uses the given margin info when present, else the theme's block margin; case 7
                // passes null, so list items always use the theme value.
                int density = listMarginInfo != null
                        ? listMarginInfo.getListMargin()
                        : builder.theme.blockMargin;
                if (grandParent == 0 && greatGrandParent != 0) {
                    return greatGrandParent * density;
                }
            }
        } catch (Exception ignore) {
            // no op
        }
        return 0;
    }

    @Override
    public Object create(StyleBuilder builder, ReporterHolder holder) {
        switch (type) {
            case 0: {
                // Image: wraps an AsyncDrawable built from the destination, the builder's loader
                // and size resolver and the image size, with Boolean.FALSE as the fallback for the
                // replacement-text-is-link flag.
                return new AsyncDrawableSpan(
                        builder.theme,
                        new AsyncDrawable((String) ImageProperties.DESTINATION.get(holder), builder.drawableLoader, builder.imageSizeResolver, (ImageSize) holder.target.get(ImageProperties.IMAGE_SIZE)),
                        0,
                        (Boolean) holder.lookup(ImageProperties.REPLACEMENT_TEXT_IS_LINK, Boolean.FALSE)
                );
            }
            case 1: {
                // Same span class as case 9, differing only in the second argument: 0 here, 1
                // there.
                return new io.noties.markwon.core.spans.b(builder.theme, 0);
            }
            case 2: {
                return new io.noties.markwon.core.spans.f(builder.theme);
            }
            case 3: {
                return new io.noties.markwon.core.spans.g_2(builder.theme);
            }
            case 4: {
                // Same span class as case 8, with style 2 here and 3 there.
                return new TextStyleSpan(2);
            }
            case 5: {
                // Heading span takes the heading level from the holder, cast to Integer.
                return new io.noties.markwon.core.spans.l_2(builder.theme, (Integer) CoreProperties.HEADING_LEVEL.get(holder));
            }
            case 6: {
                return new LinkSpan(
                        builder.theme,
                        (String) CoreProperties.LINK_DESTINATION.get(holder),
                        (Map) holder.target.get(CoreProperties.LINK_ATTRIBUTES),
                        builder.linkResolver
                );
            }
            case 7: {
                int listMargin = computeListMargin(builder, holder, null);
                // Unboxed directly, so a null from the property would throw rather than default to
                // false.
                boolean isTaskChecked = (Boolean) CoreProperties.LIST_ITEM_CHECKED.get(holder);
                return CoreProperties.LIST_ITEM_TYPE.get(holder) == CoreProps.ListItemType.BULLET
                        ? new io.noties.markwon.core.spans.e(
                        builder.theme,
                        ((Integer) holder.lookup(CoreProperties.LIST_ITEM_INDENT, -1)).intValue() == 0 || ((Integer) holder.lookup(CoreProperties.LIST_ITEM_INDENT, -1)).intValue() == -1
                                ? ((Integer) CoreProperties.BULLET_LIST_ITEM_LEVEL.get(holder)).intValue()
                                : ((Integer) holder.lookup(CoreProperties.LIST_ITEM_INDENT, -1)).intValue(),
                        listMargin,
                        isTaskChecked
                )
                        : new p(builder.theme, null, CoreProperties.ORDERED_LIST_ITEM_NUMBER.get(holder) + ".\u00a0", listMargin, isTaskChecked);
            }
            case 8: {
                return new TextStyleSpan(3);
            }
            case 9: {
                return new io.noties.markwon.core.spans.b(builder.theme, 1);
            }
            default: {
                return new StrikethroughSpan();
            }
        }
    }
}
