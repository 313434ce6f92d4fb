/*
 * Maps TemplateCategoryText to and from protobuf bytes, with the key at tag 1, the text at tag 2
 * and an optional category at tag 3. decode gathers tags into a TemplateCategoryTextBuilder and
 * returns its build(), while encode and encodedSize both treat a null category as absent. Tags
 * outside 1 to 3 are held as unknown fields and written back after the known ones; redact strips
 * them.
 */
package app.proto.codec;

import axon.proto.TemplateCategoryText;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateCategoryTextAdapter extends ProtoAdapter {
  public TemplateCategoryTextAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    TemplateCategoryTextBuilder templateCategoryTextBuilder = new TemplateCategoryTextBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 3) {
              // Unrecognised tags are decoded with the adapter for their own wire type and stored
              // raw, which keeps fields from a newer schema intact.
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              templateCategoryTextBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              templateCategoryTextBuilder.category = ProtoAdapter.STRING.decode(protoReader);
            }
          } else {
            templateCategoryTextBuilder.text = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          templateCategoryTextBuilder.key = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return templateCategoryTextBuilder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    TemplateCategoryText templateCategoryText = (TemplateCategoryText) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, templateCategoryText.key);
    protoAdapter.encodeWithTag(protoWriter, 2, templateCategoryText.text);
    String str = templateCategoryText.category;
    // Category is checked for null both here and in encodedSize; if only one of them checked it,
    // the declared size would not match the bytes written.
    if (str != null) {
      protoAdapter.encodeWithTag(protoWriter, 3, str);
    }
    protoWriter.writeBytes(templateCategoryText.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    TemplateCategoryText templateCategoryText = (TemplateCategoryText) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    String str = templateCategoryText.category;
    // With key "k", text "hi", no category and no unknown fields, the size is (1+1+1) + (1+1+2) =
    // 7 bytes.
    return templateCategoryText.unknownFields().size() + protoAdapter.encodedSizeWithTag(2, templateCategoryText.text) + (str != null ? protoAdapter.encodedSizeWithTag(3, str) : 0) + protoAdapter.encodedSizeWithTag(1, templateCategoryText.key);
  }

  @Override
  public Object redact(Object value) {
    TemplateCategoryTextBuilder builder = ((TemplateCategoryText) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
