/*
 * Converts MemoDetail to and from protobuf bytes. Its single known field is the required
 * file_token at tag 1, and unrecognised tags are kept as unknown fields so they are written back
 * after file_token.
 */
package app.proto.codec;

import axon.proto.MemoDetail;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class MemoDetailAdapter extends ProtoAdapter {
  public MemoDetailAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    MemoDetailBuilder builder = new MemoDetailBuilder();
    long token = reader.beginMessage();
    while(true) {
      int tag = reader.nextTag();
      if(tag == -1) {
        break;
      }

      // Every tag other than 1 is kept in raw form rather than dropped.
      if(tag != 1) {
        FieldEncoding encoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
      }
      else {
        builder.fileToken = STRING.decode(reader);
      }
    }

    reader.endMessage(token);
    // The check runs after endMessage, so tag 1 may appear anywhere in the message. When it is
    // absent, decode fails with the exception built by Internal.missingRequiredFields for
    // file_token.
    String fileToken = builder.fileToken;
    if(fileToken == null) {
      throw Internal.missingRequiredFields(fileToken, "file_token");
    }

    return new MemoDetail(builder.fileToken, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    MemoDetail detail = (MemoDetail)value;
    STRING.encodeWithTag(writer, 1, detail.file_token);
    writer.writeBytes(detail.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    MemoDetail detail = (MemoDetail)value;
    // A file_token of "abc" sizes to 1 key byte + 1 length byte + 3 = 5, plus the raw length of
    // the unknown fields.
    return detail.unknownFields().size() + STRING.encodedSizeWithTag(1, detail.file_token);
  }

  @Override
  public Object redact(Object value) {
    MemoDetailBuilder builder = ((MemoDetail) value).newBuilder();
    // Only the unknown fields are cleared before the value is rebuilt.
    builder.clearUnknownFields();
    return builder.build();
  }
}
