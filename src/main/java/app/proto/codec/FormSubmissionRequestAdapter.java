/*
 * Converts a FormSubmissionRequest to and from the wire format: a required string form_id at tag 1
 * and a map from string to FormFieldValue at tag 2. decode gathers fields into a
 * FormSubmissionRequestBuilder and rejects a message that lacks form_id. encode and encodedSize
 * cover the same two tags plus the retained unknown bytes, and redact drops only the unknown
 * bytes.
 */
package app.proto.codec;

import axon.proto.FormFieldValue;
import axon.proto.FormSubmissionRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

public final class FormSubmissionRequestAdapter extends ProtoAdapter {
    /**
     * One map adapter, built per instance, handles both reading and writing tag 2, so the key and
     * value codecs on the two paths always match.
     */
    public final ProtoAdapter valuesAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, FormFieldValue.ADAPTER);

    public FormSubmissionRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FormSubmissionRequest.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FormSubmissionRequest formSubmissionRequest = (FormSubmissionRequest) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, formSubmissionRequest.form_id);
        this.valuesAdapter.encodeWithTag(protoWriter, 2, formSubmissionRequest.values);
        protoWriter.writeBytes(formSubmissionRequest.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FormSubmissionRequestBuilder formSubmissionRequestBuilder = new FormSubmissionRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                String str = formSubmissionRequestBuilder.formId;
                // form_id is required. A message that never carried tag 1 ends in an exception
                // naming form_id rather than a half-built request, while values may be left empty.
                if (str != null) {
                    return new FormSubmissionRequest(formSubmissionRequestBuilder.formId, formSubmissionRequestBuilder.values, formSubmissionRequestBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "form_id");
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier value, so the last form_id wins.
                formSubmissionRequestBuilder.formId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                formSubmissionRequestBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Tag 2 may appear many times. Each occurrence is decoded by the map adapter and
                // merged with putAll, so a key seen twice keeps its later value.
                formSubmissionRequestBuilder.values.putAll((Map) this.valuesAdapter.decode(protoReader));
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        FormSubmissionRequest formSubmissionRequest = (FormSubmissionRequest) obj;
        // The map adapter sizes every entry with its own tag-2 key, as encode writes it, so this
        // sum equals the bytes produced.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, formSubmissionRequest.form_id) + this.valuesAdapter.encodedSizeWithTag(2, formSubmissionRequest.values) + formSubmissionRequest.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FormSubmissionRequestBuilder builder = ((FormSubmissionRequest) value).newBuilder();
          // Known fields, including the values map, are kept as they are, and only unknown bytes
          // are cleared.
          builder.clearUnknownFields();
          return builder.build();
    }
}
