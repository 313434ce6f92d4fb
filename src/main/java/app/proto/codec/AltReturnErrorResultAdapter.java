/*
 * Converts FuncResultX54fc354a2ba1faae to and from protobuf bytes under Wire's ProtoAdapter
 * contract. decode reads tags until the reader reports the end, fills a FuncResultBuilderTwo2 and
 * builds the message from its fields. encodedSize and encode visit the same fields in tag order 1,
 * 2, 255, skip nulls, and put the kept unknown fields last. redact copies the message through its
 * builder without the unknown fields. encodedSize must count exactly what encode writes, because
 * Wire uses it to write length prefixes when this message is nested.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX54fc354a2ba1faae;
import axon.proto.FuncReturnSkill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncResultX54fc354a2ba1faae. ret (field 1, FuncReturnSkill) and err (field 2) are independent
 * optional fields. Both may be present at once.
 */
public final class AltReturnErrorResultAdapter extends ProtoAdapter<FuncResultX54fc354a2ba1faae> {
  public AltReturnErrorResultAdapter(FieldEncoding fieldEncoding, Class<FuncResultX54fc354a2ba1faae> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncResultX54fc354a2ba1faae decode(ProtoReader protoReader) throws IOException {
    // Fields that never appear on the wire stay null, so a message with no tags decodes to ret,
    // err and ctx all null.
    FuncResultBuilderTwo2 builder = new FuncResultBuilderTwo2();
    long beginMessage = protoReader.beginMessage();
    // Tags may come in any order. If a tag repeats, the later value replaces the earlier one, and
    // this holds for the nested ret and err messages too.
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              // Any other tag is read with the raw adapter for its wire encoding and stored, so
              // encode can write it back byte for byte.
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.ctx = BYTES.decode(protoReader);
            }
          } else {
            builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader);
          }
        } else {
          builder.ret = FuncReturnSkill.ADAPTER.decode(protoReader);
        }
      } else {
        // endMessage needs the token from beginMessage so the reader goes back to the enclosing
        // message's bounds.
        protoReader.endMessage(beginMessage);
        // The message is built directly from the builder's fields, so any mix of present and
        // absent ret and err is accepted.
        return new FuncResultX54fc354a2ba1faae(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
      }
    }
  }

  @Override
  public int encodedSize(FuncResultX54fc354a2ba1faae funcResultX2) {
    // The size sums only the non-null parts. For example, err alone with no unknowns gives
    // FuncErrorXeced0ab617acf7e1's tagged size for field 2.
    int encodedSizeWithTag;
    int encodedSizeWithTag2;
    int i;
    FuncReturnSkill funcReturn = funcResultX2.ret;
    if (funcReturn != null) {
      encodedSizeWithTag = FuncReturnSkill.ADAPTER.encodedSizeWithTag(1, funcReturn);
    } else {
      encodedSizeWithTag = 0;
    }
    FuncErrorXeced0ab617acf7e1 funcError = funcResultX2.err;
    if (funcError != null) {
      encodedSizeWithTag2 = FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, funcError);
    } else {
      encodedSizeWithTag2 = 0;
    }
    int i3 = encodedSizeWithTag + encodedSizeWithTag2;
    ByteString byteString = funcResultX2._molten_ctx;
    if (byteString != null) {
      // Tag 255 needs a two-byte key. A 3-byte ctx costs 2 + 1 length byte + 3 = 6 bytes.
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    int i4 = i3 + i;
    // Unknown fields are held as already-encoded bytes, so their byte count is added as it is.
    return funcResultX2.unknownFields().size() + i4;
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncResultX54fc354a2ba1faae funcResultX2) throws IOException {
    FuncReturnSkill funcReturn = funcResultX2.ret;
    if (funcReturn != null) {
      FuncReturnSkill.ADAPTER.encodeWithTag(protoWriter, 1, funcReturn);
    }
    FuncErrorXeced0ab617acf7e1 funcError = funcResultX2.err;
    if (funcError != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, funcError);
    }
    ByteString byteString = funcResultX2._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields are written after every known field, wherever they stood in the decoded
    // input.
    protoWriter.writeBytes(funcResultX2.unknownFields());
  }

  @Override
  public FuncResultX54fc354a2ba1faae redact(FuncResultX54fc354a2ba1faae value) {
    FuncResultBuilderTwo2 builder = value.newBuilder();
    // Only unknown fields are dropped. ret, err and ctx carry over unchanged, nested contents
    // included.
    builder.clearUnknownFields();
    return builder.build();
  }
}
