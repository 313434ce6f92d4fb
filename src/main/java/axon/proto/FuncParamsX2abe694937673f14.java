/*
 * Immutable Wire message pairing a RecentState value, exposed as documents, with an opaque
 * _molten_ctx byte string, encoded by RecentDocumentsParamsAdapter. The two-argument constructor
 * adds empty unknown fields. newBuilder carries all three into a fresh
 * RecentDocumentsParamsBuilder.
 */
package axon.proto;

import app.proto.codec.RecentDocumentsParamsAdapter;
import app.proto.codec.RecentDocumentsParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX2abe694937673f14 extends Message<FuncParamsX2abe694937673f14, RecentDocumentsParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX2abe694937673f14> ADAPTER = new RecentDocumentsParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX2abe694937673f14.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Holds the RecentState reference as given; the constructor makes no copy.
   */
  public final RecentState documents;

  public final ByteString _molten_ctx;

  public FuncParamsX2abe694937673f14(RecentState documents, ByteString _molten_ctx) {
    this(documents, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX2abe694937673f14(RecentState documents, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.documents = documents;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public RecentDocumentsParamsBuilder newBuilder() {
    RecentDocumentsParamsBuilder builder = new RecentDocumentsParamsBuilder();
    builder.documents = this.documents;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    // Each call returns a new builder, and this class's fields are final, so reassigning the
    // builder's fields leaves this message unchanged.
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX2abe694937673f14.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
