/*
 * Wire codec for FuncParamsSegmentJson that writes segment_json at tag 1, then the context bytes
 * at tag 255 when set, then the stored unknown-field bytes. encodedSize mirrors encode field by
 * field, so length prefixes computed from it match the bytes actually written. decode reads tags
 * until the end of the message, collects values into a SegmentJsonParamsBuilder and builds the
 * message directly from its fields. redact rebuilds the value through newBuilder with the unknown
 * fields removed.
 */
package app.proto.codec;

import axon.proto.FuncParamsSegmentJson;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsSegmentJson. segment_json is required, the molten context is
 * optional, and unknown fields survive a round trip.
 */
public final class FuncParamsAdapter7 extends ProtoAdapter {
  public FuncParamsAdapter7(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(Object o) {
    FuncParamsSegmentJson value = (FuncParamsSegmentJson) o;
    int size = 0;
    {
      // A three-character ASCII string such as "abc" costs 1 key byte (1 << 3 | 2 = 10), 1 length
      // byte and 3 data bytes, 5 bytes in all.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.segment_json);
    }
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, tmp);
      }
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    FuncParamsSegmentJson value = (FuncParamsSegmentJson) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.segment_json);
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, tmp);
      }
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    SegmentJsonParamsBuilder builder = new SegmentJsonParamsBuilder();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      // Tag 255 carries the opaque molten context
      if (tag == 255) {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
      } else switch(tag) {
        case 1:
          // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
          builder.segmentJson = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    reader.endMessage(token);
    // Checked after endMessage, so the reader has consumed the full message before the error is
    // thrown.
    if (builder.segmentJson == null) {
      throw Internal.missingRequiredFields(builder.segmentJson, "segment_json");
    }
    return new FuncParamsSegmentJson(builder.segmentJson, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public Object redact(Object value) {
    SegmentJsonParamsBuilder builder = ((FuncParamsSegmentJson) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
