package codec;

import app.proto.codec.FuncReturnConnectionsBuilder;

import axon.proto.ListConnectionsFuncReturn;
import axon.proto.ListConnectionsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link ListConnectionsFuncReturn}: ret at tag 1, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class ListConnectionsFuncReturnAdapter extends ProtoAdapter<ListConnectionsFuncReturn> {
  public ListConnectionsFuncReturnAdapter(FieldEncoding fieldEncoding, Class<ListConnectionsFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ListConnectionsFuncReturn value) {
    int size = value.unknownFields().size();
    size += ListConnectionsResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ListConnectionsFuncReturn value) throws IOException {
    ListConnectionsResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ListConnectionsFuncReturn decode(ProtoReader reader) throws IOException {
    FuncReturnConnectionsBuilder builder = new FuncReturnConnectionsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.connectionsResponse = ListConnectionsResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public ListConnectionsFuncReturn redact(ListConnectionsFuncReturn value) {
    FuncReturnConnectionsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
