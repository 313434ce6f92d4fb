/*
 * Immutable Wire protobuf message that wraps an AxonMessage together with an opaque _molten_ctx
 * byte string. The AxonMessageParamsAdapter stored in ADAPTER reads and writes it with
 * length-delimited encoding. newBuilder returns a MessageParamsBuilder2 that has both values and
 * the retained unknown fields, ready for modification.
 */
package axon.proto;

import app.proto.codec.AxonMessageParamsAdapter;
import app.proto.codec.MessageParamsBuilder2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXfc531ff578bddff5 extends Message<FuncParamsXfc531ff578bddff5, MessageParamsBuilder2> {
  public static final ProtoAdapter<FuncParamsXfc531ff578bddff5> ADAPTER = new AxonMessageParamsAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXfc531ff578bddff5.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final AxonMessage message;

  public final ByteString _molten_ctx;

  /**
   * Delegates with empty unknown fields; use the three-argument form to keep fields from decoded
   * bytes.
   */
  public FuncParamsXfc531ff578bddff5(AxonMessage message, ByteString _molten_ctx) {
    this(message, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXfc531ff578bddff5.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXfc531ff578bddff5(AxonMessage message, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message = message;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public MessageParamsBuilder2 newBuilder()
  {
    MessageParamsBuilder2 localBuilder=new MessageParamsBuilder2();
    localBuilder.message = message;
    // The builder exposes the context as context, so keep this mapping in step if either name
    // changes.
    localBuilder.context = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
