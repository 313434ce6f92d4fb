/*
 * Describes a shared page with twelve values: the page id and token, the creator, owner and editor
 * ids, status, title, source, the parent id and object type, the sub type and the tenant id. All
 * of them are final strings or integers set once by the constructors, so an instance never changes
 * and can be shared by reference, as ShareInfoResponse does. Encoding and decoding go through
 * ADAPTER, and newBuilder copies every value, unknown wire fields included, into a
 * SharePageMetaBuilder for making changed copies.
 */
package axon.proto;

import app.proto.codec.SharePageMetaAdapter;
import app.proto.codec.SharePageMetaBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SharePageMeta extends Message<SharePageMeta, SharePageMetaBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SharePageMeta> ADAPTER = new SharePageMetaAdapter(FieldEncoding.LENGTH_DELIMITED, SharePageMeta.class);


    public static final String DEFAULT_PAGE_ID = "";

    public static final String DEFAULT_PAGE_TOKEN = "";

    public static final String DEFAULT_CREATOR_ID = "";

    public static final String DEFAULT_OWNER_ID = "";

    public static final String DEFAULT_EDITOR_ID = "";

    /**
     * Integer defaults are 0 and string defaults are empty. The constructors store arguments as
     * given, so a null is not swapped for a default.
     */
    public static final Integer DEFAULT_STATUS = 0;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SOURCE = "";

    public static final String DEFAULT_PARENT_ID = "";

    public static final String DEFAULT_PARENT_OBJ_TYPE = "";

    public static final Integer DEFAULT_SUB_TYPE = 0;

    public static final String DEFAULT_TENANT_ID = "";

    public final String page_id;

    public final String page_token;

    public final String creator_id;

    public final String owner_id;

    public final String editor_id;

    public final Integer status;

    public final String title;

    public final String source;

    public final String parent_id;

    public final String parent_obj_type;

    public final Integer sub_type;

    public final String tenant_id;

    public SharePageMeta(String page_id, String page_token, String creator_id, String owner_id, String editor_id, Integer status, String title, String source, String parent_id, String parent_obj_type, Integer sub_type, String tenant_id) {
        // The twelve-argument form supplies empty unknown fields. The arguments are positional and
        // many are strings, so swapping two ids still compiles without any error.
        this(page_id, page_token, creator_id, owner_id, editor_id, status, title, source, parent_id, parent_obj_type, sub_type, tenant_id, ByteString.EMPTY);
    }

    public SharePageMeta(String page_id, String page_token, String creator_id, String owner_id, String editor_id, Integer status, String title, String source, String parent_id, String parent_obj_type, Integer sub_type, String tenant_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_id = page_id;
        this.page_token = page_token;
        this.creator_id = creator_id;
        this.owner_id = owner_id;
        this.editor_id = editor_id;
        this.status = status;
        this.title = title;
        this.source = source;
        this.parent_id = parent_id;
        this.parent_obj_type = parent_obj_type;
        this.sub_type = sub_type;
        this.tenant_id = tenant_id;
    }

    @Override
    public SharePageMetaBuilder newBuilder() {
        SharePageMetaBuilder builder = new SharePageMetaBuilder();
        // Each value goes to the camel-case builder field of the same name, in declaration order.
        builder.pageId = page_id;
        builder.pageToken = page_token;
        builder.creatorId = creator_id;
        builder.ownerId = owner_id;
        builder.editorId = editor_id;
        builder.status = status;
        builder.title = title;
        builder.source = source;
        builder.parentId = parent_id;
        builder.parentObjType = parent_obj_type;
        builder.subType = sub_type;
        builder.tenantId = tenant_id;
        // Unknown fields are carried over so a rebuilt copy re-encodes data this class does not
        // read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SharePageMeta.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
