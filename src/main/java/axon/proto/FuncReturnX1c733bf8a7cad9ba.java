/*
 * Wire message holding a list of SpaceInfo as ret plus the _molten_ctx bytes; the list is frozen
 * on the way in and copied again on the way out to the builder, so message and builder never share
 * one list.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncReturnSpaceInfoListAdapter;
import app.proto.codec.FuncReturnX1c733bf8a7cad9baBuilder;

import java.util.List;

import okio.ByteString;

public final class FuncReturnX1c733bf8a7cad9ba extends Message<FuncReturnX1c733bf8a7cad9ba, FuncReturnX1c733bf8a7cad9baBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX1c733bf8a7cad9ba> ADAPTER = new FuncReturnSpaceInfoListAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX1c733bf8a7cad9ba.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final List<SpaceInfo> ret;

  public final ByteString _molten_ctx;

  public FuncReturnX1c733bf8a7cad9ba(List<SpaceInfo> ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX1c733bf8a7cad9ba(List<SpaceInfo> ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The name "ret" labels the exception thrown when the list is null, so a caller with no
    // results must pass an empty list, not null.
    this.ret = Internal.immutableCopyOf("ret", ret);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnX1c733bf8a7cad9baBuilder newBuilder() {
    FuncReturnX1c733bf8a7cad9baBuilder builder = new FuncReturnX1c733bf8a7cad9baBuilder();
    // A mutable copy, so adding to builder.items leaves this message's list intact.
    builder.items = Internal.copyOf("ret", ret);
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX1c733bf8a7cad9ba.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
