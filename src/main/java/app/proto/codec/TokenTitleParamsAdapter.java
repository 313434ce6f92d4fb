/*
 * Serializes ClawTokenTitleParams. decode fills the clawToken, title and _molten_ctx fields of
 * FuncParamsClawTitleBuilder from the wire and builds the result, while encode and encodedSize
 * take claw_token, title and _molten_ctx from the message. Unknown tags are kept on decode and
 * appended after the known fields on encode.
 */
package app.proto.codec;

import axon.proto.ClawTokenTitleParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for ClawTokenTitleParams: claw_token at tag 1, title at tag 2 and optional bytes at tag
 * 255.
 */
public final class TokenTitleParamsAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    FuncParamsClawTitleBuilder builder = new FuncParamsClawTitleBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1:
          builder.clawToken = ProtoAdapter.STRING.decode(reader);
          continue;
        case 2:
          builder.title = ProtoAdapter.STRING.decode(reader);
          continue;
        // Tag 255 needs a two-byte key, since its key value (255 << 3 | 2 = 2042) is above the
        // one-byte varint limit of 127.
        case 255:
          builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
          continue;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override public final void encode(ProtoWriter writer, Object value) throws IOException {
          ClawTokenTitleParams obj = (ClawTokenTitleParams) value;
      // claw_token and title are written with no null check, while _molten_ctx is skipped when
      // null.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, obj.claw_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, obj.title);
      if (obj._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, obj._molten_ctx);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          ClawTokenTitleParams obj = (ClawTokenTitleParams) value;
      // For claw_token "abc", title "" and no _molten_ctx this gives 5 bytes for tag 1 (key,
      // length and three characters), 2 for tag 2 and 0 for tag 255, plus the unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, obj.claw_token)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, obj.title)
        + (obj._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, obj._molten_ctx) : 0)
        + obj.unknownFields().size();
  }

    public TokenTitleParamsAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    // Drops only the unknown fields.
    FuncParamsClawTitleBuilder builder = ((ClawTokenTitleParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
