/*
 * Converts HTTP-request function parameters between wire bytes and FuncParamsXee1faea48ea2db62
 * values. An HttpRequest sits at tag 1 and a MoltenFfiInstanceMsg callback at tag 2, each handled
 * by its own adapter. decode loops over tags into an HttpRequestParamsBuilder, keeps unknown tags
 * and builds the result. encode and encodedSize walk the same fields in the same order, ending
 * with the raw unknown bytes. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXee1faea48ea2db62;
import axon.proto.HttpRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for the HTTP request function parameters. */
public final class HttpRequestParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    HttpRequestParamsBuilder builder = new HttpRequestParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int fieldNum = reader.nextTag();
      if (fieldNum == -1) { break; }
      switch (fieldNum) {
        case 1: {
          // request: HTTPRequest msg
          builder.request = HttpRequest.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          // callback: callback MoltenFFIInstance msg
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          // _molten_ctx: bytes
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          // Unknown tags are decoded raw and stored on the builder so they survive a decode and
          // re-encode round trip.
          int tag = fieldNum;
          FieldEncoding encoding = reader.peekFieldEncoding();
          ProtoAdapter rawAdapter = encoding.rawProtoAdapter();
          Object value = rawAdapter.decode(reader);
          builder.addUnknownField(tag, encoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsXee1faea48ea2db62 proto = (FuncParamsXee1faea48ea2db62) value;
    HttpRequest.ADAPTER.encodeWithTag(writer, 1, proto.request);
    // request and callback are handed to their adapters without a null check; only the context
    // bytes at tag 255 are optional here.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, proto.callback);
    if (proto._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, proto._molten_ctx);
    }
    writer.writeBytes(proto.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsXee1faea48ea2db62 proto = (FuncParamsXee1faea48ea2db62) value;
    int size = 0;
    // For nested messages encodedSizeWithTag counts the key, the length prefix and the body, so
    // this total stays in step with encode only if both list the same fields.
    size += HttpRequest.ADAPTER.encodedSizeWithTag(1, proto.request);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, proto.callback);
    if (proto._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, proto._molten_ctx);
    }
    size += proto.unknownFields().size();
    return size;
  }

  public HttpRequestParamsAdapter(FieldEncoding fieldEncoding, Class messageType) {
    super(fieldEncoding, messageType);
  }

  @Override
  public Object redact(Object value) {
    HttpRequestParamsBuilder builder = ((FuncParamsXee1faea48ea2db62) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
