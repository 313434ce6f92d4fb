/*
 * Combines a flash note creation request, a callback instance message and an opaque context byte
 * string in an immutable protobuf message that its static adapter serializes. The constructors
 * only assign fields, and newBuilder copies the three fields and any unknown fields onto a mutable
 * builder for derived messages.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsRequestCallbackBuilder;
import app.proto.codec.RequestCallbackParamsAdapter;

import okio.ByteString;

public final class RequestCallbackFuncParams extends Message<RequestCallbackFuncParams, FuncParamsRequestCallbackBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RequestCallbackFuncParams> ADAPTER = new RequestCallbackParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      RequestCallbackFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final CreateFlashNoteRequest request;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public RequestCallbackFuncParams(CreateFlashNoteRequest request, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(request, callback, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * No argument is validated, so a null request, callback or context is kept as given; the unknown
   * fields go to the superclass for re-encoding.
   */
  public RequestCallbackFuncParams(CreateFlashNoteRequest request, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request = request;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsRequestCallbackBuilder newBuilder() {
    // The builder fields are request, callback and moltenCtx; the context is the only field whose
    // name changes on the way.
    FuncParamsRequestCallbackBuilder builder = new FuncParamsRequestCallbackBuilder();
    builder.request = request;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and the hex form of hashCode() without exposing the request contents.
    return RequestCallbackFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
