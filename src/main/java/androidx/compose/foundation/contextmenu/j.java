/*
 * Holds up to four captured objects plus two int masks, and forwards them to one composable
 * function picked by the kind code when invoked with a Composer and an Integer. Each constructor
 * fills the four object slots in its own order, so one slot can hold a Modifier for one kind and a
 * list or callback for another. The invoke casts must match the slot the constructor used.
 * Branches whose callee returns a value pass it straight back, and the rest call a void function
 * and yield Unit. All fields are final, so an instance does not change after construction.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.appdebugger.components.SettingItemWithTextKt;
import io.mirozo.app.assistant.ui.chat.SessionDropdownKt;
import io.mirozo.app.assistant.ui.profile.ActivityScreenKt;
import io.mirozo.app.common_ui.LogoSize;
import io.mirozo.app.common_ui.OptimizedLogoKt;
import io.mirozo.app.common_ui.TitleBar;
import io.mirozo.app.home.components.TaskPermissionDialogKt;
import io.mirozo.app.home.filelist.ImagePreviewContentKt;
import io.mirozo.app.home.longconversation.MultiCardLongConversationScreenKt;
import io.mirozo.app.home.longconversation.NoteContent;
import io.mirozo.app.home.longconversation.WebNoteCardKt;
import io.mirozo.app.home.notes.NoteTag;
import io.mirozo.app.home.notes.UrlPreviewScreenKt;
import io.mirozo.app.home.notes.components.NoteTagsComponentsKt;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel;
import io.mirozo.app.home.page.attachment.AttachmentPreviewItemKt;
import io.mirozo.app.home.recent.PagesTabContentKt;
import io.mirozo.app.home.recommendation.components.QuickEntryFlowRowKt;
import io.mirozo.app.home.task.templates.components.TemplateCategoryTabsKt;
import io.mirozo.app.home.task.templates.components.TemplateCards;
import io.mirozo.app.home.task.templates.data.Template;
import io.mirozo.app.home.task.templates.data.TemplateCategory;
import io.mirozo.app.home.ui.FormComponentsKt;
import io.mirozo.app.home.ui.MarkdownMessageBodyKt;
import io.mirozo.app.home.ui.MessageRenderMode;
import io.mirozo.app.home.ui.data.UiFileAttachment;
import io.mirozo.app.home.ui.data.UiFormData;
import io.mirozo.app.home.ui.data.UiUserAttachment;
import io.mirozo.app.home.ui.share.ShareLongImageRendererKt;
import io.mirozo.app.web_component.AxonWebComposableKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/** Restarts one of several composables, chosen by {@code kind}, with the captured arguments. */
public final class j implements Function2 {
    /**
     * Selects the branch in invoke. The values 0 to 24 name specific calls, and any other value
     * falls through to the default branch.
     */
    public final int kind;
    /**
     * Changed-flag mask captured at construction. Some branches pass it as is; others pass
     * updateChangedFlags(changed | 1), so for example 6 becomes 7 before the update and bit 0 is
     * always set for those callees.
     */
    public final int changed;
    /**
     * Default-parameter bitmask, passed without change to every callee.
     */
    public final int defaultMask;
    /**
     * Most branches read a Modifier from this slot. Kinds 5, 6, 8 and the default branch cast it
     * to Typography, String, Set and Map instead.
     */
    public final Object first;
    /**
     * Usually a callback (Function0, Function1 or Function2), but some branches cast it to a
     * String, ColorProducer, Shapes, ColorFilter, TemplateCategory or NavController.
     */
    public final Object second;
    /**
     * Usually the callee's leading data argument, such as a list, a note, a String or a
     * PopupPositionProvider.
     */
    public final Object third;
    /**
     * Usually a trailing callback or content lambda, but cast to String, Integer, NotesViewModel,
     * TitleBar, ContentScale or MessageRenderMode where the branch needs it.
     */
    public final Object fourth;

