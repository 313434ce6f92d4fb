/*
 * Maps between protobuf bytes and FuncParamsX371d3c50fb6c1afc through Wire's ProtoAdapter
 * contract. decode fills a builder and insists on tag 1 once the message ends. It then constructs
 * the value directly from source_id, moltenCtx and the collected unknown fields. encode and
 * encodedSize walk the same three parts in the same order and under the same null test.
 */
package app.proto.codec;

import axon.proto.FuncParamsX371d3c50fb6c1afc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Reads and writes FuncParamsX371d3c50fb6c1afc. Tag 1 is the required source_id and tag 255 the optional
 * _molten_ctx bytes. Any other tag is kept as an unknown field and written back after the known
 * ones.
 */
public final class SourceFuncParamsAdapter extends ProtoAdapter {
  public SourceFuncParamsAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    SourceParamsBuilder builder = new SourceParamsBuilder();
    long token = reader.beginMessage();
    while(true) {
      int tag = reader.nextTag();
      if(tag == -1) {
        break;
      }

      if(tag != 1) {
        // Tag 255 is matched before the unknown-field fallback, and a second occurrence replaces
        // the first.
        if(tag == 0xFF) {
          builder.moltenCtx = BYTES.decode(reader);
        }
        else {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
      }
      else {
        builder.sourceId = STRING.decode(reader);
      }
    }

    reader.endMessage(token);
    // Because the test follows endMessage, tag 1 may appear anywhere. Its absence fails decode
    // with the exception from Internal.missingRequiredFields naming source_id.
    String sourceId = builder.sourceId;
    if(sourceId == null) {
      throw Internal.missingRequiredFields(sourceId, "source_id");
    }

    return new FuncParamsX371d3c50fb6c1afc(builder.sourceId, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsX371d3c50fb6c1afc params = (FuncParamsX371d3c50fb6c1afc)value;
    STRING.encodeWithTag(writer, 1, params.source_id);
    ByteString moltenCtx = params._molten_ctx;
    // The _molten_ctx bytes are optional, so they are written only when present.
    if(moltenCtx != null) {
      BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
    }

    writer.writeBytes(params.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    FuncParamsX371d3c50fb6c1afc params = (FuncParamsX371d3c50fb6c1afc)value;
    int size = STRING.encodedSizeWithTag(1, params.source_id);
    ByteString moltenCtx = params._molten_ctx;
    // With a source_id of "src-9" (5 bytes) and 3 _molten_ctx bytes, the total is (1 + 1 + 5) + (2
    // + 1 + 3) = 13, plus the unknown fields' length.
    int moltenCtxSize = moltenCtx != null ? BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
    return params.unknownFields().size() + (size + moltenCtxSize);
  }

  @Override
  public Object redact(Object value) {
    SourceParamsBuilder builder = ((FuncParamsX371d3c50fb6c1afc) value).newBuilder();
    // Only the unknown fields are cleared before the value is rebuilt.
    builder.clearUnknownFields();
    return builder.build();
  }
}
