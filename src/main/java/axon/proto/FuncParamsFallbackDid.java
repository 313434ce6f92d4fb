/*
 * A Wire protobuf message holding GetFallbackDidParams, a MoltenFfiInstanceMsg callback and a
 * _molten_ctx byte string. ADAPTER encodes and decodes it, and newBuilder copies all three fields
 * and the unknown fields into a FallbackDidParamsBuilder2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FallbackDidParamsBuilder2;
import app.proto.codec.FuncParamsFallbackDidAdapter;

import okio.ByteString;

public final class FuncParamsFallbackDid extends Message<FuncParamsFallbackDid, FallbackDidParamsBuilder2> {
  public static final ProtoAdapter<FuncParamsFallbackDid> ADAPTER = new FuncParamsFallbackDidAdapter(FieldEncoding.LENGTH_DELIMITED,FuncParamsFallbackDid.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  private static final long serialVersionUID = 0L;

  public final GetFallbackDidParams params;

  public final ByteString _molten_ctx;
  
  public final MoltenFfiInstanceMsg callback;

  /**
   * The arguments go in the order params, callback, context, which differs from the order the
   * fields are declared in; ByteString.EMPTY is used for the unknown fields.
   */
  public FuncParamsFallbackDid(GetFallbackDidParams params,MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
    this(params,callback, moltenCtx, ByteString.EMPTY);
  }

  public FuncParamsFallbackDid(GetFallbackDidParams params,  MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
    // super keeps ADAPTER and the unknown fields; each argument is stored unchanged, with no null
    // check.
    super(ADAPTER, unknownFields);
    this.params= params;
    this.callback = callback;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FallbackDidParamsBuilder2 newBuilder() {
	  FallbackDidParamsBuilder2 builder = new FallbackDidParamsBuilder2();
    builder.params= params;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Keeps the unknown fields for any message rebuilt from this builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hash code only.
    return FuncParamsFallbackDid.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
