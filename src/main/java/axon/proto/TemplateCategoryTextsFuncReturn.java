/*
 * Wire message with final fields that wraps a TemplateCategoryTextsResponse as ret with a
 * _molten_ctx byte string. Instances are created through the constructors, each of which passes
 * ADAPTER and the unknown fields to the base Message. The reverse path is newBuilder, which seeds
 * a TemplateCategoryTextsFuncReturnBuilder with the same references so a modified instance can be
 * built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnTemplateCategoryTextsAdapter;
import app.proto.codec.TemplateCategoryTextsFuncReturnBuilder;

import okio.ByteString;

public final class TemplateCategoryTextsFuncReturn extends Message<TemplateCategoryTextsFuncReturn, TemplateCategoryTextsFuncReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * One shared adapter with length-delimited encoding.
   */
  public static final ProtoAdapter<TemplateCategoryTextsFuncReturn> ADAPTER = new FuncReturnTemplateCategoryTextsAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateCategoryTextsFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateCategoryTextsResponse ret;
  public final ByteString _molten_ctx;

  public TemplateCategoryTextsFuncReturn(TemplateCategoryTextsResponse ret, ByteString _molten_ctx) {
    // Supplies ByteString.EMPTY, so no unknown fields are attached.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public TemplateCategoryTextsFuncReturn(TemplateCategoryTextsResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    // Both fields are stored as given, and a null argument stays null.
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TemplateCategoryTextsFuncReturnBuilder newBuilder() {
    TemplateCategoryTextsFuncReturnBuilder builder = new TemplateCategoryTextsFuncReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Preserving the unknown fields means re-encoding does not drop fields this class does not
    // declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Reports the class name and hash code only.
    return TemplateCategoryTextsFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
