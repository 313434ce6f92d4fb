/*
 * An immutable Wire protobuf message carrying InitSdkParams and an opaque _molten_ctx payload.
 * ADAPTER handles encoding and decoding. newBuilder copies all fields, unknown fields too, into an
 * InitSdkRequestBuilder for modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.InitSdkRequestBuilder;
import app.proto.codec.InitSdkParamsAdapter;

import okio.ByteString;

public final class InitSdkRequest extends Message<InitSdkRequest, InitSdkRequestBuilder> {
  public static final ProtoAdapter<InitSdkRequest> ADAPTER = new InitSdkParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      InitSdkRequest.class);

  /**
   * A fixed serial number keeps Java serialization of the Message base stable.
   */
  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * InitSdkParams
   */
  public final InitSdkParams params;

  public final ByteString _molten_ctx;

  public InitSdkRequest(InitSdkParams params, ByteString _molten_ctx) {
    // Supplies an empty unknown-field set. A null params is stored as null.
    this(params, _molten_ctx, ByteString.EMPTY);
  }

  public InitSdkRequest(InitSdkParams params, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.params = params;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public InitSdkRequestBuilder newBuilder() {
    InitSdkRequestBuilder builder = new InitSdkRequestBuilder();
    builder.params = params;
    builder.moltenCtx = _molten_ctx;
    // Without this step, fields decoded but not modelled here would be lost on rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The parameters stay out of this text, which holds only the class name and hash.
    return InitSdkRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
