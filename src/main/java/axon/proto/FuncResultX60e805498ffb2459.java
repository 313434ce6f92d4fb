/*
 * Immutable Wire message carrying a TemplatePromptFuncReturn, an error and opaque context bytes
 * for one call. The fields are final and assigned once in the full constructor, and the short
 * constructor delegates with empty unknown fields. newBuilder copies every field and the unknown
 * fields into a FuncResultReturnAltBuilder2.
 */
package axon.proto;

import app.proto.codec.FuncResultReturnAltBAdapter;
import app.proto.codec.FuncResultReturnAltBuilder2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX60e805498ffb2459 extends Message<FuncResultX60e805498ffb2459, FuncResultReturnAltBuilder2> {
  public static final ProtoAdapter<FuncResultX60e805498ffb2459> ADAPTER = new FuncResultReturnAltBAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX60e805498ffb2459.class);

  /**
   * Fixed at 0L, the Java serialization version id for this class.
   */
  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplatePromptFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX60e805498ffb2459(TemplatePromptFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX60e805498ffb2459(TemplatePromptFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Gives the base class the shared ADAPTER and the unknown fields before the final fields are
    // set.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultReturnAltBuilder2 newBuilder() {
    FuncResultReturnAltBuilder2 builder = new FuncResultReturnAltBuilder2();
    builder.ret = ret;
    builder.err = err;
    builder.ctx = _molten_ctx;
    // Keeps decoded unknown fields on the copy made from this builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultX60e805498ffb2459.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
