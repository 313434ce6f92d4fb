/*
 * Encodes and decodes FuncResultXbaef7ce52d84189c, a message with three optional fields: a
 * FuncReturnSchedule at tag 1, a FuncErrorXeced0ab617acf7e1 at tag 2 and raw bytes at tag 255.
 * decode collects them in a QuaternaryResultBuilder and calls the message constructor directly. No
 * field is required. encode and encodedSize skip each null field, so a value whose three fields
 * are all null encodes as just its unknown bytes. redact copies the value without its unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXbaef7ce52d84189c;
import axon.proto.FuncReturnSchedule;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapter extends ProtoAdapter<FuncResultXbaef7ce52d84189c> {
  public FuncResultAdapter(FieldEncoding fieldEncoding, Class<FuncResultXbaef7ce52d84189c> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncResultXbaef7ce52d84189c decode(ProtoReader reader) throws IOException {
    QuaternaryResultBuilder builder = new QuaternaryResultBuilder();
    long token = reader.beginMessage();
    // Nested messages are decoded by their own ADAPTER. A second tag 1 or 2 replaces the earlier
    // value instead of merging with it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.returnValue = FuncReturnSchedule.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          builder.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        }
        // Tag 255 lies past the one-byte key range: its key is 255 << 3 | 2 = 2042, which needs a
        // two-byte varint. This field therefore costs two key bytes, a length prefix and the
        // content.
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The message is built from the builder's fields in constructor order rather than through
    // build(), so any check done in build() is not applied here.
    return new FuncResultXbaef7ce52d84189c(builder.returnValue, builder.error, builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultXbaef7ce52d84189c value) throws IOException {
    if (value.ret != null) {
      FuncReturnSchedule.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value.err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncResultXbaef7ce52d84189c value) {
    // Each term matches a guarded write in encode, and a null field adds 0. Together they must
    // equal the bytes encode produces.
    return (value.ret != null ? FuncReturnSchedule.ADAPTER.encodedSizeWithTag(1, value.ret) : 0)
        + (value.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err) : 0)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FuncResultXbaef7ce52d84189c redact(FuncResultXbaef7ce52d84189c value) {
    QuaternaryResultBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
