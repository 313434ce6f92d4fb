/*
 * Immutable Wire message holding three strings (id, title, desc) plus any unrecognised wire bytes.
 * Encoding and decoding go through the static ADAPTER. newBuilder copies the values back into a
 * mutable builder so that an edited copy can be produced.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileActivityItemAdapter;
import app.proto.codec.ProfileActivityItemBuilder;

import okio.ByteString;

public final class AnyClawProfileActivityItem extends Message<AnyClawProfileActivityItem, ProfileActivityItemBuilder> {
    /**
     * Codec for this type, set up for length-delimited encoding. Every constructor call hands it
     * to the base class.
     */
    public static final ProtoAdapter<AnyClawProfileActivityItem> ADAPTER = new AnyClawProfileActivityItemAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileActivityItem.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESC = "";

    public final String id;
    public final String title;
    public final String desc;

    public AnyClawProfileActivityItem(String id, String title, String desc) {
        this(id, title, desc, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash code, so no field values end up in the text.
        return AnyClawProfileActivityItem.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileActivityItem(String id, String title, String desc, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public ProfileActivityItemBuilder newBuilder() {
        ProfileActivityItemBuilder builder = new ProfileActivityItemBuilder();
        builder.id = id;
        builder.title = title;
        builder.desc = desc;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
