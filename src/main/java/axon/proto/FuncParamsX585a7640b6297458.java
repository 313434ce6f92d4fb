/*
 * Immutable Wire message holding an object token, a nested callback instance message and the
 * molten context bytes, encoded through its own adapter. newBuilder copies all three fields and
 * the unknown fields into a builder, so a changed copy can be built and encoded again.
 */
package axon.proto;

import app.proto.codec.FuncParamsX585a7640b6297458Adapter;
import app.proto.codec.FuncParamsX585a7640b6297458Builder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Wire message; fields in tag order, the molten context at tag 255.
 */
public final class FuncParamsX585a7640b6297458 extends Message<FuncParamsX585a7640b6297458, FuncParamsX585a7640b6297458Builder> {
  public static final ProtoAdapter<FuncParamsX585a7640b6297458> ADAPTER = new FuncParamsX585a7640b6297458Adapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX585a7640b6297458.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors: a null obj_token stays null.
   */
  public static final String DEFAULT_OBJ_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String obj_token;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX585a7640b6297458(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Starts with no unknown fields, and every argument is stored exactly as passed.
    this(obj_token, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX585a7640b6297458(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.obj_token = obj_token;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsX585a7640b6297458Builder newBuilder() {
    FuncParamsX585a7640b6297458Builder builder = new FuncParamsX585a7640b6297458Builder();
    builder.objToken = obj_token;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Carries unknown fields into the builder so a rebuilt message still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, not the token or the callback.
    return FuncParamsX585a7640b6297458.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
