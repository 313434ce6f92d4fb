/*
 * Carries an obj_token, a new title and a nested content update for a flash note as an immutable
 * Wire protobuf message. The two strings and the nested FlashNoteContentUpdate are stored as
 * given. newBuilder passes them to the builder's objToken, extraToken and update fields, together
 * with any unknown wire fields.
 */
package axon.proto;

import app.proto.codec.EditFlashNoteRequestAdapter2;
import app.proto.codec.EditFlashNoteRequestBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EditFlashNoteRequest extends Message<EditFlashNoteRequest, EditFlashNoteRequestBuilder> {
    public static final String DEFAULT_OBJ_TOKEN = "";
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<EditFlashNoteRequest> ADAPTER = new EditFlashNoteRequestAdapter2(FieldEncoding.LENGTH_DELIMITED, EditFlashNoteRequest.class);
    public final FlashNoteContentUpdate content;
    public final String obj_token;
    public final String title;

    public EditFlashNoteRequest(final String obj_token, final String title, final FlashNoteContentUpdate content) {
        this(obj_token, title, content, ByteString.EMPTY);
    }

    public String toString() {
        return EditFlashNoteRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public EditFlashNoteRequest(final String obj_token, final String title, final FlashNoteContentUpdate content, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.obj_token = obj_token;
        this.title = title;
        // The content reference is kept without copying, and newBuilder passes the same reference
        // on, so the message and its builder share one update object.
        this.content = content;
    }

    public EditFlashNoteRequestBuilder newBuilder() {
        EditFlashNoteRequestBuilder builder = new EditFlashNoteRequestBuilder();
        builder.objToken = this.obj_token;
        // The title is carried into the builder through the field named extraToken.
        builder.extraToken = this.title;
        builder.update = this.content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
