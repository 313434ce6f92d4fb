/*
 * Immutable Wire message carrying a view pointer string and an opaque context byte string; the
 * adapter encodes it, and newBuilder copies both values and the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsViewPtrBuilder;
import app.proto.codec.ViewPtrParamsAdapter;

import okio.ByteString;

public final class FuncParamsViewPtr extends Message<FuncParamsViewPtr, FuncParamsViewPtrBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<FuncParamsViewPtr> ADAPTER = new ViewPtrParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsViewPtr.class);

  /**
   * Empty-string default for view_ptr, declared but not applied by the constructors.
   */
  public static final String DEFAULT_VIEW_PTR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final String view_ptr;

  public FuncParamsViewPtr(String view_ptr, ByteString _molten_ctx) {
    // Delegates with no unknown fields.
    this(view_ptr, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Class name plus hex hash; the view_ptr text is not printed.
    return FuncParamsViewPtr.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public FuncParamsViewPtr(String view_ptr, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.view_ptr = view_ptr;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsViewPtrBuilder newBuilder() {
    FuncParamsViewPtrBuilder builder = new FuncParamsViewPtrBuilder();
    // view_ptr maps to viewPtr and the context maps to ctx in the builder.
    builder.viewPtr = this.view_ptr;
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
