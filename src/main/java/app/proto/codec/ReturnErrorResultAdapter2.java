/*
 * Converts FuncResultX1d0c6afa5d9234a8 between objects and protobuf bytes. decode gathers ret,
 * err, ctx and unknown tags on a FuncResultBuilderOne2 and calls the message constructor once the
 * input ends. encodedSize and encode handle each non-null field in tag order 1, 2, 255, then the
 * unknown fields. These two methods must agree byte for byte, because Wire uses encodedSize to
 * write the length prefix of a nested message. redact returns a copy made through the builder with
 * the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX1d0c6afa5d9234a8;
import axon.proto.FuncReturnMessageFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncResultX1d0c6afa5d9234a8. ret (field 1) and err (field 2) are both optional. Nothing here
 * stops both, or neither, from being set.
 */
public final class ReturnErrorResultAdapter2 extends ProtoAdapter<FuncResultX1d0c6afa5d9234a8> {
  public ReturnErrorResultAdapter2(FieldEncoding fieldEncoding, Class<FuncResultX1d0c6afa5d9234a8> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncResultX1d0c6afa5d9234a8 decode(ProtoReader protoReader) throws IOException {
    // Fields not present on the wire remain null. Zero-length input produces a result with ret,
    // err and ctx all null.
    FuncResultBuilderOne2 builder = new FuncResultBuilderOne2();
    long beginMessage = protoReader.beginMessage();
    // Each pass reads one field. A repeated tag overwrites the earlier value, with no merging of
    // the nested messages.
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              // Unrecognised tags are decoded by the raw adapter for their wire encoding and
              // stored, so encode can write them back.
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.ctx = BYTES.decode(protoReader);
            }
          } else {
            builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader);
          }
        } else {
          builder.ret = FuncReturnMessageFile.ADAPTER.decode(protoReader);
        }
      } else {
        // endMessage takes the token from beginMessage and restores the reader's bounds for the
        // enclosing message.
        protoReader.endMessage(beginMessage);
        // The message is constructed straight from the builder's fields, so any combination of ret
        // and err is kept.
        return new FuncResultX1d0c6afa5d9234a8(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
      }
    }
  }

  @Override
  public int encodedSize(FuncResultX1d0c6afa5d9234a8 funcResultX) {
    int encodedSizeWithTag;
    int encodedSizeWithTag2;
    int i;
    // Each part contributes only when non-null. For example, ret alone with no unknown fields
    // gives just field 1's tagged size.
    FuncReturnMessageFile funcReturn = funcResultX.ret;
    if (funcReturn != null) {
      encodedSizeWithTag = FuncReturnMessageFile.ADAPTER.encodedSizeWithTag(1, funcReturn);
    } else {
      encodedSizeWithTag = 0;
    }
    FuncErrorXeced0ab617acf7e1 funcError = funcResultX.err;
    if (funcError != null) {
      encodedSizeWithTag2 = FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, funcError);
    } else {
      encodedSizeWithTag2 = 0;
    }
    int i3 = encodedSizeWithTag + encodedSizeWithTag2;
    ByteString byteString = funcResultX._molten_ctx;
    if (byteString != null) {
      // The key for tag 255 takes two bytes. A 10-byte ctx costs 2 + 1 length byte + 10 = 13.
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    int i4 = i3 + i;
    // Unknown fields are stored already encoded, so their length is added directly.
    return funcResultX.unknownFields().size() + i4;
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncResultX1d0c6afa5d9234a8 funcResultX) throws IOException {
    FuncReturnMessageFile funcReturn = funcResultX.ret;
    if (funcReturn != null) {
      FuncReturnMessageFile.ADAPTER.encodeWithTag(protoWriter, 1, funcReturn);
    }
    FuncErrorXeced0ab617acf7e1 funcError = funcResultX.err;
    if (funcError != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, funcError);
    }
    ByteString byteString = funcResultX._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // The unknown fields go after every known field, whatever their original place in the input.
    protoWriter.writeBytes(funcResultX.unknownFields());
  }

  @Override
  public FuncResultX1d0c6afa5d9234a8 redact(FuncResultX1d0c6afa5d9234a8 value) {
    FuncResultBuilderOne2 builder = value.newBuilder();
    // ret, err and ctx are copied as they are. Only the unknown fields are left out of the rebuilt
    // message.
    builder.clearUnknownFields();
    return builder.build();
  }
}
