/*
 * Immutable Wire message that holds a TemplateListState as ret, together with the _molten_ctx
 * bytes and preserved unknown fields. FuncReturnTemplateListAdapter encodes and decodes it.
 * newBuilder copies these values into a FuncReturnXcef214d65bc2df8bBuilder so a modified copy can
 * be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnTemplateListAdapter;
import app.proto.codec.FuncReturnXcef214d65bc2df8bBuilder;

import okio.ByteString;

public final class TemplateListFuncReturn extends Message<TemplateListFuncReturn, FuncReturnXcef214d65bc2df8bBuilder> {
  /**
   * Every constructor hands this adapter to the Message base, so each instance serializes through
   * it as a length-delimited field.
   */
  public static final ProtoAdapter<TemplateListFuncReturn> ADAPTER = new FuncReturnTemplateListAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      TemplateListFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateListState ret;

  public final ByteString _molten_ctx;

  public TemplateListFuncReturn(TemplateListState ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Keeps unknownFields so unmatched wire bytes stay with the message. ret and _molten_ctx are
   * stored without checks or defaults.
   */
  public TemplateListFuncReturn(TemplateListState ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnXcef214d65bc2df8bBuilder newBuilder() {
    FuncReturnXcef214d65bc2df8bBuilder builder = new FuncReturnXcef214d65bc2df8bBuilder();
    builder.ret = ret;
    // The builder names the context field moltenCtx. The unknown fields are added to it as well,
    // so they survive a rebuild.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code, never the template state.
    return TemplateListFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
