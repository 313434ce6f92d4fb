/*
 * Wraps a single file token as an immutable protobuf message, together with any unknown fields
 * from decoding. ADAPTER handles the wire format. newBuilder copies the token and the unknown
 * bytes into a MemoDetailBuilder, whose field is named fileToken.
 */
package axon.proto;

import app.proto.codec.MemoDetailAdapter;
import app.proto.codec.MemoDetailBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemoDetail extends Message<MemoDetail, MemoDetailBuilder> {
  public static final ProtoAdapter<MemoDetail> ADAPTER = new MemoDetailAdapter(FieldEncoding.LENGTH_DELIMITED, MemoDetail.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FILE_TOKEN = "";

  public final String file_token;

  /**
   * Starts with no unknown fields; a null token is kept as null and is not replaced by
   * DEFAULT_FILE_TOKEN.
   */
  public MemoDetail(String file_token) {
    this(file_token, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MemoDetail.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MemoDetail(String file_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_token = file_token;
  }

  @Override
  public MemoDetailBuilder newBuilder() {
    MemoDetailBuilder builder = new MemoDetailBuilder();
    builder.fileToken = file_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
