/*
 * Replays a single content object and a changed mask into a date header, a section label or a
 * schedule section, chosen by index.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.assistant.data.ScheduleEditorState;

import kotlin.Unit;

public final class StringContentLambda implements Function2 {
    /**
     * Holds a String for index 0 or 1 and a ScheduleEditorState otherwise; the cast in invoke
     * fails on a mismatch.
     */
    public final Object content;
    public final int changed;
    public final int index;

    public StringContentLambda(Object content, int changed, int index) {
        this.index = index;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.index;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // For the two string targets the Composer comes first and the text last. The incoming int
        // is unboxed but never used.
        switch (i) {
            case 0:
                FilesScreenKt.updateDateHeader(composer, this.changed, (String) this.content);
                break;
            case 1:
                ScheduleEditorSheetKt.sectionLabel(composer, this.changed, (String) this.content);
                break;
            default:
                ScheduleEditorSheetKt.scheduleSection((ScheduleEditorState) this.content, composer, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
