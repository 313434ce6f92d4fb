/*
 * Converts TextParams messages to and from protobuf bytes with Wire: a text string, a repeated
 * string list, an optional int32 and boolean, a nested MoltenFfiInstanceMsg callback, and optional
 * bytes at tag 255. decode fills a FuncParamsX3f70fa460284b8fcBuilder, whose fields items, limit
 * and stream receive tags 2, 3 and 4, and keeps unrecognized tags as unknown fields. redact copies
 * the value and removes only the unknown fields.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.TextParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Encodes and decodes TextParams. encodedSize and encode must list the same fields under the
 * same conditions.
 */
public final class TextFuncParamsAdapter extends ProtoAdapter<TextParams> {
  public TextFuncParamsAdapter(FieldEncoding fieldEncoding, Class<TextParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(TextParams value) {
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.text);
    // Strings cannot be packed, so each obj_tokens entry is its own tag-2 field; the list ["a",
    // "bc"] adds 3 + 4 = 7 bytes, and an empty list adds none.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.obj_tokens);
    size += value.sub_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.sub_type) : 0;
    // A set storybook flag adds a key byte and a value byte, 2 in total, and null adds nothing.
    size += value.storybook != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.storybook) : 0;
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(5, value.callback);
    size += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    return size + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, TextParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.obj_tokens);
    if (value.sub_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sub_type);
    if (value.storybook != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.storybook);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 5, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public TextParams decode(ProtoReader reader) throws IOException {
    FuncParamsX3f70fa460284b8fcBuilder builder = new FuncParamsX3f70fa460284b8fcBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.text = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // Every tag-2 occurrence appends one entry, so the list keeps its wire order.
          builder.items.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 3:
          builder.limit = ProtoAdapter.INT32.decode(reader);
          break;
        case 4:
          builder.stream = ProtoAdapter.BOOL.decode(reader);
          break;
        case 5:
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // endMessage takes the token from beginMessage and closes this message's read before the
    // builder is built.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public TextParams redact(TextParams value) {
    FuncParamsX3f70fa460284b8fcBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
