/*
 * Immutable Wire protobuf message holding a uid string, an image_token string, a
 * MoltenFfiInstanceMsg callback and a _molten_ctx byte string. ADAPTER encodes and decodes it.
 * newBuilder copies all four fields and the unknown fields into an ImageParamsBuilder, renaming
 * image_token to imageToken and _molten_ctx to moltenCtx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ImageParamsBuilder;
import app.proto.codec.FuncParamsWithCallbackAdapter2;

import okio.ByteString;

public final class FuncParamsX10e1b2ba67c47d57 extends Message<FuncParamsX10e1b2ba67c47d57, ImageParamsBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX10e1b2ba67c47d57> ADAPTER = new FuncParamsWithCallbackAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsX10e1b2ba67c47d57.class);
  
  /**
   * Empty-string defaults for uid and image_token. The constructors never fall back to them, so a
   * null argument remains null.
   */
  public static final String DEFAULT_UID = "";
  
  public static final String DEFAULT_IMAGE_TOKEN = "";
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final String uid;
  
  public final String image_token;
  
  public final MoltenFfiInstanceMsg callback;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX10e1b2ba67c47d57(String uid, String image_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY as the unknown fields.
    this(uid, image_token, callback, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX10e1b2ba67c47d57(String uid, String image_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Values are stored exactly as passed, with no validation.
    this.uid = uid;
    this.image_token = image_token;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }
  
  public ImageParamsBuilder newBuilder() {
    ImageParamsBuilder builder = new ImageParamsBuilder();
    builder.uid = this.uid;
    builder.imageToken = this.image_token;
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Returns the class name and hex hash code, so uid and image_token stay out of the text.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
