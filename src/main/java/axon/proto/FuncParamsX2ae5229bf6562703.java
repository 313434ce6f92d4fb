/*
 * Holds an immutable parameter record of an Integer count, a Long version and a _molten_ctx byte
 * string, with CountVersionParamsAdapter as its protobuf adapter. A record comes from either
 * constructor, and newBuilder copies every field plus the unknown fields into a builder, so a
 * changed copy can be made without touching this one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CountVersionParamsAdapter;
import app.proto.codec.FuncParamsCountVersionBuilder;

import okio.ByteString;

public final class FuncParamsX2ae5229bf6562703 extends Message<FuncParamsX2ae5229bf6562703, FuncParamsCountVersionBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Every instance passes this to super; it is declared length-delimited, the protobuf wire type
   * for nested messages.
   */
  public static final ProtoAdapter<FuncParamsX2ae5229bf6562703> ADAPTER = new CountVersionParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2ae5229bf6562703.class);

  public static final Integer DEFAULT_COUNT = 0;

  public static final Long DEFAULT_VERSION = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Integer count;

  public final Long version;

  public final ByteString _molten_ctx;

  public FuncParamsX2ae5229bf6562703(Integer count, Long version, ByteString _molten_ctx) {
    this(count, version, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2ae5229bf6562703.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2ae5229bf6562703(Integer count, Long version, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Arguments are stored as given, with no null check and no DEFAULT_ value put in, so a null
    // count stays null.
    super(ADAPTER, unknownFields);
    this.count = count;
    this.version = version;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsCountVersionBuilder newBuilder() {
    FuncParamsCountVersionBuilder builder = new FuncParamsCountVersionBuilder();
    builder.count = count;
    builder.version = version;
    // The builder calls this field payload, not _molten_ctx, so a rename on either side must keep
    // this mapping.
    builder.payload = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
