/*
 * Reads and writes FuncResultX87927e78b6901dab in protobuf form. decode collects ret, err, ctx and
 * unknown tags on a FuncResultBuilderThree2, then calls the message constructor directly when the
 * input ends. encodedSize and encode handle each present field in tag order 1, 2, 255 and append
 * unknown fields last. The size and the write must stay in step, because Wire writes the size as
 * the length prefix when this message is nested. redact rebuilds the value through its builder
 * without the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX87927e78b6901dab;
import axon.proto.ListSchedulesFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncResultX87927e78b6901dab. ret (field 1, ListSchedulesFuncReturn) and err (field 2) are both optional,
 * and nothing makes them exclusive.
 */
public final class LateReturnErrorResultAdapter extends ProtoAdapter<FuncResultX87927e78b6901dab> {
  public LateReturnErrorResultAdapter(FieldEncoding fieldEncoding, Class<FuncResultX87927e78b6901dab> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncResultX87927e78b6901dab decode(ProtoReader protoReader) throws IOException {
    // Every field starts null. A field missing from the input stays null, and an input with no
    // tags yields a result with nothing set.
    FuncResultBuilderThree2 builder = new FuncResultBuilderThree2();
    long beginMessage = protoReader.beginMessage();
    // Fields are accepted in any order. A second occurrence of tag 1 or 2 replaces the earlier
    // nested message instead of merging into it.
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              // Other tags are decoded with the raw adapter for their wire encoding and stored, so
              // they survive a decode and encode round trip.
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.ctx = BYTES.decode(protoReader);
            }
          } else {
            builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader);
          }
        } else {
          builder.ret = ListSchedulesFuncReturn.ADAPTER.decode(protoReader);
        }
      } else {
        // Passing the token from beginMessage restores the reader to the enclosing message's
        // limits.
        protoReader.endMessage(beginMessage);
        // The message is made straight from the builder's fields, so both ret and err, or neither,
        // pass through.
        return new FuncResultX87927e78b6901dab(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
      }
    }
  }

  @Override
  public int encodedSize(FuncResultX87927e78b6901dab funcResultX3) {
    int encodedSizeWithTag;
    int encodedSizeWithTag2;
    int i;
    // Each optional part adds to the size only when it is non-null. An all-null result with no
    // unknown fields has size 0.
    ListSchedulesFuncReturn funcReturn = funcResultX3.ret;
    if (funcReturn != null) {
      encodedSizeWithTag = ListSchedulesFuncReturn.ADAPTER.encodedSizeWithTag(1, funcReturn);
    } else {
      encodedSizeWithTag = 0;
    }
    FuncErrorXeced0ab617acf7e1 funcError = funcResultX3.err;
    if (funcError != null) {
      encodedSizeWithTag2 = FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, funcError);
    } else {
      encodedSizeWithTag2 = 0;
    }
    int i3 = encodedSizeWithTag + encodedSizeWithTag2;
    ByteString byteString = funcResultX3._molten_ctx;
    if (byteString != null) {
      // A tag 255 key is two bytes long. An empty ctx therefore still costs 2 + 1 = 3 bytes,
      // because only null is skipped.
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    int i4 = i3 + i;
    // The unknown-field byte count is added raw, since those bytes are written out exactly as
    // stored.
    return funcResultX3.unknownFields().size() + i4;
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncResultX87927e78b6901dab funcResultX3) throws IOException {
    ListSchedulesFuncReturn funcReturn = funcResultX3.ret;
    if (funcReturn != null) {
      ListSchedulesFuncReturn.ADAPTER.encodeWithTag(protoWriter, 1, funcReturn);
    }
    FuncErrorXeced0ab617acf7e1 funcError = funcResultX3.err;
    if (funcError != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, funcError);
    }
    ByteString byteString = funcResultX3._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields are written after all known fields, whatever their original place in the
    // input.
    protoWriter.writeBytes(funcResultX3.unknownFields());
  }

  @Override
  public FuncResultX87927e78b6901dab redact(FuncResultX87927e78b6901dab value) {
    FuncResultBuilderThree2 builder = value.newBuilder();
    // Only the unknown fields are removed. ret and err keep their nested contents.
    builder.clearUnknownFields();
    return builder.build();
  }
}
