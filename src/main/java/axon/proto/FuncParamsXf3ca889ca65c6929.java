/*
 * Immutable Wire protobuf message that wraps a SkillOperationResponse together with an opaque
 * _molten_ctx byte string. The ADAPTER, a FuncParamsResponseAdapter with length-delimited
 * encoding, serializes it. newBuilder returns a SkillResponseParamsBuilder preloaded with both
 * fields and any unknown fields carried from decoding.
 */
package axon.proto;

import app.proto.codec.FuncParamsResponseAdapter;
import app.proto.codec.SkillResponseParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXf3ca889ca65c6929 extends Message<FuncParamsXf3ca889ca65c6929, SkillResponseParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXf3ca889ca65c6929> ADAPTER = new FuncParamsResponseAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf3ca889ca65c6929.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final SkillOperationResponse response;

  public final ByteString _molten_ctx;

  /**
   * Stores the response reference as given, without copying or checking for null.
   */
  public FuncParamsXf3ca889ca65c6929(SkillOperationResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXf3ca889ca65c6929.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf3ca889ca65c6929(SkillOperationResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Unknown fields go to the base class so they round-trip through encoding unchanged.
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SkillResponseParamsBuilder newBuilder()
  {
    SkillResponseParamsBuilder localBuilder=new SkillResponseParamsBuilder();
    localBuilder.response = response;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
