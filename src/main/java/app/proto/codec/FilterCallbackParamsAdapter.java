/*
 * Wire adapter for FilterCallbackParams. decode reads a FilterType enum at tag 1, a nested
 * MoltenFfiInstanceMsg at tag 2 and optional context bytes at tag 255 into a
 * FilterCallbackParamsBuilder, then builds the message. encode and encodedSize cover the same
 * tags, and encodedSize adds the exact length of the preserved unknown fields. redact returns a
 * copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FilterType;
import axon.proto.FilterCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FilterCallbackParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final FilterCallbackParamsBuilder builder = new FilterCallbackParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
          } else {
            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          }
        } else {
          // The nested message is decoded by its own adapter, which reads a length-delimited
          // sub-message.
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
        }
      } else {
        try {
          builder.filterType = FilterType.ADAPTER.decode(reader);
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // An enum number that has no FilterType constant does not stop decoding. The number is
          // kept as a varint unknown field under tag 1, so encode writes it back, and filterType
          // is left as it was. For example, a value of 9 with no matching constant is preserved as
          // tag 1, varint 9.
          builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    FilterCallbackParams funcParams = (FilterCallbackParams) obj;
    // filter_type and callback are written without null checks. Only the tag-255 context is
    // optional on output.
    FilterType.ADAPTER.encodeWithTag(writer, 1, funcParams.filter_type);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, funcParams.callback);
    ByteString byteString = funcParams._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(funcParams.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    FilterCallbackParams funcParams = (FilterCallbackParams) obj;
    // The sum matches encode field by field. The nested callback's size includes its own length
    // prefix, as encodedSizeWithTag adds it for length-delimited fields.
    int encodedSizeWithTag = FilterType.ADAPTER.encodedSizeWithTag(1, funcParams.filter_type) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParams.callback);
    ByteString byteString = funcParams._molten_ctx;
    return funcParams.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag;
  }

  public FilterCallbackParamsAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are removed. The filter type, callback and context pass into the
    // rebuilt message unchanged.
    FilterCallbackParamsBuilder builder = ((FilterCallbackParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
