/*
 * Translates the file-argument message between objects and Wire bytes. decode reads tags until
 * nextTag returns -1, then passes the token from beginMessage to endMessage. The check for file
 * runs here in decode rather than through FileParamsBuilder.build(), and constructs the message
 * directly.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncParamsX21b9ef75deec02da;

import okio.ByteString;

/**
 * Wire codec for FuncParamsX21b9ef75deec02da. Field 1 is the required file string and field 255 holds optional
 * context bytes.
 */
public final class FileParamsAdapter extends ProtoAdapter {
  public FileParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FileParamsBuilder builder = new FileParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      if(tag == 1) {
        // A repeated field 1 keeps only the last string.
        builder.file = ProtoAdapter.STRING.decode(protoReader);
      }
      else if(tag == 0xFF) {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
      else {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      }
    }
    protoReader.endMessage(token);
    String file = builder.file;
    // A message holding only field 255 or unknown fields fails here, after the whole message has
    // been read.
    if(file == null) {
      throw Internal.missingRequiredFields(file, "file");
    }
    return new FuncParamsX21b9ef75deec02da(builder.file, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    FuncParamsX21b9ef75deec02da params = (FuncParamsX21b9ef75deec02da) value;
    // The key (1 << 3) | 2 = 10 fits in one byte, so a 5-character ASCII path costs 1 + 1 + 5 = 7
    // bytes; the length counts UTF-8 bytes, so non-ASCII characters weigh more.
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.file);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 0xFF, moltenCtx);
    }
    // Unknown fields are appended after the known ones, so their original position in the input is
    // not kept.
    protoWriter.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX21b9ef75deec02da params = (FuncParamsX21b9ef75deec02da) value;
    int size = params.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, params.file);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
    }
    return size;
  }

  @Override
  public Object redact(Object value) {
    FileParamsBuilder builder = ((FuncParamsX21b9ef75deec02da) value).newBuilder();
    // The redacted copy keeps file and the context; build() repeats the file check.
    builder.clearUnknownFields();
    return builder.build();
  }
}
