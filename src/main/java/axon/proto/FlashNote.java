/*
 * Holds one note record as an immutable Wire message with seventeen public final fields. The
 * constructors set these fields once, FlashNoteAdapter encodes and decodes them through the shared
 * ADAPTER, and newBuilder copies them into a FlashNoteBuilder for edits. The shorter constructor
 * delegates with ByteString.EMPTY, so a note built in code carries no unknown fields. The longer
 * constructor takes unknown-field bytes, which newBuilder passes on. The nested extra and content
 * are themselves messages and are held by reference.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FlashNoteAdapter;
import app.proto.codec.FlashNoteBuilder;

import okio.ByteString;

public final class FlashNote extends Message<FlashNote, FlashNoteBuilder> {

    /**
     * The DEFAULT_ constants hold the empty-string, zero and false values for the fields. The
     * constructors never apply them, so a field passed as null stays null and readers must allow
     * for that.
     */
    public static final String DEFAULT_EDITOR_ID = "";

    public static final String DEFAULT_NODE_TOKEN = "";

    public static final String DEFAULT_OBJ_ID = "";

    public static final String DEFAULT_OBJ_TOKEN = "";

    public static final String DEFAULT_OWNER_ID = "";

    public static final String DEFAULT_PARENT_TOKEN = "";

    public static final String DEFAULT_TITLE = "";

    private static final long serialVersionUID = 0L;

    /**
     * The two arguments tell the adapter that the message is length-delimited and which class it
     * produces.
     */
    public static final ProtoAdapter<FlashNote> ADAPTER = new FlashNoteAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FlashNote.class
    );

    public static final Integer DEFAULT_OBJ_TYPE = 0;

    public static final Long DEFAULT_CREATE_TIME = 0L;

    public static final Long DEFAULT_EDIT_TIME = 0L;

    public static final Integer DEFAULT_DELETE_FLAG = 0;

    public static final Long DEFAULT_OPEN_TIME = 0L;

    public static final Integer DEFAULT_SUB_TYPE = 0;

    public static final Boolean DEFAULT_CONTENT_LOADED = false;

    public static final Boolean DEFAULT_LLM_POLISHED = false;

    public final String node_token;

    public final String parent_token;

    public final String obj_token;

    public final String obj_id;

    public final String title;

    public final Integer obj_type;

    public final String owner_id;

    public final String editor_id;

    public final Long create_time;

    public final Long edit_time;

    public final Integer delete_flag;

    public final Long open_time;

    public final FlashNoteExtra extra;

    public final Integer sub_type;

    public final FlashNoteContent content;

    public final Boolean content_loaded;

    public final Boolean llm_polished;

    /**
     * Convenience form for notes made in code. It delegates with ByteString.EMPTY, so no unknown
     * fields are attached.
     */
    public FlashNote(String node_token, String parent_token, String obj_token, String obj_id, String title, Integer obj_type, String owner_id, String editor_id, Long create_time, Long edit_time, Integer delete_flag, Long open_time, FlashNoteExtra extra, Integer sub_type, FlashNoteContent content, Boolean content_loaded, Boolean llm_polished) {
        this(node_token, parent_token, obj_token, obj_id, title, obj_type, owner_id, editor_id, create_time, edit_time, delete_flag, open_time, extra, sub_type, content, content_loaded, llm_polished, ByteString.EMPTY);
    }

    public FlashNote(String node_token, String parent_token, String obj_token, String obj_id, String title, Integer obj_type, String owner_id, String editor_id, Long create_time, Long edit_time, Integer delete_flag, Long open_time, FlashNoteExtra extra, Integer sub_type, FlashNoteContent content, Boolean content_loaded, Boolean llm_polished, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.node_token = node_token;
        this.parent_token = parent_token;
        this.obj_token = obj_token;
        this.obj_id = obj_id;
        this.title = title;
        this.obj_type = obj_type;
        this.owner_id = owner_id;
        this.editor_id = editor_id;
        this.create_time = create_time;
        this.edit_time = edit_time;
        this.delete_flag = delete_flag;
        this.open_time = open_time;
        this.extra = extra;
        this.sub_type = sub_type;
        this.content = content;
        this.content_loaded = content_loaded;
        this.llm_polished = llm_polished;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash in hex, for example
        // axon.proto.FlashNote@1b6d3586. No field value, such as title or owner_id, appears in the
        // text.
        return FlashNote.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FlashNoteBuilder newBuilder() {
        FlashNoteBuilder builder = new FlashNoteBuilder();
        builder.nodeToken = this.node_token;
        builder.parentToken = this.parent_token;
        builder.objToken = this.obj_token;
        builder.objId = this.obj_id;
        builder.title = this.title;
        builder.objType = this.obj_type;
        builder.ownerId = this.owner_id;
        builder.editorId = this.editor_id;
        builder.createTime = this.create_time;
        builder.editTime = this.edit_time;
        builder.deleteFlag = this.delete_flag;
        builder.openTime = this.open_time;
        builder.extra = this.extra;
        builder.subType = this.sub_type;
        builder.content = this.content;
        builder.contentLoaded = this.content_loaded;
        builder.extraFlag = this.llm_polished;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
