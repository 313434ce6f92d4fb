/*
 * Carries a tool name and a confirmed flag as an immutable message. Its ADAPTER is a
 * ToolConfirmationResponseAdapter, whose class name lacks the Send prefix used here. newBuilder
 * copies both fields and any unknown wire fields into a SendToolConfirmationResponseBuilder.
 */
package axon.proto;

import app.proto.codec.SendToolConfirmationResponseBuilder;
import app.proto.codec.ToolConfirmationResponseAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Tool confirmation response
 */
public final class SendToolConfirmationResponse extends Message<SendToolConfirmationResponse, SendToolConfirmationResponseBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SendToolConfirmationResponse> ADAPTER = new ToolConfirmationResponseAdapter(FieldEncoding.LENGTH_DELIMITED, SendToolConfirmationResponse.class);


    public static final String DEFAULT_TOOL_NAME = "";

    /**
     * The defaults are an empty name and false, but the constructors store arguments as given, so
     * a null stays null.
     */
    public static final Boolean DEFAULT_CONFIRMED = false;

    public final String tool_name;

    public final Boolean confirmed;

    public SendToolConfirmationResponse(String tool_name, Boolean confirmed) {
        this(tool_name, confirmed, ByteString.EMPTY);
    }

    public SendToolConfirmationResponse(String tool_name, Boolean confirmed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tool_name = tool_name;
        this.confirmed = confirmed;
    }

    @Override
    public SendToolConfirmationResponseBuilder newBuilder() {
        SendToolConfirmationResponseBuilder builder = new SendToolConfirmationResponseBuilder();
        builder.toolName = tool_name;
        builder.confirmed = confirmed;
        // Copying the unknown fields keeps data this class cannot read when a changed copy is
        // built.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SendToolConfirmationResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
