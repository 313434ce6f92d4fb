/*
 * Wire message holding a return value, an error of type FuncErrorXeced0ab617acf7e1 and raw context
 * bytes in final fields; one static adapter encodes every instance and newBuilder hands back an
 * editable copy.
 */
package axon.proto;

import app.proto.codec.FuncResultSecondBuilder;
import app.proto.codec.ReturnErrorResultV2Adapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX41913cc75cf8e247   extends Message<FuncResultX41913cc75cf8e247, FuncResultSecondBuilder>     {
  private static final long serialVersionUID = 0L;

  /**
   * LENGTH_DELIMITED lets Wire prefix this message with its length when nested.
   */
  public static final ProtoAdapter<FuncResultX41913cc75cf8e247> ADAPTER = new ReturnErrorResultV2Adapter(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX41913cc75cf8e247.class
  );

  /**
   * Default context value: empty bytes.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncReturnAnyClawProfileFile ret;
  public final FuncErrorXeced0ab617acf7e1 err;
  public final ByteString _molten_ctx;

  public FuncResultX41913cc75cf8e247(FuncReturnAnyClawProfileFile ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // No unknown fields in this form.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Omits field values: class name plus hex hash.
    return FuncResultX41913cc75cf8e247.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX41913cc75cf8e247(FuncReturnAnyClawProfileFile ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Message keeps the adapter and unknown fields.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultSecondBuilder newBuilder() {
      FuncResultSecondBuilder builder = new FuncResultSecondBuilder();
              // This builder renames all three: returnValue, error and context.
              builder.returnValue = this.ret;
              builder.error = this.err;
              builder.context = this._molten_ctx;
              // Unknown fields travel with the copy.
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
