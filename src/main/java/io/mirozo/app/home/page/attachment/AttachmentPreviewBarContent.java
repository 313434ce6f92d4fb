/*
 * Captures the full argument list of one AttachmentPreviewBar call, from the modifier and upload
 * state through the callbacks and three bit masks, so the preview bar can be run again with the
 * same inputs. invoke() takes a Composer and an Integer, rebuilds the two changed masks and calls
 * AttachmentPreviewBar once. It passes every stored field in constructor order.
 */
package io.mirozo.app.home.page.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.mirozo.app.home.page.data.PageCategory;
import io.mirozo.app.home.page.viewmodel.PageViewModel;
import io.mirozo.app.home.task.templates.data.Template;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentPreviewBarContent implements Function2 {
    public final Modifier modifier;
    public final PageViewModel.PageUploadState uploadState;
    public final List attachments;
    public final PageCategory category;
    public final Template template;

    public final List templateAttachments;
    public final boolean isEnabled;
    public final String text;
    public final Function0 onAdd;
    public final Function1 onRemove;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onClear;
    public final Function1 onAction;
    /**
     * Two changed masks travel with the call, and only this first one gets its low bit set in
     * invoke().
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public AttachmentPreviewBarContent(Modifier modifier, PageViewModel.PageUploadState uploadState, List attachments, PageCategory category, Template template, List templateAttachments, boolean isEnabled, String text, Function0 onAdd, Function1 onRemove, Function2 content, Function1 onSelect, Function1 onChange, Function0 onClear, Function1 onAction, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.uploadState = uploadState;
        this.attachments = attachments;
        this.category = category;
        this.template = template;
        this.templateAttachments = templateAttachments;
        this.isEnabled = isEnabled;
        this.text = text;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.content = content;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onClear = onClear;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        // The Integer argument is unboxed but never used, so a null or non-Integer value throws
        // before the preview bar runs.
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // Bit 0 is forced on in the first mask only; for example, a stored 4 becomes 5 before
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second mask is renewed as stored, with no bit added.
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order must match AttachmentPreviewBar's parameter list exactly, because
        // neighbours such as onSelect, onChange and onAction are all Function1 and would be
        // swapped without any compile error.
        AttachmentPreviewBarKt.AttachmentPreviewBar(this.modifier, this.uploadState, this.attachments, this.category, this.template, this.templateAttachments, this.isEnabled, this.text, this.onAdd, this.onRemove, this.content, this.onSelect, this.onChange, this.onClear, this.onAction, composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
