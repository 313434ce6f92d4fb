/*
 * Converts FuncParamsXae9e99eaf110ed4d messages to and from protobuf bytes. decode reads tagged
 * fields into a KeyListenerParamsBuilder, and encode writes them back in tag order. encodedSize
 * must give exactly the byte count that encode writes. Unrecognized tags are kept as unknown
 * fields, so a decode followed by an encode writes them again, and redact returns a rebuilt copy
 * with those unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncParamsXae9e99eaf110ed4d;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class KeyListenerAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    KeyListenerParamsBuilder builder = new KeyListenerParamsBuilder();
    long token = reader.beginMessage();
    // The loop reads fields until nextTag returns -1, which marks the end of this message. Fields
    // may arrive in any order, and a repeated tag overwrites the earlier value.
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
      case 1:
        builder.key = ProtoAdapter.STRING.decode(reader);
        break;
      case 2:
        builder.listener = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
        break;
      case 255:
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        break;
      // Any other tag is read with the raw adapter for its wire type and stored with that
      // encoding, so encode can append it unchanged.
      default:
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
        break;
      }
    }
    reader.endMessage(token);
    // Any required-field check for the key and listener is left to the builder's build().
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object _value) throws IOException {
    FuncParamsXae9e99eaf110ed4d value = (FuncParamsXae9e99eaf110ed4d) _value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.listener);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object _value) {
    FuncParamsXae9e99eaf110ed4d value = (FuncParamsXae9e99eaf110ed4d) _value;
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.key);
    size = size + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.listener);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      size = size + ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size = size + value.unknownFields().size();
    return size;
  }

  public KeyListenerAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    KeyListenerParamsBuilder builder = ((FuncParamsXae9e99eaf110ed4d) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
