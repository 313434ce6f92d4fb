/*
 * Bundles an attachment or a skill with two callbacks into a Function0 whose kind decides the
 * action. Kinds 0 and 1 defer to helper methods, and any other kind either cancels an upload or
 * starts one.
 */
package io.mirozo.app.home.page.attachment;

import com.bytedance.axon.axon_android.Skill;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentUploadAction implements Function0 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Object info;
    /**
     * Typed only as Function; each branch casts it to the arity its helper expects.
     */
    public final Function onCancel;
    public final Function onUpload;

    public AttachmentUploadAction(Object info, Function onCancel, Function onUpload, int i) {
        this.kind = i;
        this.info = info;
        this.onCancel = onCancel;
        this.onUpload = onUpload;
    }

    @Override
    public final Object invoke() {
        Function onUpload = this.onUpload;
        Object info = this.info;
        Function onCancel = this.onCancel;
        switch (this.kind) {
            case 0:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.removeAttachment((AttachmentDisplayInfo) info, (Function1) onCancel, (Function2) onUpload);
            case 1:
                return SkillsEntryComponentsKt$SkillsPageContent$6$1$2$1$2.onSkillClick((Skill) info, (Function1) onCancel, (Function0) onUpload);
            default:
                AttachmentDisplayInfo attachmentDisplayInfo = (AttachmentDisplayInfo) info;
                Function0 cancelAction = (Function0) onCancel;
                Function0 uploadAction = (Function0) onUpload;
                // An upload in progress is cancelled, and otherwise uploadAction runs. The cancel
                // callback may be null and is then skipped, but uploadAction is invoked without a
                // check, so it must be non-null.
                if (attachmentDisplayInfo.isUploading()) {
                    if (cancelAction != null) {
                        cancelAction.invoke();
                    }
                } else {
                    uploadAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
