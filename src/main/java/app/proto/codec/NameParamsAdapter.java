/*
 * Serializes FuncParamsXaf9a37b45ad63689 with Wire: a required string name under tag 1, an
 * optional byte context under tag 255, and any unrecognised fields. decode gathers values in a
 * NameParamsBuilder, checks the name itself and calls the message constructor directly. encode
 * writes the name, then the context when present, then the kept unknown fields. encodedSize adds
 * up those same parts in the same order and must stay equal to what encode writes.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaf9a37b45ad63689;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsXaf9a37b45ad63689. Tag 1 name is required and tag 255 is the optional context, held as
 * moltenCtx in the builder.
 */
public final class NameParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    NameParamsBuilder nameParamsBuilder = new NameParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      // The loop only collects values; endMessage and the required check both run after it has
      // seen every field.
      if (tag == -1)
        break;
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Tags other than 1 and 255 are kept so that encode can write them back after the known
          // fields.
          nameParamsBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        }
        nameParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      // A repeated tag 1 leaves only the last string, because each decode replaces the builder's
      // name.
      nameParamsBuilder.name = ProtoAdapter.STRING.decode(protoReader);
    }
    protoReader.endMessage(token);
    String name = nameParamsBuilder.name;
    // When name is null, tag 1 never appeared, and the exception below is thrown instead of a
    // message being built.
    if (name != null)
      return new FuncParamsXaf9a37b45ad63689(nameParamsBuilder.name, nameParamsBuilder.moltenCtx, nameParamsBuilder.buildUnknownFields());
    throw Internal.missingRequiredFields(name, "name");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncParamsXaf9a37b45ad63689 nameParams = (FuncParamsXaf9a37b45ad63689)object;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, nameParams.name);
    ByteString byteString = nameParams._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    protoWriter.writeBytes(nameParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncParamsXaf9a37b45ad63689 nameParams = (FuncParamsXaf9a37b45ad63689)object;
    // Worked size: name "abc" costs 1 key byte + 1 length byte + 3 = 5. A 4-byte context adds 2 +
    // 1 + 4 = 7, because tag 255's key needs two varint bytes.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, nameParams.name);
    ByteString byteString = nameParams._molten_ctx;
    if (byteString != null)
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    return size + nameParams.unknownFields().size();
  }

  public NameParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Redaction removes only the unknown fields; name and context are copied through unchanged.
    NameParamsBuilder builder = ((FuncParamsXaf9a37b45ad63689) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
