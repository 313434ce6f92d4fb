/*
 * Holds every argument of a content item view call so it can be replayed later as a Function2 of
 * Composer and changed value. Kind 0 routes to restartContentItemView, kind 1 to
 * rerunContentItemView, and any other kind to recomposeContentItemView. Each target receives the
 * same stored arguments in the same order: content, expanded, width, otherContent, title,
 * subtitle, renderMode, onClick and the two flag fields. The composer and the unboxed changed
 * value follow them.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.data.UiContent;

public final class ContentItemComposableDispatcher implements Function2 {
    public final UiContent content;
    public final UiContent otherContent;
    public final String title;
    public final String subtitle;
    public final MessageRenderMode renderMode;
    public final Function0 onClick;
    public final int kind;

    public final boolean expanded;
    public final float width;

    /**
     * arg1 is cast to Composer and arg2 is unboxed from Integer, so a null arg2 throws
     * NullPointerException in every branch.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                int changedInt = (Integer) arg2;
                return ContentItemViewKt.restartContentItemView(
                        content, expanded, width, otherContent, title, subtitle,
                        renderMode, onClick, changedFlags, defaultFlags, composer, changedInt
                );
            }

            case 1: {
                Composer composer = (Composer) arg1;
                int changedInt = (Integer) arg2;
                return ContentItemViewKt.rerunContentItemView(
                        content, expanded, width, otherContent, title, subtitle,
                        renderMode, onClick, changedFlags, defaultFlags, composer, changedInt
                );
            }

            default: {
                Composer composer = (Composer) arg1;
                int changedInt = (Integer) arg2;
                return ContentItemViewKt.recomposeContentItemView(
                        content, expanded, width, otherContent, title, subtitle,
                        renderMode, onClick, changedFlags, defaultFlags, composer, changedInt
                );
            }
        }
    }


    /**
     * Passed to the target unchanged, right after onClick and before defaultFlags; this class
     * never reads or alters it.
     */
    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Parameter names do not match the fields they fill. changedInt becomes expanded, changedFlags
     * becomes width and defaultFlags becomes otherContent. isExpanded and isLastItem become title
     * and subtitle, changedFlag becomes onClick, and param8 and param9 become changedFlags and
     * defaultFlags.
     */
    public ContentItemComposableDispatcher(UiContent contentTobeInspected, boolean changedInt, float changedFlags, UiContent defaultFlags, String isExpanded, String isLastItem, MessageRenderMode currentMode, Function0 changedFlag, int param8, int param9, int kind) {
        this.kind = kind;
        this.content=contentTobeInspected;
        this.expanded=changedInt;
        this.width=changedFlags;
        this.otherContent=defaultFlags;
        this.title=isExpanded;
        this.subtitle=isLastItem;
        this.renderMode=currentMode;
        this.onClick=changedFlag;
        this.changedFlags=param8;
        this.defaultFlags=param9;
    }
}
