/*
 * Serializes FuncParamsTabSource: a NoticeContentType enum at tag 1, a string at tag 2, a
 * MoltenFfiInstanceMsg at tag 3 and optional context at tag 255. decode fills a
 * TabCallbackParamsBuilder and returns whatever its build() produces. encode and encodedSize walk
 * the same fields under the same null checks, so the predicted size equals the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncParamsTabSource;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.NoticeContentType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class TabSourceCallbackAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    TabCallbackParamsBuilder builder = new TabCallbackParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
      case 1:
        // When the number at tag 1 matches no NoticeContentType constant, decoding continues and
        // builder.tab keeps its previous value. The raw number is stored under tag 1 as a varint,
        // so a later encode writes it back.
        try {
          builder.tab = NoticeContentType.ADAPTER.decode(reader);
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // an unrecognized enum value is kept as an unknown field
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        }

        break;
      case 2:
        // Tag 2 is read into the builder's extra field. encode takes it from the message's
        // source_token and writes it only when it is not null.
        builder.extra = ProtoAdapter.STRING.decode(reader);
        break;
      case 3:
        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
        break;
      case 255:
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        break;
      default:
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
        break;
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object _value) throws IOException {
    FuncParamsTabSource value = (FuncParamsTabSource) _value;
    NoticeContentType.ADAPTER.encodeWithTag(writer, 1, value.tab);
    String extra = value.source_token;
    if (extra != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, extra);
    }
    // The callback is written without the null guard used for tag 2 and context.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object _value) {
    FuncParamsTabSource value = (FuncParamsTabSource) _value;
    // An enum constant whose number is below 128 costs 2 bytes: one for the key of tag 1 and one
    // for the varint value.
    int size = NoticeContentType.ADAPTER.encodedSizeWithTag(1, value.tab);
    String extra = value.source_token;
    if (extra != null) {
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(2, extra);
    }
    size = size + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      size = size + ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size = size + value.unknownFields().size();
    return size;
  }

  public TabSourceCallbackAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    TabCallbackParamsBuilder builder = ((FuncParamsTabSource) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
