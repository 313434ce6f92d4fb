/*
 * Immutable Wire protobuf message of three strings, key, text and category, used as the element
 * type of TemplateCategoryTextsResponse. All fields are scalars, so the constructors store them
 * directly. newBuilder copies each one, along with unknown fields, into the builder field of the
 * same name.
 */
package axon.proto;

import app.proto.codec.TemplateCategoryTextAdapter;
import app.proto.codec.TemplateCategoryTextBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TemplateCategoryText extends Message<TemplateCategoryText, TemplateCategoryTextBuilder> {
    public static final ProtoAdapter<TemplateCategoryText> ADAPTER = new TemplateCategoryTextAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateCategoryText.class);

    private static final long serialVersionUID = 0L;

    /**
     * All three defaults are empty strings, but the constructors do not substitute them, so a null
     * argument stays null.
     */
    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_CATEGORY = "";

    public final String key;

    public final String text;

    public final String category;

    public TemplateCategoryText(String key, String text,
                                String category) {
        // The short form passes ByteString.EMPTY, so only decoded instances carry unknown fields.
        this(key, text, category, ByteString.EMPTY);
    }

    public TemplateCategoryText(String key, String text,
                                String category, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.text = text;
        this.category = category;
    }

    @Override
    public TemplateCategoryTextBuilder newBuilder() {
        TemplateCategoryTextBuilder builder = new TemplateCategoryTextBuilder();
        builder.key = key;
        builder.text = text;
        builder.category = category;
        // Keeps unknown fields from decoding when this message is rebuilt and encoded again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Identity only, so the key and text stay out of log output.
        return TemplateCategoryText.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
