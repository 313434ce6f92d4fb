/*
 * A Wire protobuf message that carries a GetUserTagListResponse along with a _molten_ctx byte
 * string. A message comes from a constructor or from decoding through ADAPTER. newBuilder copies
 * the response, the context and the unknown fields into a UserTagListParamsBuilder, so changes
 * happen on a builder and never on this instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsUserTagListAdapter;
import app.proto.codec.UserTagListParamsBuilder;

import okio.ByteString;

public final class FuncParamsUserTagList extends Message<FuncParamsUserTagList, UserTagListParamsBuilder> {
  public static final ProtoAdapter<FuncParamsUserTagList> ADAPTER = new FuncParamsUserTagListAdapter(FieldEncoding.LENGTH_DELIMITED,FuncParamsUserTagList.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  private static final long serialVersionUID = 0L;

  public final GetUserTagListResponse response;

  public final ByteString _molten_ctx;

  public FuncParamsUserTagList(GetUserTagListResponse response, ByteString moltenCtx) {
    // Passes ByteString.EMPTY as the unknown fields.
    this(response, moltenCtx, ByteString.EMPTY);
  }

  public FuncParamsUserTagList(GetUserTagListResponse response, ByteString moltenCtx, ByteString unknownFields) {
    // super stores ADAPTER and the unknown fields; response and context are assigned as passed.
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public UserTagListParamsBuilder newBuilder() {
	  UserTagListParamsBuilder builder = new UserTagListParamsBuilder();
    builder.response = response;
    builder.moltenCtx = _molten_ctx;
    // Keeps the unknown fields so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The result has the class name and hash code only, without the response.
    return FuncParamsUserTagList.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
