/*
 * Holds the captured arguments of a composable call so it can be replayed later as a Function2 of
 * Composer and changed flags. Three constructors each fix a selector and store their parameters
 * into shared generic slots c, h, i, j and k plus d, e, f and g. invoke reads those slots back,
 * casts them to the types the matching constructor stored, and forwards them with the composer to
 * an image, template screen or message-content call. What each slot means therefore depends on
 * which constructor built the object.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.task.templates.TemplateScreenKt;
import io.mirozo.app.home.task.templates.TemplateViewModel;
import io.mirozo.app.home.task.templates.data.TemplateType;
import io.mirozo.app.home.ui.MessageRenderMode;
import io.mirozo.app.home.ui.ThinkingContentKt;

import java.util.List;

import kotlin.Unit;

public final class b0_2 implements Function2 {
    /**
     * Flags int from the constructor; for selector 1 it is ORed with 1 and passed through
     * updateChangedFlags before use.
     */
    public final int f;
    public final Object c;
    public final int g;
    public final Object k;
    public final String d;
    public final Object j;
    public final Object i;
    // Picks the call that invoke forwards to.
    public final int b;
    /**
     * Float parameter kept by all three layouts and forwarded unchanged in the position each
     * target expects.
     */
    public final float e;
    public final Object h;

    /**
     * Builds selector 0: the painter goes in h, the modifier in c, alignment in i, content scale
     * in j and color filter in k, which is the layout case 0 reads back.
     */
    public b0_2(Painter painter, String label, Modifier modifier, Alignment alignment, ContentScale contentScale, float size, ColorFilter colorFilter, int changedFlags, int extraFlags) {
        this.b = 0;
        this.h = painter;
        this.d = label;
        this.c = modifier;
        this.i = alignment;
        this.j = contentScale;
        this.e = size;
        this.k = colorFilter;
        this.f = changedFlags;
        this.g = extraFlags;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object composer, Object changed) {
        Object result;
        int selector = this.b;
        String label = this.d;
        switch (selector) {
            case 0:
                Painter painter = (Painter) this.h;
                Modifier modifier = (Modifier) this.c;
                Alignment alignment = (Alignment) this.i;
                ContentScale contentScale = (ContentScale) this.j;
                ColorFilter colorFilter = (ColorFilter) this.k;
                // The second invoke argument is unboxed as an Integer, so callers must pass an
                // Integer or the cast fails.
                result = ImageKt.a(painter, label, modifier, alignment, contentScale, this.e, colorFilter, this.f, this.g, (Composer) composer, ((Integer) changed).intValue());
                break;
            case 1:
                // Unlike the other two cases, this ignores the changed argument and derives its
                // flags from the stored f; for example f = 6 gives 6 | 1 = 7 before
                // updateChangedFlags. The call's own return is not used, so Unit is returned.
                TemplateScreenKt.TemplateScreen_au3_HiA((Modifier) this.c, (TemplateViewModel) this.h, (TemplateType) this.i, label, (Function0) this.j, (Function1) this.k, this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
                result = Unit.INSTANCE;
                break;
            // Reached by selector 2 and by any other unmatched value.
            default:
                result = ThinkingContentKt.callUserMsgContent((List) this.h, label, (List) this.c, this.e, (String) this.i, (Function0) this.j, (MessageRenderMode) this.k, this.f, this.g, (Composer) composer, ((Integer) changed).intValue());
                break;
        }
        return result;
    }

    /**
     * Builds selector 1; the modifier goes in c and the view model in h, the reverse of the image
     * layout.
     */
    public b0_2(Modifier modifier, TemplateViewModel templateViewModel, TemplateType templateType, String label, Function0 actionCallback, Function1 valueCallback, float size, int changedFlags, int extraFlags) {
        this.b = 1;
        this.c = modifier;
        this.h = templateViewModel;
        this.i = templateType;
        this.d = label;
        this.j = actionCallback;
        this.k = valueCallback;
        this.e = size;
        this.f = changedFlags;
        this.g = extraFlags;
    }

    /**
     * Builds selector 2; h and c both hold lists and i holds a second String, matching the casts
     * in the default case.
     */
    public b0_2(List items, String label, List content, float size, String text, Function0 actionCallback, MessageRenderMode messageRenderMode, int changedFlags, int extraFlags) {
        this.b = 2;
        this.h = items;
        this.d = label;
        this.c = content;
        this.e = size;
        this.i = text;
        this.j = actionCallback;
        this.k = messageRenderMode;
        this.f = changedFlags;
        this.g = extraFlags;
    }
}
