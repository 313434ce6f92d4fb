/*
 * Bundles a tag id string, a reload flag, a callback instance message and an opaque context byte
 * string in an immutable Wire message. The shared ADAPTER encodes and decodes it as
 * length-delimited data. Instances come from the constructors or from a builder that newBuilder
 * fills with every field, unknown ones included.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsAdapter4;
import app.proto.codec.TagReloadCallbackParamsBuilder;

import okio.ByteString;

public final class TagReloadCallbackParams extends Message<TagReloadCallbackParams, TagReloadCallbackParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TagReloadCallbackParams> ADAPTER = new FuncParamsAdapter4(FieldEncoding.LENGTH_DELIMITED, TagReloadCallbackParams.class);

  public static final String DEFAULT_TAG_ID = "";

  /**
   * False is the declared default, but the field is a boxed Boolean stored as passed, so it can
   * hold null, and readers need a null check before unboxing.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String tag_id;

  public final Boolean reload;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public TagReloadCallbackParams(String tag_id, Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Starts with no unknown fields, the case for messages built in code.
    this(tag_id, reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Prints no field values; a hashCode of 48 gives axon.proto.TagReloadCallbackParams@30.
    return TagReloadCallbackParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public TagReloadCallbackParams(String tag_id, Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Handing unknownFields to the superclass keeps unmodelled fields through a round trip.
    super(ADAPTER, unknownFields);
    this.tag_id = tag_id;
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TagReloadCallbackParamsBuilder newBuilder() {
    TagReloadCallbackParamsBuilder builder = new TagReloadCallbackParamsBuilder();
    builder.tagId = tag_id;
    builder.reload = reload;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are copied too, so a message rebuilt from the builder does not lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
