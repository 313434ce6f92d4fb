/*
 * Wire codec for a message whose only known field is the context bytes at tag 255. decode has no
 * missing-field check, so empty input yields a message with a null context and no unknown fields.
 * encode and encodedSize both skip field 255 when the context is null, which keeps the two in
 * step.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.MoltenContextExtra;

import okio.ByteString;

public final class MoltenContextExtraAdapter extends ProtoAdapter {
  public MoltenContextExtraAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    MoltenContextExtraBuilder builder = new MoltenContextExtraBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      if(tag == 0xFF) {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
      else {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      }
    }
    protoReader.endMessage(token);
    // This constructs the message directly instead of calling MoltenContextExtraBuilder.build(),
    // which makes the same constructor call.
    return new MoltenContextExtra(builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    MoltenContextExtra extra = (MoltenContextExtra) value;
    ByteString moltenCtx = extra._molten_ctx;
    if(moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 0xFF, moltenCtx);
    }
    protoWriter.writeBytes(extra.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    MoltenContextExtra extra = (MoltenContextExtra) value;
    ByteString moltenCtx = extra._molten_ctx;
    // With no context and no unknown fields the size is 0, which matches encode writing nothing.
    return extra.unknownFields().size() + (moltenCtx == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx));
  }

  @Override
  public Object redact(Object value) {
    MoltenContextExtraBuilder builder = ((MoltenContextExtra) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
