/*
 * Wire message with final fields that wraps a ListConnectionsResponse as ret along with a
 * _molten_ctx byte string, and routes encoding through ADAPTER. Constructors accept the context
 * under the parameter name ins. newBuilder puts ret into the builder's connectionsResponse field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnConnectionsBuilder;
import app.proto.codec.ListConnectionsReturnAdapter;

import okio.ByteString;

public final class ListConnectionsFuncReturn extends Message<ListConnectionsFuncReturn, FuncReturnConnectionsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ListConnectionsFuncReturn> ADAPTER = new ListConnectionsReturnAdapter(FieldEncoding.LENGTH_DELIMITED, ListConnectionsFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListConnectionsResponse ret;
  public final ByteString _molten_ctx;

  public ListConnectionsFuncReturn(ListConnectionsResponse ret, ByteString ins) {
    // Delegates with empty unknown fields.
    this(ret, ins, ByteString.EMPTY);
  }

  public ListConnectionsFuncReturn(ListConnectionsResponse ret, ByteString ins, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    // The parameter ins is what lands in _molten_ctx, and it is stored without a null check.
    this._molten_ctx = ins;
  }

  @Override
  public FuncReturnConnectionsBuilder newBuilder() {
    FuncReturnConnectionsBuilder builder = new FuncReturnConnectionsBuilder();
    // The builder uses the name connectionsResponse for what this class calls ret.
    builder.connectionsResponse = ret;
    builder.moltenCtx = _molten_ctx;
    // Preserves unknown fields through a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ListConnectionsFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
