/*
 * Immutable Wire protobuf message for a page request: a page_token, a SendMessageContent, an
 * integer sub_type, a storybook flag, TemplateOptions, a MoltenFfiInstanceMsg callback and opaque
 * _molten_ctx bytes. ADAPTER encodes and decodes it. newBuilder maps these values onto a
 * PageContentBuilder whose field names partly differ from the ones here.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsAdapter;
import app.proto.codec.PageContentBuilder;

import okio.ByteString;

public final class FuncParamsPageContent extends Message<FuncParamsPageContent, PageContentBuilder> {
  public static final ProtoAdapter<FuncParamsPageContent> ADAPTER = new FuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsPageContent.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final Integer DEFAULT_SUB_TYPE = 0;

  public static final Boolean DEFAULT_STORYBOOK = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String page_token;

  public final SendMessageContent content;

  public final ByteString _molten_ctx;

  public final Integer sub_type;

  public final Boolean storybook;

  public final TemplateOptions template_options;

  public final MoltenFfiInstanceMsg callback;

  public FuncParamsPageContent(String page_token, SendMessageContent content, Integer sub_type,
      Boolean storybook, TemplateOptions template_options, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Adds ByteString.EMPTY as the unknown fields, so a newly built request carries none.
    this(page_token, content, sub_type, storybook, template_options, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // None of the seven values show up here, only the class name and the hex hash.
      return FuncParamsPageContent.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsPageContent(String page_token, SendMessageContent content, Integer sub_type,
      Boolean storybook, TemplateOptions template_options, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // ADAPTER is handed to Message for encoding. The boxed sub_type and storybook may be null and
    // are stored without falling back to DEFAULT_SUB_TYPE or DEFAULT_STORYBOOK.
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this.content = content;
    this.sub_type = sub_type;
    this.storybook = storybook;
    this.template_options = template_options;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PageContentBuilder newBuilder() {
    PageContentBuilder builder = new PageContentBuilder();
    builder.pageToken = page_token;
    builder.content = content;
    // sub_type lands in the builder field pageSize; for example, sub_type 3 becomes pageSize 3.
    builder.pageSize = sub_type;
    // storybook is stored in the builder field hasMore.
    builder.hasMore = storybook;
    builder.templateOptions = template_options;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Carries unknown tags into the builder so rebuilding does not lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
