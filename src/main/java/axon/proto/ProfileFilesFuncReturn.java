/*
 * Immutable Wire message that wraps a GetAnyClawProfileFilesResponse as ret, together with the
 * _molten_ctx bytes and any unknown fields. FuncReturnGetAnyClawProfileFilesResponseAdapter
 * handles serialization. newBuilder copies the state into a FuncReturnProfileFilesBuilder2 so a
 * changed instance can be rebuilt.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnGetAnyClawProfileFilesResponseAdapter;
import app.proto.codec.FuncReturnProfileFilesBuilder2;

import okio.ByteString;

public final class ProfileFilesFuncReturn extends Message<ProfileFilesFuncReturn, FuncReturnProfileFilesBuilder2> {
  /**
   * Passed to the Message base by every constructor, so all encoding of this type uses it, with
   * length-delimited framing.
   */
  public static final ProtoAdapter<ProfileFilesFuncReturn> ADAPTER = new FuncReturnGetAnyClawProfileFilesResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      ProfileFilesFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileFilesResponse ret;

  public final ByteString _molten_ctx;

  /**
   * Gives a new message no unknown fields. The arguments are stored as passed, with no default for
   * the context.
   */
  public ProfileFilesFuncReturn(GetAnyClawProfileFilesResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public ProfileFilesFuncReturn(GetAnyClawProfileFilesResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnProfileFilesBuilder2 newBuilder() {
    FuncReturnProfileFilesBuilder2 builder = new FuncReturnProfileFilesBuilder2();
    builder.ret = ret;
    // The builder names the context field ctx. The response reference is passed over as is, not
    // copied.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hex hash code only, so the profile file contents never appear.
    return ProfileFilesFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
