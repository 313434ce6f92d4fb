/*
 * Serialises FuncResultXf9dd3f65b8a0536a, a result envelope whose tag 1 holds a
 * FuncReturnGetAnyClawProfileSkills, tag 2 a FuncErrorXeced0ab617acf7e1 and tag 255 context bytes,
 * all three optional. decode collects fields into a FuncResultAltBuilder2 until the message ends,
 * encode writes only the non-null fields in tag order plus the saved unknown bytes, and
 * encodedSize sums the same pieces. redact rebuilds the value without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXf9dd3f65b8a0536a;
import axon.proto.FuncReturnGetAnyClawProfileSkills;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapter15 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FuncResultAltBuilder2 builder = new FuncResultAltBuilder2();
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              // Tags other than 1, 2 and 255 keep their original wire encoding here, so a decode
              // followed by encode carries them through untouched.
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              // tag 255 carries the molten call context
              builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
            }
          } else {
            // The error is a nested message, decoded by its own adapter from the length-delimited
            // bytes of this field.
            builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader);
          }
        } else {
          // A repeated tag 1 replaces the earlier ret rather than merging into it.
          builder.ret = FuncReturnGetAnyClawProfileSkills.ADAPTER.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        // No field is required: an empty message decodes to a result with ret, err and context all
        // null, and nothing here stops ret and err from both being set.
        return new FuncResultXf9dd3f65b8a0536a(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncResultXf9dd3f65b8a0536a func_Result_browser_SpaOtaStatusUpdated = (FuncResultXf9dd3f65b8a0536a) obj;
    FuncReturnGetAnyClawProfileSkills func_Return_browser_SpaOtaStatusUpdated = func_Result_browser_SpaOtaStatusUpdated.ret;
    // Each optional field is written only when non-null, so absent fields take no bytes on the
    // wire.
    if (func_Return_browser_SpaOtaStatusUpdated != null) {
      FuncReturnGetAnyClawProfileSkills.ADAPTER.encodeWithTag(protoWriter, 1, func_Return_browser_SpaOtaStatusUpdated);
    }
    FuncErrorXeced0ab617acf7e1 func_Error_net_GatewayChanged = func_Result_browser_SpaOtaStatusUpdated.err;
    if (func_Error_net_GatewayChanged != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, func_Error_net_GatewayChanged);
    }
    ByteString byteString = func_Result_browser_SpaOtaStatusUpdated._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(func_Result_browser_SpaOtaStatusUpdated.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncResultXf9dd3f65b8a0536a func_Result_browser_SpaOtaStatusUpdated = (FuncResultXf9dd3f65b8a0536a) obj;
    FuncReturnGetAnyClawProfileSkills func_Return_browser_SpaOtaStatusUpdated = func_Result_browser_SpaOtaStatusUpdated.ret;
    // Each nested message adds its tag, a length prefix and its own encoded size; the null
    // conditions here must mirror encode, or a length prefix computed from this size would not
    // match the bytes written.
    int encodedSizeWithTag = (func_Return_browser_SpaOtaStatusUpdated != null ? FuncReturnGetAnyClawProfileSkills.ADAPTER.encodedSizeWithTag(1, func_Return_browser_SpaOtaStatusUpdated) : 0) + (func_Result_browser_SpaOtaStatusUpdated.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, func_Result_browser_SpaOtaStatusUpdated.err) : 0);
    ByteString byteString = func_Result_browser_SpaOtaStatusUpdated._molten_ctx;
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + func_Result_browser_SpaOtaStatusUpdated.unknownFields().size();
  }

  public FuncResultAdapter15(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped; ret and err are copied as they are, not passed through
    // their own adapters' redact.
    FuncResultAltBuilder2 builder = ((FuncResultXf9dd3f65b8a0536a) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
