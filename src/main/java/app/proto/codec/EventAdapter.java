/*
 * Reads and writes EventFuncParams in protobuf wire format. Tag 1 carries event_type as a string,
 * tag 255 carries optional context bytes, and any other tag is kept as an unknown field. Unlike
 * the adapters that end with builder.build(), decode checks the required event_type itself and
 * calls the EventFuncParams constructor directly. encode and encodedSize must agree byte for byte,
 * and redact rebuilds through EventTypeBuilder without the unknown fields.
 */
package app.proto.codec;

import axon.proto.EventFuncParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class EventAdapter extends ProtoAdapter {
  public EventAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    EventTypeBuilder builder = new EventTypeBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      // Each pass handles one field. A repeated tag 1 overwrites the earlier value, so the last
      // one wins.
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        if (nextTag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          // Unrecognised tags are decoded raw, using the peeked wire type, and kept so that encode
          // can append them unchanged.
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        builder.event_type = ProtoAdapter.STRING.decode(protoReader);
      }
    }
    protoReader.endMessage(beginMessage);
    // The check runs after endMessage, so the whole message is consumed before a missing
    // event_type raises the missingRequiredFields error.
    String str = builder.event_type;
    if (str != null) {
      return new EventFuncParams(builder.event_type, builder.moltenCtx, builder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(str, "event_type");
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    EventFuncParams funcParamsXc7297679dc5d7aae = (EventFuncParams) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXc7297679dc5d7aae.event_type);
    ByteString byteString = funcParamsXc7297679dc5d7aae._molten_ctx;
    // A 10-byte context costs 2 key bytes, because (255 << 3) | 2 = 2042 exceeds 127, plus 1
    // length byte and 10 data bytes, which is 13 in all.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsXc7297679dc5d7aae.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    EventFuncParams funcParamsXc7297679dc5d7aae = (EventFuncParams) obj;
    // This must mirror encode: the string at tag 1, plus the context only when non-null, plus the
    // raw size of the unknown fields.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXc7297679dc5d7aae.event_type) + 0;
    ByteString byteString = funcParamsXc7297679dc5d7aae._molten_ctx;
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsXc7297679dc5d7aae.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are dropped, and build on the builder runs again before the copy is
    // returned.
    EventTypeBuilder builder = ((EventFuncParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
