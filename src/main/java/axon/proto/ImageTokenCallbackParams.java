/*
 * Pairs an image token string with a callback instance message and an opaque context byte string
 * in an immutable Wire message. The shared ADAPTER encodes and decodes it as length-delimited
 * data. Instances come from the constructors or from a builder that newBuilder fills with all
 * three fields plus the unknown ones.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsImageCallbackAdapter;
import app.proto.codec.ImageTokenCallbackBuilder;

import okio.ByteString;

public final class ImageTokenCallbackParams extends Message<ImageTokenCallbackParams, ImageTokenCallbackBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ImageTokenCallbackParams> ADAPTER = new FuncParamsImageCallbackAdapter(FieldEncoding.LENGTH_DELIMITED, ImageTokenCallbackParams.class);

  public static final String DEFAULT_IMAGE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String image_token;

  /**
   * A nested message stored exactly as passed; no default is declared for it, so it may be null.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public ImageTokenCallbackParams(String image_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Delegates with no unknown fields, the case for messages created in code.
    this(image_token, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // The token is not printed; a hashCode of 16 yields axon.proto.ImageTokenCallbackParams@10.
    return ImageTokenCallbackParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public ImageTokenCallbackParams(String image_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Unknown fields go to the superclass so that re-encoding a decoded message keeps them.
    super(ADAPTER, unknownFields);
    this.image_token = image_token;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ImageTokenCallbackBuilder newBuilder() {
    ImageTokenCallbackBuilder builder = new ImageTokenCallbackBuilder();
    builder.imageToken = image_token;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are copied as well, so a message rebuilt from this builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
