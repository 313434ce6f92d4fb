/*
 * Immutable Wire message that wraps a ListClawsResponse as ret, together with the _molten_ctx
 * bytes and any unknown fields. ListClawsReturnAdapter encodes it. newBuilder creates a
 * ListClawsReturnBuilder filled with these values, so a modified copy can be made.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListClawsReturnAdapter;
import app.proto.codec.ListClawsReturnBuilder;

import okio.ByteString;

public final class ListClawsFuncReturn extends Message<ListClawsFuncReturn, ListClawsReturnBuilder> {
  /**
   * Supplied to the Message base by every constructor, so every instance serializes through it as
   * a length-delimited field.
   */
  public static final ProtoAdapter<ListClawsFuncReturn> ADAPTER = new ListClawsReturnAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      ListClawsFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListClawsResponse ret;

  public final ByteString _molten_ctx;

  /**
   * Fills unknown fields with ByteString.EMPTY. A null ret or _molten_ctx is stored as null, since
   * nothing defaults it.
   */
  public ListClawsFuncReturn(ListClawsResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public ListClawsFuncReturn(ListClawsResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListClawsReturnBuilder newBuilder() {
    ListClawsReturnBuilder builder = new ListClawsReturnBuilder();
    // Only the reference to the response is copied, not a deep copy of it.
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code, with no response contents.
    return ListClawsFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
