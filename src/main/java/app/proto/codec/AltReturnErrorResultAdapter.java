package app.proto.codec;

import axon.proto.FuncError;
import axon.proto.FuncResultX2;
import axon.proto.FuncReturnX2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncResultX2. ret (field 1, FuncReturnX2) and err (field 2) are independent
 * optional fields. Both may be present at once.
 */
public final class AltReturnErrorResultAdapter extends ProtoAdapter<FuncResultX2> {
  public AltReturnErrorResultAdapter(FieldEncoding fieldEncoding, Class<FuncResultX2> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncResultX2 decode(ProtoReader protoReader) throws IOException {
    FuncResultBuilderTwo2 builder = new FuncResultBuilderTwo2();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              // Unrecognised tags are decoded with the peeked encoding and retained.
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.ctx = BYTES.decode(protoReader);
            }
          } else {
            builder.err = FuncError.ADAPTER.decode(protoReader);
          }
        } else {
          builder.ret = FuncReturnX2.ADAPTER.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        // No required fields are checked. A message with no tags yields ret, err and ctx all null.
        return new FuncResultX2(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
      }
    }
  }

  @Override
  public int encodedSize(FuncResultX2 funcResultX2) {
    // The size sums only the non-null parts. For example, err alone with no unknowns gives
    // FuncError's tagged size for field 2.
    int encodedSizeWithTag;
    int encodedSizeWithTag2;
    int i;
    FuncReturnX2 funcReturn = funcResultX2.ret;
    if (funcReturn != null) {
      encodedSizeWithTag = FuncReturnX2.ADAPTER.encodedSizeWithTag(1, funcReturn);
    } else {
      encodedSizeWithTag = 0;
    }
    FuncError funcError = funcResultX2.err;
    if (funcError != null) {
      encodedSizeWithTag2 = FuncError.ADAPTER.encodedSizeWithTag(2, funcError);
    } else {
      encodedSizeWithTag2 = 0;
    }
    int i3 = encodedSizeWithTag + encodedSizeWithTag2;
    ByteString byteString = funcResultX2._molten_ctx;
    if (byteString != null) {
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    int i4 = i3 + i;
    // Unknown fields count as their raw byte length, matching writeBytes in encode.
    return funcResultX2.unknownFields().size() + i4;
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncResultX2 funcResultX2) throws IOException {
    // Null fields are skipped. Field order is 1, 2, 255, then unknown bytes, which mirrors
    // encodedSize.
    FuncReturnX2 funcReturn = funcResultX2.ret;
    if (funcReturn != null) {
      FuncReturnX2.ADAPTER.encodeWithTag(protoWriter, 1, funcReturn);
    }
    FuncError funcError = funcResultX2.err;
    if (funcError != null) {
      FuncError.ADAPTER.encodeWithTag(protoWriter, 2, funcError);
    }
    ByteString byteString = funcResultX2._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcResultX2.unknownFields());
  }
}
