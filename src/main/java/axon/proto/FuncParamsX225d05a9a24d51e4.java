/*
 * Packs a FormSubmissionRequest and an opaque _molten_ctx byte string into an immutable Wire
 * message handled by FuncParamsRequestAdapter. Construction stores the references as given.
 * newBuilder copies them, with the unknown fields, into a FormSubmissionBuilder.
 */
package axon.proto;

import app.proto.codec.FormSubmissionBuilder;
import app.proto.codec.FuncParamsRequestAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX225d05a9a24d51e4 extends Message<FuncParamsX225d05a9a24d51e4, FormSubmissionBuilder> {
  public static final ProtoAdapter<FuncParamsX225d05a9a24d51e4> ADAPTER = new FuncParamsRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX225d05a9a24d51e4.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FormSubmissionRequest request;

  public final ByteString _molten_ctx;

  public FuncParamsX225d05a9a24d51e4(FormSubmissionRequest request, ByteString _molten_ctx) {
    // Passing ByteString.EMPTY means a newly made request has nothing extra to re-emit when it is
    // encoded.
    this(request, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX225d05a9a24d51e4(FormSubmissionRequest request, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request = request;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FormSubmissionBuilder newBuilder() {
    FormSubmissionBuilder builder = new FormSubmissionBuilder();
    builder.request = this.request;
    // On this builder the context lives in moltenContext, a different name from this class's
    // _molten_ctx, so code that reads the builder must use that name.
    builder.moltenContext = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX225d05a9a24d51e4.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
