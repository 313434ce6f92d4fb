/*
 * Packs one of seven click handlers into a single Function0. The kind chosen at construction picks
 * what invoke() does and how the two stored Objects, target and state, are cast. Kinds 0 to 4 hand
 * both objects to helper methods in other classes, while kind 5 and the default branch do their
 * work inline.
 */
package io.mirozo.app.home.page.attachment;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bytedance.axon.axon_android.McpServer;

import io.mirozo.app.home.page.data.PageCategory;
import io.mirozo.app.home.task.templates.data.TemplateAttachment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentActionRunner implements Function0 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Object target;

    public final Object state;

    public AttachmentActionRunner(int i, Object target, Object state) {
        this.kind = i;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object state = this.state;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.closeCategory((PageCategory) target, (Function0) state);
            case 1:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.clickUploadFileTip((String) target, (Function0) state);
            case 2:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.removeTemplateAttachment((TemplateAttachment) target, (Function1) state);
            case 3:
                return MemoSelectPageContentKt$MemoSelectPageContent$5.onConfirmWithSelection((Function1) target, (State) state);
            case 4:
                return SkillsEntryComponentsKt$SkillsPageContent$6$1$2$1$1.openCreateViaChat((Function0) state, (Context) target);
            // Reads the list held in the MutableState at call time, not at construction, and hands
            // it to the Function1 target.
            case 5:
                ((Function1) target).invoke((List) ((MutableState) state).getValue());
                return Unit.INSTANCE;
            // Any kind other than 0 to 5 lands here and passes the negation of the server's
            // current enabled flag, so a server read as enabled yields false.
            default:
                ((Function1) target).invoke(Boolean.valueOf(!((McpServer) state).getEnabled()));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 4, which matches case 4 casting state to Function0 and target to Context;
     * storing them the other way round would fail those casts.
     */
    public AttachmentActionRunner(Function0 action, Context context) {
        this.kind = 4;
        this.state = action;
        this.target = context;
    }
}
