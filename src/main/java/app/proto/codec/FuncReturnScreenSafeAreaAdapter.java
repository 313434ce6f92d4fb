/*
 * Reads and writes FuncReturnScreenSafeArea messages: a ScreenSafeArea submessage at tag 1, which
 * must be present, and an optional byte string at tag 255. decode routes each tag into a
 * ScreenSafeAreaFuncReturnBuilder and refuses to return without tag 1. encode and encodedSize
 * handle the area, the context and the unknown fields in the same order with the same null check
 * on the context, keeping the computed size equal to the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncReturnScreenSafeArea;
import axon.proto.ScreenSafeArea;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnScreenSafeAreaAdapter extends ProtoAdapter {

  public FuncReturnScreenSafeAreaAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ScreenSafeAreaFuncReturnBuilder builder = new ScreenSafeAreaFuncReturnBuilder();
    long token = reader.beginMessage();

    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        // endMessage runs before the required-field check, so the reader is closed even when
        // decoding then fails.
        reader.endMessage(token);
        ScreenSafeArea ret = builder.ret;
        if (ret != null) {
          return new FuncReturnScreenSafeArea(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        } else {
          // With no tag 1 in the input, an exception naming ret is thrown instead of returning a
          // message.
          throw Internal.missingRequiredFields(ret, "ret");
        }
      }
      if (tag != 1) {
        // tag 255 carries the molten call context
        if (tag != 255) {
          // Unrecognised tags are decoded raw by wire type and kept for re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        }
      } else {
        // ScreenSafeArea.ADAPTER reads the nested message; a later tag 1 overwrites this value.
        builder.ret = ScreenSafeArea.ADAPTER.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncReturnScreenSafeArea message = (FuncReturnScreenSafeArea) value;
    ProtoAdapter adapter = ScreenSafeArea.ADAPTER;
    ScreenSafeArea ret = message.ret;
    adapter.encodeWithTag(writer, 1, ret);
    ByteString context = message._molten_ctx;
    // Only a non-null context produces tag 255 output.
    if (context != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncReturnScreenSafeArea message = (FuncReturnScreenSafeArea) value;
    int retSize = ScreenSafeArea.ADAPTER.encodedSizeWithTag(1, message.ret);
    ByteString context = message._molten_ctx;
    int contextSize;
    // A null context adds nothing; otherwise it costs a two-byte key for tag 255, a length varint
    // and the bytes themselves.
    if (context != null) {
      contextSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
    } else {
      contextSize = 0;
    }

    return retSize + contextSize + message.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Returns a copy built without unknown fields; ret and the context are unchanged.
    ScreenSafeAreaFuncReturnBuilder builder = ((FuncReturnScreenSafeArea) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
