/*
 * Immutable Wire protobuf message identifying one template list by sub-type, a numeric category
 * and a global flag, and carried by TemplateListState as its key. It has no list fields, so the
 * constructors store values as given and newBuilder copies them straight across with any unknown
 * fields.
 */
package axon.proto;

import app.proto.codec.TemplateListKeyAdapter;
import app.proto.codec.TemplateListKeyBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TemplateListKey extends Message<TemplateListKey, TemplateListKeyBuilder> {
    public static final ProtoAdapter<TemplateListKey> ADAPTER = new TemplateListKeyAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateListKey.class);

    private static final long serialVersionUID = 0L;

    /**
     * The defaults are the DOCX sub-type, category 0 and global false; the sub-type matches
     * Template's DEFAULT_SUB_TYPE. The constructors never apply them, so nulls pass through.
     */
    public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;

    public static final Integer DEFAULT_CATEGORY = 0;

    public static final Boolean DEFAULT_IS_GLOBAL = false;

    public final TemplateSubType sub_type;

    /**
     * A single category number of the same Integer type as the entries in Template's categories
     * list.
     */
    public final Integer category;

    public final Boolean is_global;

    public TemplateListKey(TemplateSubType sub_type, Integer category,
                           Boolean is_global) {
        this(sub_type, category, is_global, ByteString.EMPTY);
    }

    public TemplateListKey(TemplateSubType sub_type, Integer category,
                           Boolean is_global, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sub_type = sub_type;
        this.category = category;
        this.is_global = is_global;
    }

    @Override
    public TemplateListKeyBuilder newBuilder() {
        TemplateListKeyBuilder builder = new TemplateListKeyBuilder();
        // The builder uses camel-case names: sub_type becomes subType and is_global becomes
        // isGlobal.
        builder.subType = sub_type;
        builder.category = category;
        builder.isGlobal = is_global;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints the class name and hash, not the key values.
        return TemplateListKey.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
