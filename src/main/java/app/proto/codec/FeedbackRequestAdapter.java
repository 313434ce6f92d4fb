/*
 * Converts FeedbackParams to and from protobuf bytes. decode reads tagged fields into a
 * FuncParamsFeedbackBuilder and then builds the message. encode writes tags 1, 2, 3 and 255,
 * followed by any preserved unknown fields. encodedSize must count exactly the fields encode
 * writes, under the same null checks, or the size Wire expects will not match the bytes written.
 * redact only drops unknown fields.
 */
package app.proto.codec;

import axon.proto.FeedbackParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FeedbackParams. feedback_type and feedback_content are always sized and written;
 * page_token and _molten_ctx only when non-null.
 */
public final class FeedbackRequestAdapter extends ProtoAdapter {
  /**
   * The field encoding and class pass unchanged to ProtoAdapter; the cast lets this raw-typed
   * adapter accept the message class.
   */
  public FeedbackRequestAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, (Class<Object>) cls);
  }

  @Override
  public final int encodedSize(Object obj) {
    FeedbackParams feedbackRequest = (FeedbackParams) obj;
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, feedbackRequest.feedback_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, feedbackRequest.feedback_content);
    String str = feedbackRequest.page_token;
    if (str != null) {
      encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(3, str);
    }
    ByteString byteString = feedbackRequest._molten_ctx;
    if (byteString != null) {
      encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    }
    // Unknown fields count as their stored byte length because encode copies them out byte for
    // byte.
    return feedbackRequest.unknownFields().size() + encodedSizeWithTag;
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncParamsFeedbackBuilder feedbackRequestBuilder = new FuncParamsFeedbackBuilder();
    // The token from beginMessage must be handed back to endMessage after the loop to close this
    // message's scope in the reader.
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        feedbackRequestBuilder.feedbackType = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        feedbackRequestBuilder.feedbackContent = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 3) {
        feedbackRequestBuilder.pageToken = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 255) {
        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
        feedbackRequestBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding
            .rawProtoAdapter().decode(reader));
      } else {
        feedbackRequestBuilder._moltenCtx = ProtoAdapter.BYTES.decode(reader);
      }
    }
    reader.endMessage(beginMessage);
    return feedbackRequestBuilder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FeedbackParams feedbackRequest = (FeedbackParams) obj;
    ProtoAdapter.STRING
        .encodeWithTag(protoWriter, 1, feedbackRequest.feedback_type);
    ProtoAdapter.STRING
        .encodeWithTag(protoWriter, 2, feedbackRequest.feedback_content);
    String str = feedbackRequest.page_token;
    if (str != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, str);
    }
    ByteString byteString = feedbackRequest._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields go last, after all known tags.
    protoWriter.writeBytes(feedbackRequest.unknownFields());
  }

  @Override
  public Object redact(Object value) {
    FuncParamsFeedbackBuilder builder = ((FeedbackParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
