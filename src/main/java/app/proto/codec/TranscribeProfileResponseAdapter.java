/*
 * Converts TranscribeProfileResponse messages to and from protobuf bytes: a result string on tag 1
 * and a content type string on tag 2. encodedSize adds up exactly what encode writes, including
 * the preserved unknown fields, and decode reads tags until the end marker into a
 * TranscribeProfileResponseBuilder. redact rebuilds the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.TranscribeProfileResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TranscribeProfileResponseAdapter extends ProtoAdapter<TranscribeProfileResponse> {
    public TranscribeProfileResponseAdapter(FieldEncoding fieldEncoding, Class<TranscribeProfileResponse> cls) {
        super(fieldEncoding, (Class<?>) cls);
    }

    @Override
    public int encodedSize(TranscribeProfileResponse transcribeProfileResponse) {
        // A null string contributes nothing; a 5-character ASCII result adds 1 key byte + 1 length
        // byte + 5 = 7 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, transcribeProfileResponse.result) + ProtoAdapter.STRING.encodedSizeWithTag(2, transcribeProfileResponse.content_type) + transcribeProfileResponse.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, TranscribeProfileResponse transcribeProfileResponse) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, transcribeProfileResponse.result);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, transcribeProfileResponse.content_type);
        protoWriter.writeBytes(transcribeProfileResponse.unknownFields());
    }

    @Override
    public TranscribeProfileResponse decode(ProtoReader protoReader) throws IOException {
        TranscribeProfileResponseBuilder transcribeProfileResponseBuilder = new TranscribeProfileResponseBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // Tag 1 fills result, tag 2 fills contentType, and a repeated tag replaces the
                // earlier value.
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Other tags are read with the raw adapter for their wire encoding and
                        // kept for re-encoding.
                        transcribeProfileResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        transcribeProfileResponseBuilder.contentType = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    transcribeProfileResponseBuilder.result = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // endMessage closes the span from beginMessage before the builder produces the
                // message.
                protoReader.endMessage(beginMessage);
                return transcribeProfileResponseBuilder.build();
            }
        }
    }

    @Override
    public TranscribeProfileResponse redact(TranscribeProfileResponse value) {
          TranscribeProfileResponseBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
