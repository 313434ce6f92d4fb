/*
 * Reads and writes FuncParamsConfirmationResult messages: a bool at tag 1, a string at tag 2, a
 * bool at tag 3 and optional context bytes at tag 255. decode copies each tag into a
 * ConfirmationResultBuilder and leaves any required-field check to its build. encode writes tags 1
 * and 3 without a null check, and writes tags 2 and 255 only when they are set. Unknown bytes come
 * last. encodedSize adds up the same terms, so these two methods must change together.
 */
package app.proto.codec;

import axon.proto.FuncParamsConfirmationResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Codec for FuncParamsConfirmationResult: tag 1 success, tag 2 error, tag 3 will_recover, and tag
 * 255 the optional context bytes.
 */
public final class ResultParamsAdapter extends ProtoAdapter {
  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    ConfirmationResultBuilder confirmationResultBuilder = new ConfirmationResultBuilder();
    // This token ties the endMessage call below to this message's bytes on the reader.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        // The nested ifs route tags 1, 2, 3 and 255; when a tag repeats, its later value replaces
        // the earlier one in the builder.
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 3) {
              if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Any other tag is kept as a raw unknown field in its own wire encoding.
                confirmationResultBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
              } else {
                confirmationResultBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
              }
            } else {
              confirmationResultBuilder.willRecover = ProtoAdapter.BOOL.decode(protoReader);
            }
          } else {
            confirmationResultBuilder.message = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          confirmationResultBuilder.success = ProtoAdapter.BOOL.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        // This method checks no field itself; whether a missing field is accepted depends on
        // ConfirmationResultBuilder.build.
        return confirmationResultBuilder.build();
      }
    }
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsConfirmationResult funcParamsX9bb70e23f2028cf0 = (FuncParamsConfirmationResult) obj;
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, funcParamsX9bb70e23f2028cf0.success);
    String str = funcParamsX9bb70e23f2028cf0.error;
    // The string at tag 2 is optional, so it is left out of the output when null.
    if (str != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str);
    }
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, funcParamsX9bb70e23f2028cf0.will_recover);
    ByteString byteString = funcParamsX9bb70e23f2028cf0._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsX9bb70e23f2028cf0.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    FuncParamsConfirmationResult funcParamsX9bb70e23f2028cf0 = (FuncParamsConfirmationResult) obj;
    int encodedSizeWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(1, funcParamsX9bb70e23f2028cf0.success);
    String str = funcParamsX9bb70e23f2028cf0.error;
    // With success true, error "abc" and will_recover false, the size is 2 for tag 1, plus 1 key +
    // 1 length + 3 = 5 for tag 2, plus 2 for tag 3, which gives 9.
    int encodedSizeWithTag2 = encodedSizeWithTag + (str != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str) : 0) + ProtoAdapter.BOOL.encodedSizeWithTag(3, funcParamsX9bb70e23f2028cf0.will_recover);
    ByteString byteString = funcParamsX9bb70e23f2028cf0._molten_ctx;
    // Unknown bytes count at their stored length, and tag 255 adds a two-byte key plus the length
    // prefix and the bytes.
    return encodedSizeWithTag2 + funcParamsX9bb70e23f2028cf0.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public ResultParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // The rebuild keeps the known fields and drops only the unknown ones.
    ConfirmationResultBuilder builder = ((FuncParamsConfirmationResult) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
