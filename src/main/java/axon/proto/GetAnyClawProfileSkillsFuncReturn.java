/*
 * Wire message with final fields that stores a GetAnyClawProfileSkillsResponse in ret and a byte
 * string in _molten_ctx, encoded and decoded through ADAPTER. The names differ between layers: the
 * constructors take the values as response and extraBytes, and newBuilder writes them to builder
 * fields with those same names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetAnyClawProfileSkillsFuncReturnAdapter;
import app.proto.codec.GetAnyClawProfileSkillsReturnBuilder;

import okio.ByteString;

public final class GetAnyClawProfileSkillsFuncReturn extends Message<GetAnyClawProfileSkillsFuncReturn, GetAnyClawProfileSkillsReturnBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetAnyClawProfileSkillsFuncReturn> ADAPTER = new GetAnyClawProfileSkillsFuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, GetAnyClawProfileSkillsFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileSkillsResponse ret;
  public final ByteString _molten_ctx;

  public GetAnyClawProfileSkillsFuncReturn(GetAnyClawProfileSkillsResponse response,
      ByteString extraBytes) {
    // Passes ByteString.EMPTY, so no unknown fields are attached.
    this(response, extraBytes, ByteString.EMPTY);
  }

  public GetAnyClawProfileSkillsFuncReturn(GetAnyClawProfileSkillsResponse response,
      ByteString extraBytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // response maps to ret and extraBytes maps to _molten_ctx, and neither is checked for null.
    this.ret = response;
    this._molten_ctx = extraBytes;
  }

  @Override
  public GetAnyClawProfileSkillsReturnBuilder newBuilder() {
    GetAnyClawProfileSkillsReturnBuilder builder = new GetAnyClawProfileSkillsReturnBuilder();
    // The mapping is reversed here: ret goes back into the builder's response field and
    // _molten_ctx into extraBytes.
    builder.response = ret;
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed.
    return GetAnyClawProfileSkillsFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
