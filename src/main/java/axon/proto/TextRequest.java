package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TextRequestAdapter;
import app.proto.codec.TextRequestBuilder;

import okio.ByteString;

/**
 * Carries a text request as an immutable Wire message: the text, an integer sub type, a storybook
 * flag, nested template options, a callback instance message and an opaque context byte string.
 * The shared ADAPTER encodes and decodes it as length-delimited data. newBuilder copies every
 * field into a builder that uses different names for several of them, so code going through the
 * builder must follow that mapping.
 */
public final class TextRequest extends Message<TextRequest, TextRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TextRequest> ADAPTER = new TextRequestAdapter(FieldEncoding.LENGTH_DELIMITED, TextRequest.class);

  public static final String DEFAULT_TEXT = "";

  public static final Integer DEFAULT_SUB_TYPE = 0;

  /**
   * The sub type and storybook flag are boxed and stored as passed, so either can be null despite
   * these defaults, and callers need a null check before unboxing.
   */
  public static final Boolean DEFAULT_STORYBOOK = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String text;

  public final Integer sub_type;

  public final Boolean storybook;

  public final TemplateOptions template_options;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public TextRequest(String text, Integer sub_type, Boolean storybook, TemplateOptions template_options,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Supplies no unknown fields, as fits a request built in code.
    this(text, sub_type, storybook, template_options, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Prints no field values, so the text never reaches logs this way; a hashCode of 4095 gives
    // axon.proto.TextRequest@fff.
    return TextRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public TextRequest(String text, Integer sub_type, Boolean storybook, TemplateOptions template_options,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    // Passing unknownFields up lets a decoded request re-encode fields this class does not model.
    super(ADAPTER, unknownFields);
    this.text = text;
    this.sub_type = sub_type;
    this.storybook = storybook;
    this.template_options = template_options;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TextRequestBuilder newBuilder() {
    TextRequestBuilder builder = new TextRequestBuilder();
    builder.text = text;
    // The builder stores sub_type in count and storybook in flag, so values set on those builder
    // fields end up in these two fields.
    builder.count = sub_type;
    builder.flag = storybook;
    // template_options goes to the builder field template, while the context keeps its original
    // name _molten_ctx.
    builder.template = template_options;
    builder.callback = callback;
    builder._molten_ctx = _molten_ctx;
    // Unknown fields go into the builder too, so a request rebuilt from it keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
