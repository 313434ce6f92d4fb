/*
 * Immutable Wire message carrying a Boolean success flag and a message string. ADAPTER handles the
 * wire form, and newBuilder copies both values and the unknown-field bytes into a
 * SkillOperationResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillOperationResponseAdapter;
import app.proto.codec.SkillOperationResponseBuilder;

import okio.ByteString;

public final class SkillOperationResponse extends Message<SkillOperationResponse, SkillOperationResponseBuilder> {

    public static final ProtoAdapter<SkillOperationResponse> ADAPTER = new SkillOperationResponseAdapter(FieldEncoding.LENGTH_DELIMITED, SkillOperationResponse.class);
    public static final Boolean DEFAULT_SUCCESS = Boolean.FALSE;
    public static final String DEFAULT_MESSAGE = "";
    private static final long serialVersionUID = 0L;
    /**
     * Boxed and may be null; unboxing null throws NullPointerException, so test it with
     * Boolean.TRUE.equals or fall back to DEFAULT_SUCCESS, which is FALSE.
     */
    public final Boolean success;
    public final String message;

    public SkillOperationResponse(Boolean success, String message) {
        this(success, message, ByteString.EMPTY);
    }

    public SkillOperationResponse(Boolean success, String message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.success = success;
        this.message = message;
    }

    @Override
    public SkillOperationResponseBuilder newBuilder() {
        SkillOperationResponseBuilder builder = new SkillOperationResponseBuilder();
        builder.success = this.success;
        builder.message = this.message;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // No field values in the output, just class name plus hex hash.
        return SkillOperationResponse.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
