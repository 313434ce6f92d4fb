/*
 * Moves the length-argument message between objects and Wire bytes. decode collects fields into a
 * LengthParamsBuilder, checks len itself once the message ends, and constructs the result
 * directly. encode writes len, then the context when present, then the unknown fields, and
 * encodedSize adds up the same three parts.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncParamsX372b5923c3b2f682;

import okio.ByteString;

/**
 * Wire codec for FuncParamsX372b5923c3b2f682. Field 1 is the required int64 len and field 255 holds optional
 * context bytes.
 */
public final class LengthParamsAdapter extends ProtoAdapter {
  public LengthParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    LengthParamsBuilder builder = new LengthParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      if(tag == 1) {
        // INT64 reads a varint, and a later field 1 replaces an earlier one.
        builder.len = ProtoAdapter.INT64.decode(protoReader);
      }
      else if(tag == 0xFF) {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
      else {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        // Unrecognised tags of any wire type are read with the raw adapter for their encoding, so
        // the reader moves past them correctly.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      }
    }
    protoReader.endMessage(token);
    Long len = builder.len;
    if(len == null) {
      // Zero is a valid len; only an absent field is rejected.
      throw Internal.missingRequiredFields(len, "len");
    }
    return new FuncParamsX372b5923c3b2f682(builder.len, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    FuncParamsX372b5923c3b2f682 params = (FuncParamsX372b5923c3b2f682) value;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, params.len);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 0xFF, moltenCtx);
    }
    protoWriter.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX372b5923c3b2f682 params = (FuncParamsX372b5923c3b2f682) value;
    // For a len of 300, key 8 takes one byte and the varint takes two, giving 3 bytes before the
    // context and unknown fields are added.
    int size = params.unknownFields().size() + ProtoAdapter.INT64.encodedSizeWithTag(1, params.len);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
    }
    return size;
  }

  @Override
  public Object redact(Object value) {
    // redact keeps len and the context and drops only the unknown fields.
    LengthParamsBuilder builder = ((FuncParamsX372b5923c3b2f682) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
