/*
 * Describes an outgoing message: its text, uploaded files, memo strings, an optional follow-up,
 * msg_id, edit_origin_id and an optional tool confirmation response. Both lists are copied into
 * unmodifiable lists owned by this message, while nested messages and strings are stored as given.
 * newBuilder maps each field onto a SendMessageContentBuilder whose fields have different names.
 */
package axon.proto;

import app.proto.codec.SendMessageContentAdapter;
import app.proto.codec.SendMessageContentBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class SendMessageContent extends Message<SendMessageContent, SendMessageContentBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SendMessageContent> ADAPTER = new SendMessageContentAdapter(FieldEncoding.LENGTH_DELIMITED, SendMessageContent.class);


    /**
     * All three string defaults are empty, and the constructors do not put them in place of null
     * arguments.
     */
    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_MSG_ID = "";

    public static final String DEFAULT_EDIT_ORIGIN_ID = "";

    public final String text;

    public final List<UploadedFileInfo> files;

    public final List<String> memos;

    public final SendUserFollowUp follow_up;

    public final String msg_id;

    public final String edit_origin_id;

    public final SendToolConfirmationResponse tool_confirmation_response;

    public SendMessageContent(String text, List<UploadedFileInfo> files, List<String> memos, SendUserFollowUp follow_up, String msg_id, String edit_origin_id, SendToolConfirmationResponse tool_confirmation_response) {
        this(text, files, memos, follow_up, msg_id, edit_origin_id, tool_confirmation_response, ByteString.EMPTY);
    }

    public SendMessageContent(String text, List<UploadedFileInfo> files, List<String> memos, SendUserFollowUp follow_up, String msg_id, String edit_origin_id, SendToolConfirmationResponse tool_confirmation_response, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        // Each list gets its own unmodifiable copy, so the caller can reuse or change its lists
        // after construction without affecting this message.
        this.files = Internal.immutableCopyOf("files", files);
        this.memos = Internal.immutableCopyOf("memos", memos);
        this.follow_up = follow_up;
        this.msg_id = msg_id;
        this.edit_origin_id = edit_origin_id;
        this.tool_confirmation_response = tool_confirmation_response;
    }

    @Override
    public SendMessageContentBuilder newBuilder() {
        SendMessageContentBuilder builder = new SendMessageContentBuilder();
        // The builder pairing is: text to userMessage, files to attachments, memos to images,
        // follow_up to followUp, msg_id to conversationId, edit_origin_id to requestId and
        // tool_confirmation_response to confirmationResponse.
        builder.userMessage = text;
        builder.attachments = Internal.copyOf("files", files);
        builder.images = Internal.copyOf("memos", memos);
        builder.followUp = follow_up;
        builder.conversationId = msg_id;
        builder.requestId = edit_origin_id;
        builder.confirmationResponse = tool_confirmation_response;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SendMessageContent.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
