/*
 * Serializes AxonMessageFile messages, which hold an enum at tag 1, an int64 at tag 4, a bool at
 * tag 5, a nested AxonMessageFilePageInfo at tag 10, and strings at the other tags up to 12.
 * decode collects fields in an AxonMessageFileBuilder and hands the enum and the nested message to
 * their own ADAPTER objects. It keeps unrecognized tags, and enum numbers with no constant, as
 * unknown fields. encode writes tags 1 to 12 in order, and encodedSize mirrors each of its null
 * checks so the length matches the bytes. redact keeps the known fields and drops the unknown
 * ones.
 */
package app.proto.codec;

import axon.proto.AxonMessageFile;
import axon.proto.AxonMessageFileKind;
import axon.proto.AxonMessageFilePageInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonMessageFileAdapter extends ProtoAdapter {
  public AxonMessageFileAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    AxonMessageFileBuilder axonMessageFileBuilder = new AxonMessageFileBuilder();
    // The token must be returned to endMessage after the loop ends on -1.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      switch (nextTag) {
        case 1:
          // An enum number with no AxonMessageFileKind constant does not fail the decode. The
          // exception carries the raw number, for example 99, and that number is stored under tag
          // 1 as a varint unknown field. kind is left as it was, and the value is still written
          // back on re-encode.
          try {
            axonMessageFileBuilder.kind = AxonMessageFileKind.ADAPTER.decode(protoReader);
            break;
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // The value is cast to long because the VARINT raw adapter that writes unknown fields
            // works with Long values.
            axonMessageFileBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
            break;
          }
        case 2:
          axonMessageFileBuilder.title = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 3:
          axonMessageFileBuilder.path = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 4:
          axonMessageFileBuilder.size = ProtoAdapter.INT64.decode(protoReader);
          break;
        case 5:
          axonMessageFileBuilder.readOnly = ProtoAdapter.BOOL.decode(protoReader);
          break;
        case 6:
          axonMessageFileBuilder.mimeType = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 7:
          axonMessageFileBuilder.previewUrl = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 8:
          axonMessageFileBuilder.thumbnailUrl = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 9:
          axonMessageFileBuilder.checksum = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 10:
          // The nested adapter reads only its own length-delimited body, so the outer loop resumes
          // at the next tag of this message.
          axonMessageFileBuilder.pageInfo = AxonMessageFilePageInfo.ADAPTER.decode(protoReader);
          break;
        case 11:
          axonMessageFileBuilder.createdAt = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 12:
          axonMessageFileBuilder.updatedAt = ProtoAdapter.STRING.decode(protoReader);
          break;
        default:
          // Tags beyond 12, or tags not listed here, are read raw by their peeked encoding and
          // kept so encode can reproduce them.
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          axonMessageFileBuilder.addUnknownField(
              nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
    protoReader.endMessage(token);
    return axonMessageFileBuilder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    AxonMessageFile axonMessageFile = (AxonMessageFile) obj;
    // The kind at tag 1 and the path at tag 3 go to their adapters without a null check; every
    // other field below is written only when non-null.
    AxonMessageFileKind.ADAPTER.encodeWithTag(protoWriter, 1, axonMessageFile.kind);
    String str = axonMessageFile.name;
    if (str != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str);
    }
    // The STRING adapter is fetched once here and reused for tag 3 and for the string tags 6 to 9,
    // 11 and 12.
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 3, axonMessageFile.path);
    Long l = axonMessageFile.size;
    if (l != null) {
      ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, l);
    }
    Boolean bool = axonMessageFile.is_directory;
    if (bool != null) {
      ProtoAdapter.BOOL.encodeWithTag(protoWriter, 5, bool);
    }
    String str2 = axonMessageFile.modified_time;
    if (str2 != null) {
      protoAdapter.encodeWithTag(protoWriter, 6, str2);
    }
    String str3 = axonMessageFile.drive_token;
    if (str3 != null) {
      protoAdapter.encodeWithTag(protoWriter, 7, str3);
    }
    String str4 = axonMessageFile.drive_version;
    if (str4 != null) {
      protoAdapter.encodeWithTag(protoWriter, 8, str4);
    }
    String str5 = axonMessageFile.content_type;
    if (str5 != null) {
      protoAdapter.encodeWithTag(protoWriter, 9, str5);
    }
    AxonMessageFilePageInfo axonMessageFilePageInfo = axonMessageFile.page_info;
    if (axonMessageFilePageInfo != null) {
      // The nested page info is written as a key, a varint length taken from its adapter's
      // encodedSize, and then its own encoded fields.
      AxonMessageFilePageInfo.ADAPTER.encodeWithTag(protoWriter, 10, axonMessageFilePageInfo);
    }
    String str6 = axonMessageFile.file_url;
    if (str6 != null) {
      protoAdapter.encodeWithTag(protoWriter, 11, str6);
    }
    String str7 = axonMessageFile.folder_visibility;
    if (str7 != null) {
      protoAdapter.encodeWithTag(protoWriter, 12, str7);
    }
    // Unknown fields, including unmatched enum numbers saved by decode, are appended after tag 12.
    protoWriter.writeBytes(axonMessageFile.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    AxonMessageFile axonMessageFile = (AxonMessageFile) obj;
    // Each term below matches one write in encode, including the same null checks; a mismatch
    // would make the announced length disagree with the bytes written.
    int encodedSizeWithTag =
        AxonMessageFileKind.ADAPTER.encodedSizeWithTag(1, axonMessageFile.kind);
    String str = axonMessageFile.name;
    int encodedSizeWithTag2 =
        encodedSizeWithTag + (str != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str) : 0);
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    int encodedSizeWithTag3 =
        encodedSizeWithTag2 + protoAdapter.encodedSizeWithTag(3, axonMessageFile.path);
    Long l = axonMessageFile.size;
    int encodedSizeWithTag4 =
        encodedSizeWithTag3 + (l != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, l) : 0);
    Boolean bool = axonMessageFile.is_directory;
    int encodedSizeWithTag5 =
        encodedSizeWithTag4 + (bool != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, bool) : 0);
    String str2 = axonMessageFile.modified_time;
    int encodedSizeWithTag6 =
        encodedSizeWithTag5 + (str2 != null ? protoAdapter.encodedSizeWithTag(6, str2) : 0);
    String str3 = axonMessageFile.drive_token;
    int encodedSizeWithTag7 =
        encodedSizeWithTag6 + (str3 != null ? protoAdapter.encodedSizeWithTag(7, str3) : 0);
    String str4 = axonMessageFile.drive_version;
    int encodedSizeWithTag8 =
        encodedSizeWithTag7 + (str4 != null ? protoAdapter.encodedSizeWithTag(8, str4) : 0);
    String str5 = axonMessageFile.content_type;
    int encodedSizeWithTag9 =
        encodedSizeWithTag8 + (str5 != null ? protoAdapter.encodedSizeWithTag(9, str5) : 0);
    AxonMessageFilePageInfo axonMessageFilePageInfo = axonMessageFile.page_info;
    // A nested page info whose own encoding is 10 bytes adds 12 here: 1 key byte, 1 length byte
    // and the 10 bytes.
    int encodedSizeWithTag10 =
        encodedSizeWithTag9
            + (axonMessageFilePageInfo != null
                ? AxonMessageFilePageInfo.ADAPTER.encodedSizeWithTag(10, axonMessageFilePageInfo)
                : 0);
    String str6 = axonMessageFile.file_url;
    int encodedSizeWithTag11 =
        encodedSizeWithTag10 + (str6 != null ? protoAdapter.encodedSizeWithTag(11, str6) : 0);
    String str7 = axonMessageFile.folder_visibility;
    // The raw size of the unknown bytes is added because encode writes them unchanged.
    return axonMessageFile.unknownFields().size()
        + encodedSizeWithTag11
        + (str7 != null ? protoAdapter.encodedSizeWithTag(12, str7) : 0);
  }

  @Override
  public Object redact(Object value) {
    AxonMessageFileBuilder builder = ((AxonMessageFile) value).newBuilder();
    // Only this message's unknown fields are cleared; page_info is copied as it is, without
    // redacting it in turn.
    builder.clearUnknownFields();
    return builder.build();
  }
}
