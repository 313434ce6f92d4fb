/*
 * Immutable Wire protobuf message that carries an HttpRequest, a MoltenFfiInstanceMsg callback and
 * an opaque _molten_ctx byte string. The shared ADAPTER encodes and decodes it using
 * length-delimited field encoding. newBuilder copies every field, plus the retained unknown
 * fields, into a HttpRequestParamsBuilder, so an edited copy can be built without changing this
 * instance.
 */
package axon.proto;

import app.proto.codec.HttpRequestParamsAdapter;
import app.proto.codec.HttpRequestParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXee1faea48ea2db62 extends Message<FuncParamsXee1faea48ea2db62, HttpRequestParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXee1faea48ea2db62> ADAPTER = new HttpRequestParamsAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXee1faea48ea2db62.class);

  private static final long serialVersionUID = 0L;

  /**
   * Empty bytes are the declared default for _molten_ctx, but neither constructor applies it: a
   * null argument is stored as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final HttpRequest request;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXee1faea48ea2db62(HttpRequest request, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Uses empty unknown fields, which fits messages built in code rather than decoded from bytes.
    this(request, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so request and callback contents never appear in
    // logs.
    return FuncParamsXee1faea48ea2db62.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXee1faea48ea2db62(HttpRequest request, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request = request;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public HttpRequestParamsBuilder newBuilder()
  {
    HttpRequestParamsBuilder localBuilder=new HttpRequestParamsBuilder();
    localBuilder.request = request;
    localBuilder.callback = callback;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
