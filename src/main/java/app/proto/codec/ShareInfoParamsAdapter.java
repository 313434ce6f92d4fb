/*
 * Converts FuncParamsX55cd0467bc4206d4 to and from protobuf bytes. It holds a required nested
 * ShareInfoUpdateRequest at tag 1 and optional bytes at tag 255. decode hands tag 1 to the nested
 * adapter and keeps unhandled tags as unknown fields. It closes the message and then builds the
 * result itself, failing if no request arrived. encode and encodedSize share the same tags and the
 * same null check on _molten_ctx.
 */
package app.proto.codec;

import axon.proto.FuncParamsX55cd0467bc4206d4;
import axon.proto.ShareInfoUpdateRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ShareInfoParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ShareInfoRequestParamsBuilder builder = new ShareInfoRequestParamsBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        // Leaving the loop here guarantees that endMessage runs only after the last tag has been
        // read.
        break;
      } else if (nextTag == 1) {
        // The nested adapter reads the request's own length-delimited body. A repeated tag 1
        // replaces the earlier request.
        builder.request = ShareInfoUpdateRequest.ADAPTER.decode(protoReader);
      } else if (nextTag != 255) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
    }
    // The message is closed before the required check, so the reader sits past this message when
    // the exception is thrown.
    protoReader.endMessage(pos);
    ShareInfoUpdateRequest shareInfoUpdateRequest = builder.request;
    if (shareInfoUpdateRequest != null) {
      return new FuncParamsX55cd0467bc4206d4(builder.request, builder.moltenCtx, builder.buildUnknownFields());
    }
    // A message without tag 1 throws the missing-required-field exception, naming request.
    throw Internal.missingRequiredFields(shareInfoUpdateRequest, "request");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsX55cd0467bc4206d4 shareInfoParams = (FuncParamsX55cd0467bc4206d4) obj;
    ShareInfoUpdateRequest.ADAPTER.encodeWithTag(protoWriter, 1, shareInfoParams.request);
    ByteString byteString = shareInfoParams._molten_ctx;
    // Tag 255 is written only when present. encodedSize repeats this test, and the two must agree.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(shareInfoParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncParamsX55cd0467bc4206d4 shareInfoParams = (FuncParamsX55cd0467bc4206d4) obj;
    int encodedSizeWithTag = ShareInfoUpdateRequest.ADAPTER.encodedSizeWithTag(1, shareInfoParams.request);
    ByteString byteString = shareInfoParams._molten_ctx;
    // The nested request's size includes its key and length prefix. Tag 255 then adds 2 key bytes,
    // a length and the payload.
    return shareInfoParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public ShareInfoParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    ShareInfoRequestParamsBuilder builder = ((FuncParamsX55cd0467bc4206d4) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
