/*
 * Immutable Wire protobuf message for one template record: id and text fields, a plan as a list of
 * strings, attachment and preview asset lists, counters, timestamps, integer flags, a sub-type and
 * category numbers. Every creation path reaches the long constructor, which copies the four list
 * fields into unmodifiable lists and stores the rest as given. newBuilder reverses this, handing
 * mutable list copies and every scalar to a TemplateBuilder whose fields are camel-case or
 * renamed. Edits therefore produce a new Template and never alter this one.
 */
package axon.proto;

import app.proto.codec.TemplateAdapter;
import app.proto.codec.TemplateBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class Template extends Message<Template, TemplateBuilder> {
    public static final ProtoAdapter<Template> ADAPTER = new TemplateAdapter(FieldEncoding.LENGTH_DELIMITED, Template.class);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_PROMPT = "";

    public static final String DEFAULT_COVER_TOKEN = "";

    public static final String DEFAULT_PREVIEW_TOKEN = "";

    /**
     * is_public and is_pinned are Integers rather than Booleans and default to 0, and this class
     * gives no meaning to any other value.
     */
    public static final Integer DEFAULT_IS_PUBLIC = 0;

    /**
     * Both timestamps default to 0L and are stored without any conversion.
     */
    public static final Long DEFAULT_CREATED_AT = 0L;

    public static final Long DEFAULT_UPDATED_AT = 0L;

    public static final String DEFAULT_USER_ID = "";

    public static final Long DEFAULT_FAVORITE_COUNT = 0L;

    /**
     * status is a plain Integer, not the TaskStatus enum, so no range check happens on it.
     */
    public static final Integer DEFAULT_STATUS = 0;

    /**
     * Callers using this default get the DOCX constant instead of null.
     */
    public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;

    public static final Long DEFAULT_USAGE_COUNT = 0L;

    public static final Integer DEFAULT_IS_PINNED = 0;

    public static final String DEFAULT_TAG = "";

    public final String id;

    public final String title;

    public final String prompt;

    public final List<String> plan;

    public final Integer is_public;

    public final String cover_token;

    public final List<TemplateAttachmentFileInfo> attachment_tokens;

    public final Long created_at;

    public final Long updated_at;

    public final String user_id;

    public final Long favorite_count;

    public final Integer status;

    public final TemplateSubType sub_type;

    public final Long usage_count;

    public final Integer is_pinned;

    /**
     * A list of category numbers, the same Integer type that TemplateListKey holds as a single
     * category.
     */
    public final List<Integer> categories;

    public final String preview_token;

    public final String tag;

    public final List<PreviewAssetToken> preview_asset_tokens;

    public Template(String id, String title, String prompt,
                    List<String> plan, Integer is_public,
                    String cover_token,
                    List<TemplateAttachmentFileInfo> attachment_tokens,
                    Long created_at, Long updated_at, String user_id,
                    Long favorite_count, Integer status,
                    TemplateSubType sub_type, Long usage_count,
                    Integer is_pinned, List<Integer> categories,
                    String preview_token, String tag,
                    List<PreviewAssetToken> preview_asset_tokens) {
        // Forwards all nineteen values in order plus ByteString.EMPTY. Several neighbouring
        // arguments share a type, such as the four Long values, so a swapped pair still compiles;
        // keep this order in step with the long constructor.
        this(id, title, prompt, plan, is_public, cover_token, attachment_tokens, created_at, updated_at, user_id, favorite_count, status, sub_type, usage_count, is_pinned, categories, preview_token, tag, preview_asset_tokens, ByteString.EMPTY);
    }

    public Template(String id, String title, String prompt,
                    List<String> plan, Integer is_public,
                    String cover_token,
                    List<TemplateAttachmentFileInfo> attachment_tokens,
                    Long created_at, Long updated_at, String user_id,
                    Long favorite_count, Integer status,
                    TemplateSubType sub_type, Long usage_count,
                    Integer is_pinned, List<Integer> categories,
                    String preview_token, String tag,
                    List<PreviewAssetToken> preview_asset_tokens,
                    ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.prompt = prompt;
        // Each list field gets an unmodifiable copy, so changes the caller later makes to its
        // lists do not show through.
        this.plan = Internal.immutableCopyOf("plan", plan);
        this.is_public = is_public;
        this.cover_token = cover_token;
        this.attachment_tokens = Internal.immutableCopyOf("attachment_tokens", attachment_tokens);
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.user_id = user_id;
        this.favorite_count = favorite_count;
        this.status = status;
        this.sub_type = sub_type;
        this.usage_count = usage_count;
        this.is_pinned = is_pinned;
        this.categories = Internal.immutableCopyOf("categories", categories);
        this.preview_token = preview_token;
        this.tag = tag;
        this.preview_asset_tokens = Internal.immutableCopyOf("preview_asset_tokens", preview_asset_tokens);
    }

    @Override
    public TemplateBuilder newBuilder() {
        TemplateBuilder builder = new TemplateBuilder();
        builder.id = id;
        builder.title = title;
        builder.prompt = prompt;
        builder.plan = Internal.copyOf("plan", plan);
        builder.isPublic = is_public;
        builder.coverToken = cover_token;
        // attachment_tokens goes into the builder's attachments field. Builder names differ from
        // message names, so match them by this method rather than by spelling.
        builder.attachments = Internal.copyOf("attachment_tokens", attachment_tokens);
        builder.createdAt = created_at;
        builder.updatedAt = updated_at;
        builder.userId = user_id;
        builder.favoriteCount = favorite_count;
        builder.status = status;
        builder.subType = sub_type;
        builder.usageCount = usage_count;
        builder.isPinned = is_pinned;
        builder.categories = Internal.copyOf("categories", categories);
        builder.previewToken = preview_token;
        builder.tag = tag;
        builder.previewAssetTokens = Internal.copyOf("preview_asset_tokens", preview_asset_tokens);
        // Unknown fields from decoding are carried over, so re-encoding an edited copy keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Titles, prompts and tokens never appear in this string, only the class name and hash.
        return Template.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
