/*
 * An immutable Wire protobuf message holding a list of marked id strings and an opaque _molten_ctx
 * payload. The constructor freezes a copy of the list. newBuilder gives ListParamsBuilder3 a
 * separate mutable copy plus the unknown fields, and ADAPTER encodes and decodes the message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ListParamsBuilder3;
import app.proto.codec.MarkedIdsParamsAdapter;

import java.util.List;

import okio.ByteString;

public final class MarkedIdsParams extends Message<MarkedIdsParams, ListParamsBuilder3> {
  public static final ProtoAdapter<MarkedIdsParams> ADAPTER = new MarkedIdsParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      MarkedIdsParams.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final List<String> marked_ids;

  public final ByteString _molten_ctx;

  public MarkedIdsParams(List<String> marked_ids, ByteString _molten_ctx) {
    this(marked_ids, _molten_ctx, ByteString.EMPTY);
  }

  public MarkedIdsParams(List<String> marked_ids, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later edits to the caller's list do not reach this message.
    this.marked_ids = Internal.immutableCopyOf("marked_ids", marked_ids);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListParamsBuilder3 newBuilder() {
    ListParamsBuilder3 builder = new ListParamsBuilder3();
    // A fresh mutable copy lets the builder add or remove ids without touching this message's
    // frozen list.
    builder.items = Internal.copyOf("marked_ids", marked_ids);
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // List contents are not printed, only the class name and hash.
    return MarkedIdsParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
