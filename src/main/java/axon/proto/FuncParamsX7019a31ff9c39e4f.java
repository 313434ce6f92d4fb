/*
 * Immutable Wire message carrying a request_id, an action_json string and an opaque _molten_ctx
 * payload. ADAPTER encodes it, and newBuilder copies it into an InvokeRequestBuilder. The JSON
 * text is held as a plain String and is not parsed here.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.InvokeRequestBuilder;
import app.proto.codec.InvokeRequestAdapter;

import okio.ByteString;

public final class FuncParamsX7019a31ff9c39e4f extends Message<FuncParamsX7019a31ff9c39e4f, InvokeRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX7019a31ff9c39e4f> ADAPTER = new InvokeRequestAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX7019a31ff9c39e4f.class);

  public static final String DEFAULT_REQUEST_ID = "";

  /**
   * Both string defaults are empty, but the constructors keep null inputs as null rather than
   * substituting them.
   */
  public static final String DEFAULT_ACTION_JSON = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String request_id;

  public final String action_json;

  public final ByteString _molten_ctx;

  public FuncParamsX7019a31ff9c39e4f(String request_id, String action_json, ByteString _molten_ctx) {
    this(request_id, action_json, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX7019a31ff9c39e4f(String request_id, String action_json, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_id = request_id;
    this.action_json = action_json;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public InvokeRequestBuilder newBuilder() {
    InvokeRequestBuilder builder = new InvokeRequestBuilder();
    builder.requestId = request_id;
    builder.actionJson = action_json;
    // The builder stores the payload under context, not moltenCtx.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Omits field values, so action_json content does not show up in toString.
    return FuncParamsX7019a31ff9c39e4f.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
