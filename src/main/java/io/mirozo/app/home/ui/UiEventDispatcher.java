/*
 * Stateless one-argument function whose kind selects one of twenty-three handlers. They span the
 * skill file card, chat screen, form components, markdown body, message reactions and tool
 * confirmations. Nothing is captured, so each handler sees only the value passed to invoke, and
 * the type that value must have changes with kind.
 */
package io.mirozo.app.home.ui;

import android.widget.FrameLayout;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiContent;
import io.mirozo.app.home.ui.data.UiFileAttachment;

import java.util.Map;

public final class UiEventDispatcher implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;

    /**
     * Only kind is stored, so two instances with equal kind behave the same.
     */
    public UiEventDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 cast the value to Integer and pass it to skill file card handlers.
                return SkillFileCardKt$SkillFileCard$6$2$3$5.invoke$lambda4((Integer) value);
            case 1:
                return SkillFileCardKt$SkillFileCard$6$2$3$5.slideInOffset((Integer) value);
            case 2:
                return SkillFileCardKt$SkillFileCard$6$2$3$5.slideOutOffset((Integer) value);
            case 3:
                return SkillFileCardKt$SkillFileCard$6$2$3$5.reverseSlideOffset((Integer) value);
            case 4:
                // Kind 4 expects an AnimatedContentTransitionScope instead of a number.
                return SkillFileCardKt$SkillFileCard$6$2$3$5.invoke$lambda5((AnimatedContentTransitionScope) value);
            case 5:
                // Kinds 5 to 11 serve the chat screen and take either a String or a UiContent
                // subtype.
                return ChatScreenKt.ChatScreenUi$lambda24$lambda23((String) value);
            case 6:
                return ChatScreenKt.ChatScreenUi$lambda20$lambda19((UiContent.UserMsg) value);
            case 7:
                return ChatScreenKt.ChatScreenUi$lambda2$lambda1((UiContent.UserText) value);
            case 8:
                return ChatScreenKt.ChatScreenUi$lambda18$lambda17((String) value);
            case 9:
                return ChatScreenKt.ChatScreenUi$lambda16$lambda15((String) value);
            case 10:
                return ChatScreenKt.ChatScreenUi$lambda22$lambda21((UiContent.AgentText) value);
            case 11:
                return ChatScreenKt.ChatScreenUi$lambda14$lambda13((String) value);
            case 12:
                // Kinds 12 and 13 take a Map.
                return FormComponentsKt.invoke$lambda3((Map) value);
            case 13:
                return FormComponentsKt.invoke$lambda0((Map) value);
            case 14:
                // Kinds 14 and 15 expect a FrameLayout.
                return MarkdownMessageBodyKt.markdownStringBodyScope$lambda0((FrameLayout) value);
            case 15:
                return MarkdownMessageBodyKt.markdownNodeViewScope$lambda0((FrameLayout) value);
            case 16:
                return MessageReactionOperations.defaultIgnoreRegenerate$lambda2((String) value);
            case 17:
                // Kinds 17 and 18 derive a key and a content type from a UiFileAttachment.
                return SkillFileCardKt.fileAttachmentKey((UiFileAttachment) value);
            case 18:
                return SkillFileCardKt.fileAttachmentContentType((UiFileAttachment) value);
            case 19:
                // Kinds 19 to 21 and the default branch all take a String for tool confirmation.
                return ToolConfirmationBubbleKt.defaultApproveHandler((String) value);
            case 20:
                return ToolConfirmationBubbleKt.defaultRejectHandler((String) value);
            case 21:
                return ToolConfirmationOperations.defaultRejectCallback$lambda0((String) value);
            default:
                // Kind 22 ends here, as does any unlisted value, including negatives.
                return ToolConfirmationOperations.defaultApproveCallback$lambda0((String) value);
        }
    }
}
