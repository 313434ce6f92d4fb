/*
 * Immutable Wire protobuf message wrapping one SearchResponse and a _molten_ctx byte string.
 * ADAPTER handles the encoded form. newBuilder returns a SearchResponseParamsBuilder holding both
 * fields and any unknown fields kept from decoding.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SearchResponseParamsBuilder;
import app.proto.codec.FuncParamsSearchResponseAdapter;

import okio.ByteString;

public final class FuncParamsX12f4c3442cf87513 extends Message<FuncParamsX12f4c3442cf87513, SearchResponseParamsBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX12f4c3442cf87513> ADAPTER = new FuncParamsSearchResponseAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX12f4c3442cf87513.class);
  
  /**
   * Default context bytes. The constructors do not apply it, so a null argument stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final SearchResponse response;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX12f4c3442cf87513(SearchResponse response, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY because no unknown fields exist yet.
    this(response, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX12f4c3442cf87513(SearchResponse response, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Kept as given, so null is allowed here.
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }
  
  public SearchResponseParamsBuilder newBuilder() {
    SearchResponseParamsBuilder builder = new SearchResponseParamsBuilder();
    builder.response = this.response;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Prints the class name and hex hash code instead of the response contents.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
