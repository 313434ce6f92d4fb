/*
 * Carries the display data of a notice as an immutable Wire protobuf message. It holds a quote, an
 * avatar URL, a name and a user id, a title, a summary list of TextContext items, and a second
 * avatar URL, name and user id. Instances are built by the constructors and encoded by ADAPTER.
 * They are changed by copying them into a NoticeMessageUiRenderDataBuilder through newBuilder,
 * whose field names do not all match these.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.NoticeMessageUiRenderDataAdapter;
import app.proto.codec.NoticeMessageUiRenderDataBuilder;

import java.util.List;

import okio.ByteString;

public final class NoticeMessageUiRenderData extends Message<NoticeMessageUiRenderData, NoticeMessageUiRenderDataBuilder> {
    public static final ProtoAdapter<NoticeMessageUiRenderData> ADAPTER = new NoticeMessageUiRenderDataAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NoticeMessageUiRenderData.class);

    private static final long serialVersionUID = 0L;

    /**
     * The defaults are empty strings. The constructors store null arguments as null instead of
     * substituting these.
     */
    public static final String DEFAULT_QUOTE = "";

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_AVATAR_URL = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUB_AVATAR_URL = "";

    public static final String DEFAULT_SUB_NAME = "";

    public static final String DEFAULT_SUB_USER_ID = "";

    public final String quote;

    public final String avatar_url;

    public final String name;

    public final String user_id;

    public final String title;

    /**
     * Repeated field, kept through Wire's immutableCopyOf, so the caller's list can change
     * afterward without affecting the message.
     */
    public final List<TextContext> summary;

    public final String sub_avatar_url;

    public final String sub_name;

    public final String sub_user_id;

    /**
     * The parameter order is quote, avatar_url, name, user_id, title, which differs from the order
     * of the DEFAULT_ constants, where the user id comes before the avatar URL. Positional callers
     * must follow this signature.
     */
    public NoticeMessageUiRenderData(String quote, String avatar_url, String name, String user_id, String title,
            List<TextContext> summary, String sub_avatar_url, String sub_name, String sub_user_id) {
        this(quote, avatar_url, name, user_id, title, summary, sub_avatar_url, sub_name, sub_user_id, ByteString.EMPTY);
    }

    public NoticeMessageUiRenderData(String quote, String avatar_url, String name, String user_id, String title,
            List<TextContext> summary, String sub_avatar_url, String sub_name, String sub_user_id,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.quote = quote;
        this.avatar_url = avatar_url;
        this.name = name;
        this.user_id = user_id;
        this.title = title;
        this.summary = Internal.immutableCopyOf("summary", summary);
        this.sub_avatar_url = sub_avatar_url;
        this.sub_name = sub_name;
        this.sub_user_id = sub_user_id;
    }

    @Override public NoticeMessageUiRenderDataBuilder newBuilder() {
        NoticeMessageUiRenderDataBuilder builder = new NoticeMessageUiRenderDataBuilder();
        // The builder keeps quote in title and title in actionUrl (see its build()).
        builder.title = quote;
        builder.avatarUrl = avatar_url;
        builder.name = name;
        builder.userId = user_id;
        builder.actionUrl = title;
        // The builder gets its own mutable list from copyOf, so summary items added there stay out
        // of this message; they appear only in a message built from the builder.
        builder.summary = Internal.copyOf("summary", summary);
        builder.subAvatarUrl = sub_avatar_url;
        builder.subName = sub_name;
        builder.subUserId = sub_user_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash, so the quote, names and user ids are not
        // printed.
        return NoticeMessageUiRenderData.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
