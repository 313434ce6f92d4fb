/*
 * Converts ObserverSubscribeParams to and from protobuf bytes. decode fills an
 * ObserverRequestBuilder from tags 1 to 5 and 255, and keeps any other tag as an unknown field.
 * encode writes the known fields in tag order and then the unknown bytes. Three fields are
 * optional on output: the enum on tag 2, the int32 on tag 3 and the bytes on tag 255. Each is
 * skipped when null, and encodedSize applies the same three checks so sizes and bytes agree.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ObserverSubscribeParams;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for ObserverSubscribeParams: id, optional enum and int32, bool, nested callback and field
 * 255.
 */
public final class ObserverSubscribeAdapter extends ProtoAdapter<ObserverSubscribeParams> {
  public ObserverSubscribeAdapter(FieldEncoding fieldEncoding, Class<ObserverSubscribeParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public ObserverSubscribeParams decode(ProtoReader reader) throws IOException {
    ObserverRequestBuilder builder = new ObserverRequestBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1 at the end of this message. Later occurrences of a tag
    // replace earlier ones.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.observerId = ProtoAdapter.STRING.decode(reader); break;
        case 2: {
          try {
            builder.subType = TemplateSubType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Unrecognized enum values are kept as unknown varint fields.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        // INT32 is written as a plain varint, so a negative category is sign-extended. For
        // example, -1 takes 10 bytes of value plus 1 byte of key.
        case 3: builder.category = ProtoAdapter.INT32.decode(reader); break;
        case 4: builder.isGlobal = ProtoAdapter.BOOL.decode(reader); break;
        case 5: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Any other tag is decoded by the raw adapter for its wire type and stored, so encode can
        // write it back through unknownFields.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ObserverSubscribeParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.observer_id);
    // The null checks on sub_type and category must stay in step with encodedSize. Otherwise an
    // enclosing message's length prefix will be wrong.
    if (value.sub_type != null) TemplateSubType.ADAPTER.encodeWithTag(writer, 2, value.sub_type);
    if (value.category != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.category);
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_global);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 5, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ObserverSubscribeParams value) {
    // Example: observer id "o1" (1 + 1 + 2 = 4 bytes) plus category 3 (1 + 1 = 2 bytes) gives 6
    // bytes, before the other fields and the unknown bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.observer_id)
      + (value.sub_type != null ? TemplateSubType.ADAPTER.encodedSizeWithTag(2, value.sub_type) : 0)
      + (value.category != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.category) : 0)
      + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_global)
      + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(5, value.callback)
      + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
      + value.unknownFields().size();
  }

  @Override
  public ObserverSubscribeParams redact(ObserverSubscribeParams value) {
    // Only unknown fields are dropped. The known fields and the nested callback go to build as
    // they are on the builder from newBuilder.
    ObserverRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
