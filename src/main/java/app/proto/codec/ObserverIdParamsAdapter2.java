/*
 * Converts FuncParamsXdb4c0e127da77451 to and from protobuf bytes: tag 1 is the required
 * observer_id string, tag 255 optional context bytes, and other tags are kept as unknown fields.
 * decode reads into an ObserverBuilder and checks observer_id only after the end of the message;
 * encode writes tag 1, then tag 255 if set, then unknown bytes, and encodedSize totals those parts
 * the same way.
 */
package app.proto.codec;

import axon.proto.FuncParamsXdb4c0e127da77451;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ObserverIdParamsAdapter2 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ObserverBuilder builder = new ObserverBuilder();
    // beginMessage and endMessage bracket the loop; nextTag returns -1 once this message's bytes
    // are used up.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            // tag 255 carries the molten call context
            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          // If observer_id appears twice, the second value overwrites the first.
          builder.observer_id = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        String str = builder.observer_id;
        // An empty observer_id passes; only a message lacking tag 1 reaches the throw.
        if (str != null) {
          return new FuncParamsXdb4c0e127da77451(builder.observer_id, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "observer_id");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsXdb4c0e127da77451 func_Params_observer_Start = (FuncParamsXdb4c0e127da77451) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, func_Params_observer_Start.observer_id);
    ByteString byteString = func_Params_observer_Start._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(func_Params_observer_Start.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncParamsXdb4c0e127da77451 func_Params_observer_Start = (FuncParamsXdb4c0e127da77451) obj;
    // An observer_id of 10 ASCII characters costs 1 + 1 + 10 = 12 bytes; a value over 127 bytes
    // long needs a second length byte.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, func_Params_observer_Start.observer_id);
    ByteString byteString = func_Params_observer_Start._molten_ctx;
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + func_Params_observer_Start.unknownFields().size();
  }

  public ObserverIdParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    ObserverBuilder builder = ((FuncParamsXdb4c0e127da77451) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
