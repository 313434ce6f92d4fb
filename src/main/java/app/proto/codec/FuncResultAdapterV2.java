/*
 * Converts a result carrying an optional profile-file return at tag 1, an optional error at tag 2
 * and optional context bytes at tag 255 to and from the wire format. Sizing and encoding check
 * each field in matching order, so the byte count agrees with the output. decode collects tags
 * into a FuncResultBuilderSecond and constructs the result without any required-field checks.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX2a625bdffb36ea53;
import axon.proto.FuncReturnProfileFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapterV2 extends ProtoAdapter<FuncResultX2a625bdffb36ea53> {
  public FuncResultAdapterV2(FieldEncoding fieldEncoding, Class<FuncResultX2a625bdffb36ea53> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultX2a625bdffb36ea53 value) {
    int size = 0;
    // ret and err are both optional and independent; setting both, or neither, is accepted here.
    if (value.ret != null) {
      size += FuncReturnProfileFile.ADAPTER.encodedSizeWithTag(1, value.ret);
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
  public void encode(ProtoWriter writer, FuncResultX2a625bdffb36ea53 value) throws IOException {
    if (value.ret != null) {
      FuncReturnProfileFile.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value.err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Writing the saved unknown bytes at the end keeps fields from a newer schema intact through a
    // round trip.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultX2a625bdffb36ea53 decode(ProtoReader reader) throws IOException {
    FuncResultBuilderSecond builder = new FuncResultBuilderSecond();
    // beginMessage and endMessage bracket the loop; the token links them to this message's bounds.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = FuncReturnProfileFile.ADAPTER.decode(reader);
          break;
        }
        // A repeated tag 2 replaces the earlier error instead of merging with it.
        case 2: {
          builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Unrecognized tags are decoded raw by their wire encoding and stored, not skipped.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // With no checks, an empty input yields a result whose ret, err and context are all null.
    return new FuncResultX2a625bdffb36ea53(builder.ret,
        builder.err,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public FuncResultX2a625bdffb36ea53 redact(FuncResultX2a625bdffb36ea53 value) {
    // Only the outer unknown fields are dropped; the nested return and error are left as they are.
    FuncResultBuilderSecond builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
