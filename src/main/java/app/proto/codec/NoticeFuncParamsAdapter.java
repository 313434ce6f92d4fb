/*
 * Encodes and decodes NoticeParams in protobuf wire format: field 1 is a repeated string list,
 * field 2 the required callback and field 255 the moltenCtx bytes. decode accumulates values in a
 * ListParamsBuilder and checks for the callback only after the whole message is read; encode
 * writes the same fields plus preserved unknown fields, and encodedSize has to match encode byte
 * for byte.
 */
package app.proto.codec;

import axon.proto.NoticeParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class NoticeFuncParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ListParamsBuilder builder = new ListParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        // Each tag-1 occurrence appends one string, so entries keep their wire order and
        // duplicates are kept.
        builder.items.add(STRING.decode(reader));
      } else if (tag == 2) {
        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = builder.callback;
    // The check runs after endMessage, so a callback appearing anywhere in the message, even after
    // field 255, is accepted.
    if (moltenFfiInstanceMsg != null) {
      return new NoticeParams(builder.items, builder.callback, builder.moltenCtx,
          builder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
  }

  @Override
  public final void encode(ProtoWriter writer, Object obj) throws IOException {
    NoticeParams params = (NoticeParams) obj;
    // An empty list writes nothing, while a list of two strings writes two separate tag-1 entries.
    STRING.asRepeated().encodeWithTag(writer, 1, params.notice_ids);
    // Written unconditionally, unlike the optional field 255, since callback is the one field
    // decode insists on.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.callback);
    ByteString byteString = params._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    NoticeParams params = (NoticeParams) obj;
    int encodedSizeWithTag = STRING.asRepeated().encodedSizeWithTag(1, params.notice_ids)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
    ByteString byteString = params._molten_ctx;
    return params.unknownFields().size() + encodedSizeWithTag
        + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public NoticeFuncParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    ListParamsBuilder builder = ((NoticeParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
