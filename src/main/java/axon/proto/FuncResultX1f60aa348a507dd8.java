/*
 * Wire message carrying a TemplateCategoryTextsFuncReturn return value, an error and context bytes
 * in final fields; a shared adapter encodes it and newBuilder copies it back out.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter16;
import app.proto.codec.FuncResultBuilder7;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX1f60aa348a507dd8   extends Message<FuncResultX1f60aa348a507dd8, FuncResultBuilder7>     {
  private static final long serialVersionUID = 0L;

  /**
   * Created once at class load and passed to super by every constructor call, so all instances
   * share it.
   */
  public static final ProtoAdapter<FuncResultX1f60aa348a507dd8> ADAPTER = new FuncResultAdapter16(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX1f60aa348a507dd8.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final TemplateCategoryTextsFuncReturn ret;
  public final FuncErrorXeced0ab617acf7e1 err;
  public final ByteString _molten_ctx;

  public FuncResultX1f60aa348a507dd8(TemplateCategoryTextsFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Convenience form with no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncResultX1f60aa348a507dd8.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  /**
   * Only constructor that sets unknownFields; the other three values are assigned unchanged
   * without validation.
   */
  public FuncResultX1f60aa348a507dd8(TemplateCategoryTextsFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilder7 newBuilder() {
      // Each call returns a fresh builder, so edits to it never touch this object.
      FuncResultBuilder7 builder = new FuncResultBuilder7();
              builder.ret = this.ret;
              builder.err = this.err;
              builder.moltenCtx = this._molten_ctx;
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
