/*
 * Immutable Wire message carrying a message id, a feedback type, feedback text and an opaque
 * _molten_ctx byte string. The FeedbackParamsAdapter in ADAPTER is given to the Message superclass
 * for encoding, and newBuilder maps the fields back into a mutable MessageIdRequestBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.MessageIdRequestBuilder;
import app.proto.codec.FeedbackParamsAdapter;

import okio.ByteString;

public final class FuncParamsX33f1b275bf06637c extends Message<FuncParamsX33f1b275bf06637c, MessageIdRequestBuilder> {
    public static final ProtoAdapter<FuncParamsX33f1b275bf06637c> ADAPTER = new FeedbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX33f1b275bf06637c.class);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_FEEDBACK_CONTENT = "";
    public static final String DEFAULT_FEEDBACK_TYPE = "";
    public static final String DEFAULT_MESSAGE_ID = "";
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public final String message_id;
    public final String feedback_type;
    public final String feedback_content;
    public final ByteString _molten_ctx;

    public FuncParamsX33f1b275bf06637c(String message_id, String feedback_type, String feedback_content, ByteString _molten_ctx) {
        // Supplying ByteString.EMPTY means instances made in code start with no unknown fields.
        this(message_id, feedback_type, feedback_content, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Fields are kept exactly as given, so a null is not replaced by the matching DEFAULT_
     * constant.
     */
    public FuncParamsX33f1b275bf06637c(String message_id, String feedback_type, String feedback_content, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message_id = message_id;
        this.feedback_type = feedback_type;
        this.feedback_content = feedback_content;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public MessageIdRequestBuilder newBuilder() {
        MessageIdRequestBuilder result = new MessageIdRequestBuilder();
        result.messageId = this.message_id;
        // feedback_type is written to the builder's chatId field and feedback_content to its
        // replyId field, so code reading the builder must use those names to reach these values.
        result.chatId = this.feedback_type;
        result.replyId = this.feedback_content;
        result.moltenCtx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name, '@' and the hash code in hex, so no field values appear; for
        // example, a hash of 255 gives the suffix @ff.
        return FuncParamsX33f1b275bf06637c.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
