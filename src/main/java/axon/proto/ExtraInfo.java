/*
 * Holds extra info as an immutable Wire protobuf message: three string fields and a Long
 * generator_status. The constructors store the values without applying the DEFAULT_ constants.
 * newBuilder copies each field, along with the unknown wire fields, into a builder field with a
 * different name so that a modified copy can be built.
 */
package axon.proto;

import app.proto.codec.ExtraInfoAdapter;
import app.proto.codec.ExtraInfoBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ExtraInfo extends Message<ExtraInfo, ExtraInfoBuilder> {
    public static final String DEFAULT_KNOWLEDGE_AI_ID = "";
    public static final String DEFAULT_LINK_TOKEN = "";
    public static final String DEFAULT_SUMMARY = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<ExtraInfo> ADAPTER = new ExtraInfoAdapter(FieldEncoding.LENGTH_DELIMITED, ExtraInfo.class);
    /**
     * The default is 0L, but a null generator_status passed to a constructor stays null.
     */
    public static final Long DEFAULT_GENERATOR_STATUS = 0L;
    public final Long generator_status;
    public final String knowledge_ai_id;
    public final String link_token;
    public final String summary;

    public ExtraInfo(final String knowledge_ai_id, final String link_token, final String summary, final Long generator_status) {
        this(knowledge_ai_id, link_token, summary, generator_status, ByteString.EMPTY);
    }

    public String toString() {
        return ExtraInfo.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ExtraInfo(final String knowledge_ai_id, final String link_token, final String summary, final Long generator_status, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.knowledge_ai_id = knowledge_ai_id;
        this.link_token = link_token;
        this.summary = summary;
        this.generator_status = generator_status;
    }

    public ExtraInfoBuilder newBuilder() {
        ExtraInfoBuilder builder = new ExtraInfoBuilder();
        // The builder fields key, value, source and timestamp take knowledge_ai_id, link_token,
        // summary and generator_status, in that order.
        builder.key = this.knowledge_ai_id;
        builder.value = this.link_token;
        builder.source = this.summary;
        builder.timestamp = this.generator_status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
