/*
 * Holds a follow-up suggestion as three strings, its text, an id and a type, in an immutable
 * message encoded by ADAPTER. newBuilder copies all three, plus any unknown wire fields, into a
 * SendUserFollowUpBuilder so that a modified copy can be made.
 */
package axon.proto;

import app.proto.codec.SendUserFollowUpAdapter;
import app.proto.codec.SendUserFollowUpBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * User follow-up suggestion
 */
public final class SendUserFollowUp extends Message<SendUserFollowUp, SendUserFollowUpBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SendUserFollowUp> ADAPTER = new SendUserFollowUpAdapter(FieldEncoding.LENGTH_DELIMITED, SendUserFollowUp.class);


    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_SUGGESTION_ID = "";

    /**
     * All three defaults are empty strings. A null argument is stored as null and is not replaced
     * with one of them.
     */
    public static final String DEFAULT_SUGGESTION_TYPE = "";

    public final String text;

    public final String suggestion_id;

    public final String suggestion_type;

    public SendUserFollowUp(String text, String suggestion_id, String suggestion_type) {
        // Instances built in code start with empty unknown fields. The longer constructor takes
        // them when decoded data carries fields this class does not read.
        this(text, suggestion_id, suggestion_type, ByteString.EMPTY);
    }

    public SendUserFollowUp(String text, String suggestion_id, String suggestion_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        this.suggestion_id = suggestion_id;
        this.suggestion_type = suggestion_type;
    }

    @Override
    public SendUserFollowUpBuilder newBuilder() {
        SendUserFollowUpBuilder builder = new SendUserFollowUpBuilder();
        builder.text = text;
        builder.suggestionId = suggestion_id;
        builder.suggestionType = suggestion_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SendUserFollowUp.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
