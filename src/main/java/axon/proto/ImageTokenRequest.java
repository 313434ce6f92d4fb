/*
 * Immutable Wire message pairing a uid with an image_token string and an opaque _molten_ctx byte
 * string. The static ADAPTER is built with length-delimited encoding for this class and handed to
 * the Message base by the full constructor. newBuilder copies the three fields plus the unknown
 * fields into an ImageTokenRequestBuilder for making modified copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ImageTokenParamsAdapter;
import app.proto.codec.ImageTokenRequestBuilder;

import okio.ByteString;

public final class ImageTokenRequest extends Message<ImageTokenRequest, ImageTokenRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ImageTokenRequest> ADAPTER = new ImageTokenParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ImageTokenRequest.class);

  /**
   * Empty-string defaults for the two string fields; the constructors do not fall back to them on
   * null.
   */
  public static final String DEFAULT_UID = "";

  public static final String DEFAULT_IMAGE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String uid;

  public final String image_token;

  public final ByteString _molten_ctx;

  public ImageTokenRequest(String uid, String imageToken, ByteString moltenCtx) {
    this(uid, imageToken, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return ImageTokenRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public ImageTokenRequest(String uid, String image_token, ByteString moltenCtx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.image_token = image_token;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public ImageTokenRequestBuilder newBuilder() {
    ImageTokenRequestBuilder builder = new ImageTokenRequestBuilder();
    builder.uid = uid;
    builder.imageToken = image_token;
    builder.moltenCtx = _molten_ctx;
    // Carries unknown fields across so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
