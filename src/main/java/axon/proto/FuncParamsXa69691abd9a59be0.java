/*
 * Immutable Wire message carrying an obj_token string, a MoltenFfiInstanceMsg callback and
 * _molten_ctx bytes, serialized by the ObjTokenParamsAdapter in ADAPTER. Code builds it through
 * either constructor or ObjTokenCallbackBuilder, and newBuilder copies all three fields plus
 * unknown fields back into a builder, so decoded fields this class does not model survive a
 * rebuild.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObjTokenCallbackBuilder;
import app.proto.codec.ObjTokenParamsAdapter;

import okio.ByteString;

/**
 * 参数定义
 */
public final class FuncParamsXa69691abd9a59be0 extends Message<FuncParamsXa69691abd9a59be0, ObjTokenCallbackBuilder> {
  public static final ProtoAdapter<FuncParamsXa69691abd9a59be0> ADAPTER = new ObjTokenParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncParamsXa69691abd9a59be0.class);

  private static final long serialVersionUID = 0L;

  /**
   * Default for obj_token; the constructor stores its argument unchanged, so null is not replaced
   * by this default.
   */
  public static final String DEFAULT_OBJ_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String obj_token;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXa69691abd9a59be0(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(obj_token, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa69691abd9a59be0(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.obj_token = obj_token;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObjTokenCallbackBuilder newBuilder() {
    ObjTokenCallbackBuilder builder = new ObjTokenCallbackBuilder();
    // obj_token maps to the builder's objToken and _molten_ctx to moltenCtx.
    builder.objToken = obj_token;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXa69691abd9a59be0.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
