/*
 * Immutable Wire protobuf message pairing a UrlMetadata value with an opaque _molten_ctx byte
 * string. ADAPTER handles encoding and decoding. newBuilder copies the state and any unknown
 * fields into a FuncParamsUrlMetadataBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsUrlMetadataBuilder;
import app.proto.codec.UrlMetadataParamsAdapter;

import okio.ByteString;

public final class FuncParamsX4a51fc87960dff86 extends Message<FuncParamsX4a51fc87960dff86, FuncParamsUrlMetadataBuilder> {

  private static final long serialVersionUID = 0L;

  /**
   * Shared codec passed to super by every constructor; LENGTH_DELIMITED means a nested occurrence
   * is length-prefixed.
   */
  public static final ProtoAdapter<FuncParamsX4a51fc87960dff86> ADAPTER = new UrlMetadataParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX4a51fc87960dff86.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final UrlMetadata metadata;

  public final ByteString _molten_ctx;

  public FuncParamsX4a51fc87960dff86(UrlMetadata metadata, ByteString _molten_ctx) {
    // No unknown fields for values created in code.
    this(metadata, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsX4a51fc87960dff86.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX4a51fc87960dff86(UrlMetadata metadata, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.metadata = metadata;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsUrlMetadataBuilder newBuilder() {
    FuncParamsUrlMetadataBuilder builder = new FuncParamsUrlMetadataBuilder();
    builder.metadata = metadata;
    // The builder keeps the context bytes in a field named extraBytes, so code editing the builder
    // sets that field to change _molten_ctx.
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
