/*
 * Serializes FuncParamsXfc531ff578bddff5 to and from protobuf wire format with Wire. The encoding
 * holds a required AxonMessage at tag 1, an optional byte string at tag 255, and any unrecognized
 * fields kept as raw bytes. encodedSize and encode must visit the same fields in the same way,
 * because Wire uses the size to write length prefixes when this message is nested in another.
 * decode fills a MessageParamsBuilder2 and checks the required field only after the whole message
 * has been read. redact copies the value with its unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.AxonMessage;
import axon.proto.FuncParamsXfc531ff578bddff5;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AxonMessageParamsAdapter extends ProtoAdapter {
  public AxonMessageParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(Object o) {
    FuncParamsXfc531ff578bddff5 value = (FuncParamsXfc531ff578bddff5) o;
    int size = 0;
    {
      // Counted without a null check, like the matching write in encode, because message is the
      // required field.
      size += AxonMessage.ADAPTER.encodedSizeWithTag(1, value.message);
    }
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        // Tag 255 needs a two-byte key (255 << 3 | 2 = 2042 as a varint), so a 10-byte context
        // costs 2 + 1 + 10 = 13 bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, tmp);
      }
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    FuncParamsXfc531ff578bddff5 value = (FuncParamsXfc531ff578bddff5) o;
    AxonMessage.ADAPTER.encodeWithTag(writer, 1, value.message);
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, tmp);
      }
    }
    // Unknown fields are written back after the known ones, so a round trip keeps them but may
    // change their position relative to tags 1 and 255.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    MessageParamsBuilder2 builder = new MessageParamsBuilder2();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      // Tag 255 carries the opaque molten context
      if (tag == 255) {
        builder.context = ProtoAdapter.BYTES.decode(reader);
      } else switch(tag) {
        case 1:
          builder.message = AxonMessage.ADAPTER.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    reader.endMessage(token);
    if (builder.message == null) {
      throw Internal.missingRequiredFields(builder.message, "message");
    }
    return new FuncParamsXfc531ff578bddff5(builder.message, builder.context, builder.buildUnknownFields());
  }

  @Override
  public Object redact(Object value) {
    MessageParamsBuilder2 builder = ((FuncParamsXfc531ff578bddff5) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
