/*
 * Converts a result with an optional file-share-info return at tag 1, an optional error at tag 2
 * and optional context bytes at tag 255 to and from the wire format. encodedSize and encode follow
 * the same order and the same null checks, so the predicted length equals the written length.
 * decode collects fields into a FuncResultBuilderFourth and builds the result without enforcing
 * any field.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX95b00b77e2c04018;
import axon.proto.FuncReturnFileShareInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapterV4 extends ProtoAdapter<FuncResultX95b00b77e2c04018> {
  public FuncResultAdapterV4(FieldEncoding fieldEncoding, Class<FuncResultX95b00b77e2c04018> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultX95b00b77e2c04018 value) {
    int size = 0;
    // ret and err are each optional; the code lets a result carry both, one, or none of them.
    if (value.ret != null) {
      size += FuncReturnFileShareInfo.ADAPTER.encodedSizeWithTag(1, value.ret);
    }
    if (value.err != null) {
      size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
    }
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultX95b00b77e2c04018 value) throws IOException {
    if (value.ret != null) {
      FuncReturnFileShareInfo.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value.err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Unknown fields captured at decode time are emitted after the known ones, so they are not
    // lost on re-encode.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultX95b00b77e2c04018 decode(ProtoReader reader) throws IOException {
    FuncResultBuilderFourth builder = new FuncResultBuilderFourth();
    // The token ties this read to endMessage, which must be called once the loop ends.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = FuncReturnFileShareInfo.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        }
        // Tag 255 holds the opaque context bytes; a later occurrence replaces an earlier one.
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Any tag not handled above is read by its peeked encoding and kept as an unknown field.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // No required-field check exists, so an empty message produces a result with every field null.
    return new FuncResultX95b00b77e2c04018(builder.ret,
        builder.err,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public FuncResultX95b00b77e2c04018 redact(FuncResultX95b00b77e2c04018 value) {
    // Only the unknown fields are cleared; nested values are not redacted through their own
    // adapters.
    FuncResultBuilderFourth builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
