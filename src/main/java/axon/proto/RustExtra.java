/*
 * Single-field protobuf message carrying a detail URL string, encoded by RustExtraAdapter and
 * turned into an editable RustExtraBuilder by newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RustExtraBuilder;
import app.proto.codec.RustExtraAdapter;

import okio.ByteString;

public final class RustExtra extends Message<RustExtra, RustExtraBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RustExtra> ADAPTER = new RustExtraAdapter(FieldEncoding.LENGTH_DELIMITED, RustExtra.class);

  public static final String DEFAULT_DETAIL_URL = "";

  /**
   * detail url
   */
  public final String detail_url;

  public RustExtra(String detail_url) {
    this(detail_url, ByteString.EMPTY);
  }

  public RustExtra(String detail_url, ByteString unknownFields) {
    // unknownFields holds wire bytes the adapter did not recognize; keeping them lets a decoded
    // message be encoded again without losing them.
    super(ADAPTER, unknownFields);
    this.detail_url = detail_url;
  }

  @Override
  public RustExtraBuilder newBuilder() {
    RustExtraBuilder builder = new RustExtraBuilder();
    // Renamed to detailUrl on the builder; the unknown bytes travel along.
    builder.detailUrl = detail_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return RustExtra.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
