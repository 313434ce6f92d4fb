/*
 * Converts the poll response message between protobuf bytes and its object form: six strings at
 * tags 1 to 3 and 5 to 7, a nested user_info message at tag 4, and unknown tags kept raw. decode
 * routes each tag through a switch into a builder. encode writes tags 1 to 7 in order and then the
 * unknown bytes, and encodedSize sums the same seven terms plus the unknown length.
 */
package app.proto.codec;

import axon.proto.FeishuUserInfo;
import axon.proto.PollFeishuAppResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PollFeishuAppResponseAdapter extends ProtoAdapter {
  public PollFeishuAppResponseAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    PollFeishuAppResponseBuilder builder = new PollFeishuAppResponseBuilder();
    long token = reader.beginMessage();
    while(true) {
      int tag = reader.nextTag();
      if(tag == -1) {
        break;
      }

      // No presence check follows the loop, so decode never rejects a message for a missing tag;
      // builder.build() decides what absent fields become.
      switch(tag) {
      case 1: {
        builder.status = STRING.decode(reader);
        break;
      }
      case 2: {
        builder.clientId = STRING.decode(reader);
        break;
      }
      case 3: {
        builder.clientSecret = STRING.decode(reader);
        break;
      }
      case 4: {
        // A second tag 4 replaces the earlier user_info message rather than merging into it.
        builder.userInfo = FeishuUserInfo.ADAPTER.decode(reader);
        break;
      }
      case 5: {
        builder.error = STRING.decode(reader);
        break;
      }
      case 6: {
        builder.connectionId = STRING.decode(reader);
        break;
      }
      case 7: {
        builder.displayName = STRING.decode(reader);
        break;
      }
      default: {
        FieldEncoding encoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        break;
      }
      }
    }

    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    PollFeishuAppResponse response = (PollFeishuAppResponse)value;
    ProtoAdapter<String> stringAdapter = STRING;
    stringAdapter.encodeWithTag(writer, 1, response.status);
    stringAdapter.encodeWithTag(writer, 2, response.client_id);
    stringAdapter.encodeWithTag(writer, 3, response.client_secret);
    // Only user_info has an explicit null test, and encodedSize uses the same test so the two
    // agree.
    if(response.user_info != null) {
      FeishuUserInfo.ADAPTER.encodeWithTag(writer, 4, response.user_info);
    }

    stringAdapter.encodeWithTag(writer, 5, response.error);
    stringAdapter.encodeWithTag(writer, 6, response.connection_id);
    stringAdapter.encodeWithTag(writer, 7, response.display_name);
    writer.writeBytes(response.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    PollFeishuAppResponse response = (PollFeishuAppResponse)value;
    ProtoAdapter<String> stringAdapter = STRING;
    // Each string term is key byte + length byte + UTF-8 bytes; for example, a 20-character ASCII
    // client_id costs 1 + 1 + 20 = 22.
    int size = stringAdapter.encodedSizeWithTag(1, response.status) + stringAdapter.encodedSizeWithTag(2, response.client_id) + stringAdapter.encodedSizeWithTag(3, response.client_secret) + (response.user_info != null ? FeishuUserInfo.ADAPTER.encodedSizeWithTag(4, response.user_info) : 0) + stringAdapter.encodedSizeWithTag(5, response.error) + stringAdapter.encodedSizeWithTag(6, response.connection_id) + stringAdapter.encodedSizeWithTag(7, response.display_name);
    return response.unknownFields().size() + size;
  }

  @Override
  public Object redact(Object value) {
    PollFeishuAppResponseBuilder builder = ((PollFeishuAppResponse) value).newBuilder();
    // Unknown fields are the only thing cleared; the fields at tags 1 to 7 are not touched here.
    builder.clearUnknownFields();
    return builder.build();
  }
}
