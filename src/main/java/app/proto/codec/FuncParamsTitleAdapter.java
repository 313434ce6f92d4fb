/*
 * Converts FuncParamsX27a5388f8bbedf5f, whose one required field is a title string at tag 1, plus
 * optional context bytes at tag 255. decode collects fields in a FuncParamsTitleBuilder, then
 * checks the title and calls the constructor itself. encode and encodedSize write and measure the
 * title, the context and the unknown fields in that order.
 */
package app.proto.codec;

import axon.proto.FuncParamsX27a5388f8bbedf5f;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsTitleAdapter extends ProtoAdapter {
  public FuncParamsTitleAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncParamsX27a5388f8bbedf5f decode(ProtoReader reader) throws IOException {
    FuncParamsTitleBuilder builder = new FuncParamsTitleBuilder();
    long token = reader.beginMessage();
    // Reads until nextTag returns -1. A duplicated title keeps only its last occurrence.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.title = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // An empty title on the wire still counts as present. Only a message with no tag 1 at all
    // fails here.
    if (builder.title == null) {
      throw Internal.missingRequiredFields(builder.title, "title");
    }
    // The constructor is called directly with the builder's fields, after the check has made title
    // non-null.
    return new FuncParamsX27a5388f8bbedf5f(builder.title, builder._molten_ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    FuncParamsX27a5388f8bbedf5f value = (FuncParamsX27a5388f8bbedf5f) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
    if (value._molten_ctx != null) {
    	ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    FuncParamsX27a5388f8bbedf5f value = (FuncParamsX27a5388f8bbedf5f) o;
    // For a 5-byte title with no context and no unknown fields this gives 7: one key byte, one
    // length byte and five bytes of content.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    FuncParamsTitleBuilder builder = ((FuncParamsX27a5388f8bbedf5f) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
