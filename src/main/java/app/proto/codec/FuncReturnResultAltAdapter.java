/*
 * Encodes and decodes FuncResultX4823250bb3cdb839, pairing an optional ListConnectionsFuncReturn
 * at tag 1 with an optional FuncErrorX0bf8b5c665c57f35 at tag 2 and optional context bytes at tag
 * 255. decode gathers values in a FuncResultSuccessBuilder and hands them to the result
 * constructor without any required-field check. encode and encodedSize mirror each other field by
 * field, and redact strips unknown fields by rebuilding.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX4823250bb3cdb839;
import axon.proto.ListConnectionsFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnResultAltAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncResultSuccessBuilder builder = new FuncResultSuccessBuilder();
        // The token from beginMessage is handed back to endMessage when nextTag reports -1, so the
        // reader resumes after this message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Unrecognised tags are decoded raw with their own encoding and
                            // retained, so they survive a decode and re-encode.
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        }
                    } else {
                        builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader);
                    }
                } else {
                    // A repeated tag 1 or 2 replaces the earlier nested message rather than adding
                    // to it.
                    builder.ret = ListConnectionsFuncReturn.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                // Both ret and err may be null here, or both present; the constructor receives
                // them as decoded.
                return new FuncResultX4823250bb3cdb839(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncResultX4823250bb3cdb839 funcResult = (FuncResultX4823250bb3cdb839) obj;
        ListConnectionsFuncReturn ret = funcResult.ret;
        // ret, err and the context are each skipped when null, so encode writes only what is set,
        // in tag order 1, 2, 255, followed by unknown fields.
        if (ret != null) {
            ListConnectionsFuncReturn.ADAPTER.encodeWithTag(writer, 1, ret);
        }
        FuncErrorX0bf8b5c665c57f35 err = funcResult.err;
        if (err != null) {
            FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, err);
        }
        ByteString byteString = funcResult._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(funcResult.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncResultX4823250bb3cdb839 funcResult = (FuncResultX4823250bb3cdb839) obj;
        ListConnectionsFuncReturn ret = funcResult.ret;
        int encodedSizeWithTag = ret != null ? ListConnectionsFuncReturn.ADAPTER.encodedSizeWithTag(1, ret) : 0;
        FuncErrorX0bf8b5c665c57f35 err = funcResult.err;
        int encodedSizeWithTag2 = encodedSizeWithTag + (err != null ? FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, err) : 0);
        ByteString byteString = funcResult._molten_ctx;
        // Example: a 3-byte context adds 6 bytes (2 for the tag-255 key, 1 for the length, 3 of
        // data); unknown fields add their raw byte length.
        return funcResult.unknownFields().size() + encodedSizeWithTag2 + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public FuncReturnResultAltAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncResultSuccessBuilder builder = ((FuncResultX4823250bb3cdb839) value).newBuilder();
          // Only unknown fields are removed; the decoded ret, err and context remain.
          builder.clearUnknownFields();
          return builder.build();
    }
}
