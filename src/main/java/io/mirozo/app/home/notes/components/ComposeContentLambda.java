/*
 * Packs one of five composable calls into a single Function2 so that Compose can replay it during
 * recomposition. Each constructor stores a modifier, one value, one callback and two int flag
 * words. invoke casts these back and forwards them, together with the composer and changed mask it
 * receives, to the target that kind selects. Kinds 0 and 2 have their own constructors that fix
 * kind. The general constructor takes kind from its caller, so kinds 1, 3 and the default branch
 * depend on that caller passing a matching value and callback. A wrong pairing shows up only as a
 * ClassCastException when invoke runs.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.notes.NoteTag;

import java.util.List;

import kotlin.e;

/** Re-invokes one of several composables with its captured arguments; {@code kind} picks which one. */
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the tab selector, 1 the web clip overlay, 2 the
     * keyboard-aware card, 3 the tag chip, and any other value the add-tag input area.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a different type for each kind (a NoteDetailTab, a Function0, a fg.r_2 content, a
     * NoteTag or a List), so it is typed Object and cast in invoke.
     */
    public final Object value;
    public final e callback;
    /**
     * Passed unchanged to the target just before defaultFlags; invoke never alters either word.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Builds the kind-0 tab selector variant: the selected tab goes into value and the selection
     * callback into callback.
     */
    public ComposeContentLambda(NoteDetailTab selectedTab,
                                kotlin.jvm.functions.Function1 onTabSelected,
                                Modifier modifier,
                                int changedFlags,
                                int defaultFlags) {
        this.kind = 0;
        this.value = selectedTab;
        this.callback = onTabSelected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * General constructor. The caller's kind must match the runtime types of value and callback:
     * kind 1 expects a Function0 value and a Function1 callback, and kind 3 a NoteTag and a
     * Function0.
     */
    public ComposeContentLambda(Modifier modifier,
                                Object value,
                                e callback,
                                int changedFlags,
                                int defaultFlags,
                                int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds the kind-2 card variant. The parameter order differs from the field order: the size
     * callback is stored in callback and the content in value.
     */
    public ComposeContentLambda(Modifier modifier,
                                kotlin.jvm.functions.Function1 onContentSizeChanged,
                                fg.r_2 coreContent,
                                int changedFlags,
                                int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.callback = onContentSizeChanged;
        this.value = coreContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch reads p1 as the Composer and unboxes p2 as the changed int, so p2 must be a
        // non-null Integer or unboxing throws.
        switch (kind) {
            case 0:
                {
                    NoteDetailTab selectedTab = (NoteDetailTab) value;
                    kotlin.jvm.functions.Function1 onTabSelected = (kotlin.jvm.functions.Function1) callback;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // The tab selector takes the tab and its callback before the modifier, unlike
                    // the other branches, which pass the modifier first.
                    return RichTextNoteContentKt.recomposeDetailTabSelector(selectedTab, onTabSelected, modifier, changedFlags, defaultFlags, composer, changed);
                }
            case 1:
                {
                    kotlin.jvm.functions.Function0 onOpenDetail = (kotlin.jvm.functions.Function0) value;
                    kotlin.jvm.functions.Function1 onLongPress = (kotlin.jvm.functions.Function1) callback;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    return ClipWebSiteOverlayKt.recomposeClipWebSiteOverlay(modifier, onOpenDetail, onLongPress, changedFlags, defaultFlags, composer, changed);
                }
            case 2:
                {
                    kotlin.jvm.functions.Function1 onContentSizeChanged = (kotlin.jvm.functions.Function1) callback;
                    fg.r_2 coreContent = (fg.r_2) value;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    return KeyboardAwareCardKt.recomposeKeyboardAwareCard(modifier, onContentSizeChanged, coreContent, changedFlags, defaultFlags, composer, changed);
                }
            case 3:
                {
                    NoteTag tag = (NoteTag) value;
                    kotlin.jvm.functions.Function0 onRemove = (kotlin.jvm.functions.Function0) callback;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    return NoteTagsComponentsKt.NoteTagChip(modifier, tag, onRemove, changedFlags, defaultFlags, composer, changed);
                }
            // Any kind other than 0 to 3 lands here, so an unexpected kind is treated as the
            // add-tag input area instead of being rejected.
            default:
                {
                    List availableTags = (List) value;
                    kotlin.jvm.functions.Function1 onTagSelected = (kotlin.jvm.functions.Function1) callback;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    return NoteTagsComponentsKt.AddTagInputArea(modifier, availableTags, onTagSelected, changedFlags, defaultFlags, composer, changed);
                }
        }
    }
}
