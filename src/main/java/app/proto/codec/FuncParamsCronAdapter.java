/*
 * Reads and writes FuncParamsX397b0d4a8d6e9b1a, a message of five strings, an optional bool at tag
 * 6 and optional context bytes at tag 255. decode fills a FuncParamsCronTaskBuilder tag by tag and
 * hands the result to its build method, with no required-field check here. encode emits tags in
 * ascending order followed by any retained unknown fields, and encodedSize sums the same pieces so
 * the two agree.
 */
package app.proto.codec;

import axon.proto.FuncParamsX397b0d4a8d6e9b1a;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsCronAdapter extends ProtoAdapter {
  public FuncParamsCronAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncParamsX397b0d4a8d6e9b1a decode(ProtoReader reader) throws IOException {
    FuncParamsCronTaskBuilder builder = new FuncParamsCronTaskBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag signals the end of this message with -1. A later copy of a tag replaces
    // the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.name = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.cron_expr = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.timezone = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.prompt = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.anyclaw_token = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.run_once = ProtoAdapter.BOOL.decode(reader); break;
        case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // Unlike the callback and title adapters, this one checks no field for presence before
    // building.
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    FuncParamsX397b0d4a8d6e9b1a value = (FuncParamsX397b0d4a8d6e9b1a) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cron_expr);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.timezone);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.claw_token);
    // run_once is written only when set, so an absent flag and an explicit false stay
    // distinguishable on the wire.
    if (value.run_once != null) {
    	ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.run_once);
    }
    if (value._molten_ctx != null) {
    	ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    FuncParamsX397b0d4a8d6e9b1a value = (FuncParamsX397b0d4a8d6e9b1a) o;
    // Each term matches one write in encode. For example, run_once adds 2 bytes when set: a 1-byte
    // key for tag 6 and a 1-byte varint value.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cron_expr)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.timezone)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.claw_token)
        + (value.run_once != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.run_once) : 0)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared. No field value is touched here.
    FuncParamsCronTaskBuilder builder = ((FuncParamsX397b0d4a8d6e9b1a) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