    /**
     * Fixes kind 11. That branch reads a Modifier from first and three Function0 values from
     * second, third and fourth, in that order.
     */
    public j(Modifier modifier, kotlin.jvm.functions.Function0 a_, kotlin.jvm.functions.Function0 a_2, kotlin.jvm.functions.Function0 a_3, int i, int i2) {
        this.kind = 11;
        this.first = modifier;
        this.second = a_;
        this.third = a_2;
        this.fourth = a_3;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Here the Modifier comes fourth in the argument list but is stored in first; the caller
     * supplies the kind as the last int.
     */
    public j(Object obj, Object obj2, Object obj3, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.third = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.first = modifier;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Stores obj3 in first without a type, so a kind whose first slot is not a Modifier can still
     * use this shape.
     */
    public j(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.kind = i3;
        this.third = obj;
        this.second = obj2;
        this.first = obj3;
        this.fourth = obj4;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Argument order and slot order differ here: obj2 goes to first, and the kotlin.e value goes
     * to second.
     */
    public j(Object obj, Object obj2, Object obj3, kotlin.e eVar, int i, int i2, int i3) {
        this.kind = i3;
        this.third = obj;
        this.first = obj2;
        this.fourth = obj3;
        this.second = eVar;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Puts obj2 into fourth and the kotlin.e value into second, leaving first for the trailing
     * Modifier.
     */
    public j(Object obj, Object obj2, kotlin.e eVar, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.third = obj;
        this.fourth = obj2;
        this.second = eVar;
        this.first = modifier;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Takes the Modifier first. obj goes to third and obj2 to second, matching branches that read
     * the data argument from third and the callback from second.
     */
    public j(Modifier modifier, Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.first = modifier;
        this.third = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Same layout as the previous constructor, except the kotlin.e value lands in second and obj2
     * in fourth.
     */
    public j(Modifier modifier, Object obj, Object obj2, kotlin.e eVar, int i, int i2, int i3) {
        this.kind = i3;
        this.first = modifier;
        this.third = obj;
        this.fourth = obj2;
        this.second = eVar;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Matches the argument order of the LazyLayoutKt branches (kinds 1 and 2). They read the
     * Function0 from second, the Modifier from first, the prefetch state from third, and either a
     * Function2 or a measure policy from fourth.
     */
    public j(kotlin.jvm.functions.Function0 a_, Modifier modifier, LazyLayoutPrefetchState lazyLayoutPrefetchState, Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.second = a_;
        this.first = modifier;
        this.third = lazyLayoutPrefetchState;
        this.fourth = obj;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Fixes kind 8. Here i is stored in changed and i2 in defaultMask, and the branch passes
     * changed as a positional argument between the String and the Set.
     */
    public j(List list, String str, int i, Set set, kotlin.jvm.functions.Function1 l_, int i2) {
        this.kind = 8;
        this.third = list;
        this.second = str;
        this.changed = i;
        this.first = set;
        this.fourth = l_;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Two calling conventions appear. Value-returning branches take changed, defaultMask, the
        // Composer and obj2 unboxed, in that order. Branches that yield Unit take the Composer
        // before the flags and do not read obj2.
        return switch (this.kind) {
            case 0 -> ContextMenuUiKt.b((PopupPositionProvider) this.third, (kotlin.jvm.functions.Function0) this.second, (Modifier) this.first, (kotlin.jvm.functions.Function1) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 1 -> LazyLayoutKt.c((kotlin.jvm.functions.Function0) this.second, (Modifier) this.first, (LazyLayoutPrefetchState) this.third, (Function2) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 2 -> LazyLayoutKt.d((kotlin.jvm.functions.Function0) this.second, (Modifier) this.first, (LazyLayoutPrefetchState) this.third, (LazyLayoutMeasurePolicy) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 3 -> SelectionContainerKt.i((Modifier) this.first, (Selection) this.third, (kotlin.jvm.functions.Function1) this.fourth, (Function2) this.second, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 4 -> IconKt.f((Painter) this.third, (ColorProducer) this.second, (String) this.fourth, (Modifier) this.first, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 5 -> MaterialThemeKt.d((ColorScheme) this.third, (Shapes) this.second, (Typography) this.first, (Function2) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 6 -> {
                // Sets bit 0 of the changed mask before handing it through updateChangedFlags;
                // with changed = 0 the callee receives updateChangedFlags(1).
                SettingItemWithTextKt.SettingItemWithText((String) this.third, (String) this.first, (String) this.fourth, (kotlin.jvm.functions.Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 7 -> {
                SessionDropdownKt.SessionSelector((List) this.third, (String) this.second, (kotlin.jvm.functions.Function1) this.fourth, (Modifier) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 8 -> {
                // Neither mask is widened here: changed is an ordinary argument, and defaultMask
                // is the only mask this call receives.
                ActivityScreenKt.updateDailyActivityItems((List) this.third, (String) this.second, this.changed, (Set) this.first, (kotlin.jvm.functions.Function1) this.fourth, (Composer) obj, this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 9 -> OptimizedLogoKt.simpleOptimizedLogoUpdate((Modifier) this.first, (LogoSize) this.third, (ColorFilter) this.second, (ContentScale) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 10 -> {
                // Passes changed without the | 1 step that kinds 6, 7, 16, 18, 19 and 20 apply.
                TaskPermissionDialogKt.taskPermissionDialogContent((String) this.third, (String) this.second, (Integer) this.fourth, (Modifier) this.first, (Composer) obj, this.changed, this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 11 -> {
                // Like kind 10, passes changed unchanged; the three callbacks keep the slot order
                // second, third, fourth.
                ImagePreviewContentKt.ImagePreviewTopBarUpdated((Modifier) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function0) this.fourth, (Composer) obj, this.changed, this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 12 -> MultiCardLongConversationScreenKt.cardItemRecompose((Modifier) this.first, (NoteContent) this.third, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function1) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 13 -> WebNoteCardKt.webNoteCardUpdate((NoteContent) this.third, (kotlin.jvm.functions.Function1) this.fourth, (Function2) this.second, (Modifier) this.first, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 14 -> UrlPreviewScreenKt.showUrlPreviewScreen((String) this.third, (NotesViewModel) this.fourth, (kotlin.jvm.functions.Function0) this.second, (Modifier) this.first, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 15 -> NoteTagsComponentsKt.TagChipWithDeleteEntry((Modifier) this.first, (NoteTag) this.third, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 16 -> {
                AttachmentPreviewItemKt.TemplateAttachmentItem((Modifier) this.first, (String) this.third, (String) this.fourth, (kotlin.jvm.functions.Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 17 -> PagesTabContentKt.referralBannerContent((Modifier) this.first, (String) this.third, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 18 -> {
                QuickEntryFlowRowKt.QuickEntryFlowRow((Modifier) this.first, (List) this.third, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 19 -> {
                TemplateCards.TemplateCard((Modifier) this.first, (Template) this.third, (String) this.fourth, (kotlin.jvm.functions.Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 20 -> {
                TemplateCategoryTabsKt.TemplateCategoryTabs((Modifier) this.first, (List) this.third, (TemplateCategory) this.second, (kotlin.jvm.functions.Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                yield Unit.INSTANCE;
            }
            case 21 -> FormComponentsKt.formContent((UiFormData) this.third, (Modifier) this.first, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function1) this.second, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 22 -> MarkdownMessageBodyKt.userFileAttachmentCardScope((Modifier) this.first, (UiUserAttachment) this.third, (MessageRenderMode) this.fourth, (kotlin.jvm.functions.Function0) this.second, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 23 -> MarkdownMessageBodyKt.fileAttachmentCardScope((UiFileAttachment) this.third, (Modifier) this.first, (MessageRenderMode) this.fourth, (kotlin.jvm.functions.Function0) this.second, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 24 -> ShareLongImageRendererKt.shareLongImageContentAction((Modifier) this.first, (List) this.third, (String) this.second, (String) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind not matched above, including negative or out-of-range values, lands here
            // and casts third to String, second to NavController, first to Map and fourth to
            // TitleBar.
            default -> AxonWebComposableKt.recomposeAxonWebComposable((String) this.third, (NavController) this.second, (Map) this.first, (TitleBar) this.fourth, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
