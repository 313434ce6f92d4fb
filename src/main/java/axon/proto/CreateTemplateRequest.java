/*
 * Immutable Wire protobuf request with eleven template fields: strings such as title and prompt,
 * three repeated fields, an enum sub type and boxed integer values. Both constructors end in the
 * twelve-argument one, which calls Message with ADAPTER and the unknown fields and then freezes
 * the plan, attachment_tokens and categories lists. newBuilder reverses this by copying every
 * field into CreateTemplateRequestBuilder and giving it mutable copies of the lists.
 */
package axon.proto;

import app.proto.codec.CreateTemplateRequestAdapter;
import app.proto.codec.CreateTemplateRequestBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class CreateTemplateRequest extends Message<CreateTemplateRequest, CreateTemplateRequestBuilder> {
  public static final ProtoAdapter<CreateTemplateRequest> ADAPTER = new CreateTemplateRequestAdapter(FieldEncoding.LENGTH_DELIMITED, CreateTemplateRequest.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_COVER_TOKEN = "";

  public static final String DEFAULT_TAG = "";

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_PROMPT = "";

  /**
   * Unlike the string defaults, the sub type default is a specific enum constant,
   * TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX.
   */
  public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;

  /**
   * Boxed Integer defaults of 0 for is_public and status. The fields themselves are Integer, so
   * they hold null whenever a caller passes null.
   */
  public static final Integer DEFAULT_IS_PUBLIC = 0;

  public static final Integer DEFAULT_STATUS = 0;

  public final String title;

  public final String prompt;

  public final List<String> plan;

  public final Integer is_public;

  public final String cover_token;

  public final List<TemplateAttachmentFileInfo> attachment_tokens;

  public final TemplateSubType sub_type;

  public final List<Integer> categories;

  public final String id;

  public final Integer status;

  public final String tag;

  public CreateTemplateRequest(String title, String prompt, List<String> plan, Integer is_public,
      String cover_token, List<TemplateAttachmentFileInfo> attachment_tokens,
      TemplateSubType sub_type, List<Integer> categories, String id, Integer status, String tag) {
    // Forwards the eleven values in declaration order plus ByteString.EMPTY. Five parameters are
    // Strings, so swapping two of them would still compile without any warning.
    this(title, prompt, plan, is_public, cover_token, attachment_tokens, sub_type, categories, id, status, tag, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return CreateTemplateRequest.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CreateTemplateRequest(String title, String prompt, List<String> plan, Integer is_public,
      String cover_token, List<TemplateAttachmentFileInfo> attachment_tokens,
      TemplateSubType sub_type, List<Integer> categories, String id, Integer status, String tag,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.prompt = prompt;
    // A null list throws NullPointerException naming the field, and the stored copy cannot be
    // changed through the caller's list afterwards. The same holds for the two lists below.
    this.plan = Internal.immutableCopyOf("plan", plan);
    this.is_public = is_public;
    this.cover_token = cover_token;
    this.attachment_tokens = Internal.immutableCopyOf("attachment_tokens", attachment_tokens);
    this.sub_type = sub_type;
    this.categories = Internal.immutableCopyOf("categories", categories);
    this.id = id;
    this.status = status;
    this.tag = tag;
  }

  @Override
  public CreateTemplateRequestBuilder newBuilder() {
    CreateTemplateRequestBuilder builder = new CreateTemplateRequestBuilder();
    builder.title = this.title;
    builder.prompt = this.prompt;
    // copyOf gives the builder its own mutable list, so adding to it does not touch this message's
    // frozen list. The two lists below are handled the same way.
    builder.tags = Internal.copyOf("plan", this.plan);
    builder.isPublic = this.is_public;
    builder.description = this.cover_token;
    builder.variables = Internal.copyOf("attachment_tokens", this.attachment_tokens);
    builder.subType = this.sub_type;
    builder.shares = Internal.copyOf("categories", this.categories);
    builder.category = this.id;
    builder.sortOrder = this.status;
    builder.templateId = this.tag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
