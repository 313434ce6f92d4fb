/*
 * Holds one search hit with a token, message id, title, entity type, text, url, create and update
 * times, sub and object types and an owner name, all immutable and encoded by ADAPTER. newBuilder
 * moves every value into a SearchResultBuilder whose field names differ from these, so the pairing
 * there has to be kept in step with this class.
 */
package axon.proto;

import app.proto.codec.SearchResultAdapter;
import app.proto.codec.SearchResultBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SearchResult extends Message<SearchResult, SearchResultBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SearchResult> ADAPTER = new SearchResultAdapter(FieldEncoding.LENGTH_DELIMITED, SearchResult.class);


    public static final String DEFAULT_TOKEN = "";

    public static final String DEFAULT_MESSAGE_ID = "";

    public static final String DEFAULT_TITLE = "";

    /**
     * Integer and Long defaults are zero and string defaults are empty. The constructors store
     * arguments as given, so a null stays null instead of becoming one of these.
     */
    public static final Integer DEFAULT_ENTITY_TYPE = 0;

    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_URL = "";

    public static final Long DEFAULT_CREATE_TIME = 0L;

    public static final Long DEFAULT_UPDATE_TIME = 0L;

    public static final Integer DEFAULT_SUB_TYPE = 0;

    public static final Integer DEFAULT_OBJ_TYPE = 0;

    public static final String DEFAULT_OWNER_NAME = "";

    public final String token;

    public final String message_id;

    public final String title;

    public final Integer entity_type;

    public final String text;

    public final String url;

    public final Long create_time;

    public final Long update_time;

    public final Integer sub_type;

    public final Integer obj_type;

    public final String owner_name;

    public SearchResult(String token, String message_id, String title, Integer entity_type, String text, String url, Long create_time, Long update_time, Integer sub_type, Integer obj_type, String owner_name) {
        this(token, message_id, title, entity_type, text, url, create_time, update_time, sub_type, obj_type, owner_name, ByteString.EMPTY);
    }

    public SearchResult(String token, String message_id, String title, Integer entity_type, String text, String url, Long create_time, Long update_time, Integer sub_type, Integer obj_type, String owner_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.token = token;
        this.message_id = message_id;
        this.title = title;
        this.entity_type = entity_type;
        this.text = text;
        this.url = url;
        this.create_time = create_time;
        this.update_time = update_time;
        this.sub_type = sub_type;
        this.obj_type = obj_type;
        this.owner_name = owner_name;
    }

    @Override
    public SearchResultBuilder newBuilder() {
        SearchResultBuilder builder = new SearchResultBuilder();
        // The values go across in declaration order: token into id, message_id into title, title
        // into content, entity_type into entityType, text into url, url into snippet, the two
        // times into createdAt and updatedAt, sub_type into rank, obj_type into score and
        // owner_name into highlight.
        builder.id = token;
        builder.title = message_id;
        builder.content = title;
        builder.entityType = entity_type;
        builder.url = text;
        builder.snippet = url;
        builder.createdAt = create_time;
        builder.updatedAt = update_time;
        builder.rank = sub_type;
        builder.score = obj_type;
        builder.highlight = owner_name;
        // Unknown fields are carried along so a rebuilt copy re-encodes data this class does not
        // read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SearchResult.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
