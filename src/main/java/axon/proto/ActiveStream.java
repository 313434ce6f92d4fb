/*
 * Immutable Wire message naming an active stream by message_id and generate_id, with an Integer
 * base_version and any unknown fields. ADAPTER handles encoding, and newBuilder reopens an
 * instance as an ActiveStreamBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ActiveStreamAdapter;
import app.proto.codec.ActiveStreamBuilder;

import okio.ByteString;

public final class ActiveStream extends Message<ActiveStream, ActiveStreamBuilder> {
    public static final ProtoAdapter<ActiveStream> ADAPTER = new ActiveStreamAdapter(FieldEncoding.LENGTH_DELIMITED, ActiveStream.class);
    public static final String DEFAULT_MESSAGE_ID = "";
    public static final String DEFAULT_GENERATE_ID = "";
    /**
     * Boxed Integer default of 0; the field itself is boxed too, so it can hold null as well as 0.
     */
    public static final Integer DEFAULT_BASE_VERSION = 0;
    private static final long serialVersionUID = 0;
    public final Integer base_version;
    public final String generate_id;
    public final String message_id;

    /**
     * Uses ByteString.EMPTY, leaving the instance with no unknown fields.
     */
    public ActiveStream(String str, String str2, Integer num) {
        this(str, str2, num, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Only class name and hex hash are printed, not the ids or version.
        return ActiveStream.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ActiveStream(String str, String str2, Integer num, ByteString byteString) {
        super(ADAPTER, byteString);
        this.message_id = str;
        this.generate_id = str2;
        this.base_version = num;
    }

    @Override
    public ActiveStreamBuilder newBuilder() {
        ActiveStreamBuilder activeStreamBuilder = new ActiveStreamBuilder();
        // Builder names differ: message_id goes to messageId, generate_id to generateId, and
        // base_version to sequence.
        activeStreamBuilder.messageId = this.message_id;
        activeStreamBuilder.generateId = this.generate_id;
        activeStreamBuilder.sequence = this.base_version;
        activeStreamBuilder.addUnknownFields(unknownFields());
        return activeStreamBuilder;
    }
}
