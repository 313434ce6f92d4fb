/*
 * Reads and writes TemplateListKey: tag 1 is a TemplateSubType enum, tag 2 an int32 category and
 * tag 3 a required is_global flag. decode gathers values into a TemplateListKeyBuilder and then
 * constructs the key directly, checking only is_global. encode and encodedSize skip sub_type and
 * category when they are null but always include is_global. Both also append the unknown fields.
 */
package app.proto.codec;

import axon.proto.TemplateListKey;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class TemplateListKeyAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    TemplateListKeyBuilder builder = new TemplateListKeyBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 3) {
              FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
              // Tags other than 1, 2 and 3 are kept with their wire encoding, so a re-encode
              // carries them along.
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
              builder.isGlobal = ProtoAdapter.BOOL.decode(reader);
            }
          } else {
            builder.category = ProtoAdapter.INT32.decode(reader);
          }
        } else {
          // An enum number that TemplateSubType does not define makes its adapter throw instead of
          // returning a value. The catch keeps that number under tag 1 as a varint unknown field
          // and leaves subType null, so re-encoding writes the number back through unknownFields.
          try {
            builder.subType = TemplateSubType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Keep unrecognized enum values as unknown varint fields
            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
          }
        }
      } else {
        reader.endMessage(beginMessage);
        // is_global is the only field checked. sub_type and category may stay null. A message
        // without tag 3 throws with "is_global" named, even if the other fields were read.
        Boolean isGlobal = builder.isGlobal;
        if (isGlobal != null) {
          return new TemplateListKey(builder.subType, builder.category, builder.isGlobal, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(isGlobal, "is_global");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    TemplateListKey templateListKey = (TemplateListKey) obj;
    TemplateSubType templateSubType = templateListKey.sub_type;
    if (templateSubType != null) {
      TemplateSubType.ADAPTER.encodeWithTag(protoWriter, 1, templateSubType);
    }
    Integer category = templateListKey.category;
    if (category != null) {
      ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, category);
    }
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, templateListKey.is_global);
    protoWriter.writeBytes(templateListKey.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    TemplateListKey templateListKey = (TemplateListKey) obj;
    TemplateSubType templateSubType = templateListKey.sub_type;
    int categorySize = 0;
    // For example, with sub_type absent, category 5 and is_global true, the size is 0 + (1 key + 1
    // varint) + (1 + 1) = 4 bytes plus any unknown bytes.
    int encodedSizeWithTag = templateSubType != null ? TemplateSubType.ADAPTER.encodedSizeWithTag(1, templateSubType) : 0;
    Integer category = templateListKey.category;
    if (category != null) {
      categorySize = ProtoAdapter.INT32.encodedSizeWithTag(2, category);
    }
    return encodedSizeWithTag + categorySize + ProtoAdapter.BOOL.encodedSizeWithTag(3, templateListKey.is_global) + templateListKey.unknownFields().size();
  }

  public TemplateListKeyAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Redaction removes only the unknown fields, including any unrecognized enum values stashed
    // there by decode.
    TemplateListKeyBuilder builder = ((TemplateListKey) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
