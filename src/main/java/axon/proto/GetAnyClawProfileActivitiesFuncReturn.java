/*
 * Wire message with final fields that wraps a GetAnyClawProfileActivitiesResponse as ret, together
 * with a _molten_ctx byte string. Both constructors pass ADAPTER and the unknown fields to the
 * base Message. newBuilder goes the other way: it fills a
 * GetAnyClawProfileActivitiesFuncReturnBuilder with the same references so a modified message can
 * be produced.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ActivitiesReturnAdapter;
import app.proto.codec.GetAnyClawProfileActivitiesFuncReturnBuilder;

import okio.ByteString;

public final class GetAnyClawProfileActivitiesFuncReturn extends Message<GetAnyClawProfileActivitiesFuncReturn, GetAnyClawProfileActivitiesFuncReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * This one adapter is shared by all instances and is declared length-delimited.
   */
  public static final ProtoAdapter<GetAnyClawProfileActivitiesFuncReturn> ADAPTER = new ActivitiesReturnAdapter(FieldEncoding.LENGTH_DELIMITED, GetAnyClawProfileActivitiesFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileActivitiesResponse ret;
  public final ByteString _molten_ctx;

  public GetAnyClawProfileActivitiesFuncReturn(GetAnyClawProfileActivitiesResponse ret,
      ByteString _molten_ctx) {
    // A caller without unknown fields gets ByteString.EMPTY here.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public GetAnyClawProfileActivitiesFuncReturn(GetAnyClawProfileActivitiesResponse ret,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GetAnyClawProfileActivitiesFuncReturnBuilder newBuilder() {
    GetAnyClawProfileActivitiesFuncReturnBuilder builder = new GetAnyClawProfileActivitiesFuncReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Keeping the unknown fields means a decode, rebuild and re-encode round trip still carries
    // fields this class does not name.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The text holds no field values, only the class name and the hex hash code.
    return GetAnyClawProfileActivitiesFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
