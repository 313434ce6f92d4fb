/*
 * Encodes and decodes FuncParamsXd37ba0fc558fb19c messages: an invitation code string on tag 1, a
 * callback message on tag 2 and optional context bytes on tag 255. encodedSize and encode follow
 * the same rules, skipping tag 255 when the context is null and appending unknown fields, so the
 * size matches the bytes written. decode fills an InvitationBuilder tag by tag and builds it at
 * the end of input; redact returns a copy with the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd37ba0fc558fb19c;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class InvitationCodeParamsAdapter extends ProtoAdapter<FuncParamsXd37ba0fc558fb19c> {
    public InvitationCodeParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsXd37ba0fc558fb19c> cls) {
        super(fieldEncoding, (Class<?>) cls);
    }

    @Override
    public int encodedSize(FuncParamsXd37ba0fc558fb19c params) {
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, params.invitation_code) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
        ByteString byteString = params._molten_ctx;
        // Unknown fields are counted by their stored byte length because encode writes those bytes
        // back verbatim.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, FuncParamsXd37ba0fc558fb19c params) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.invitation_code);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, params.callback);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override
    public FuncParamsXd37ba0fc558fb19c decode(ProtoReader protoReader) throws IOException {
        InvitationBuilder invitationBuilder = new InvitationBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 signals the end of the message; any other tag is routed below, and a repeated tag
            // overwrites the value read earlier.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // Unrecognised tags are decoded with the raw adapter for their wire
                            // type and kept so they survive re-encoding.
                            invitationBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            invitationBuilder.context = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        invitationBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    }
                } else {
                    invitationBuilder.invitationCode = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // endMessage closes the span opened by beginMessage before the builder checks and
                // assembles the result.
                protoReader.endMessage(beginMessage);
                return invitationBuilder.build();
            }
        }
    }

    @Override
    public FuncParamsXd37ba0fc558fb19c redact(FuncParamsXd37ba0fc558fb19c value) {
          InvitationBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
