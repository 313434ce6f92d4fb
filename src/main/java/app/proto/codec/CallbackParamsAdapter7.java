/*
 * Protobuf adapter for FuncParamsXce18afcc3128c4fc, typed only as Object, so each method casts its
 * argument. It uses the same layout as CallbackParamsAdapter4: the required callback message at
 * tag 1, the optional moltenCtx bytes at tag 255, and unknown fields carried through both ways.
 */
package app.proto.codec;

import axon.proto.FuncParamsXce18afcc3128c4fc;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackParamsAdapter7 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CallbackOnlyParamsBuilder builder = new CallbackOnlyParamsBuilder();
        long token = reader.beginMessage();
        // Tags are read until nextTag gives -1. endMessage then closes this nested read so the
        // reader can go on with any enclosing message.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.callback = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag != 255) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
        reader.endMessage(token);
        MoltenFfiInstanceMsg instance = builder.callback;
        // A message without tag 1 fails here with Wire's missing-required-fields error rather than
        // producing an instance with a null callback.
        if (instance != null) {
            return new FuncParamsXce18afcc3128c4fc(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(instance, "callback");
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsXce18afcc3128c4fc instance = (FuncParamsXce18afcc3128c4fc) value;
        // The callback is always written, as the required field. The context is written only when
        // present, so a null context adds no bytes.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, instance.callback);
        ByteString byteString = instance._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(instance.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsXce18afcc3128c4fc instance = (FuncParamsXce18afcc3128c4fc) value;
        // This must equal what encode writes: the tagged callback, the context field only when it
        // is non-null, and the raw unknown-field bytes. With no context and no unknown fields, it
        // is just the callback's tagged size.
        return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, instance.callback) +
               (instance._molten_ctx != null ?
                       ProtoAdapter.BYTES.encodedSizeWithTag(255, instance._molten_ctx) :
                       0) +
               instance.unknownFields().size();
    }

    public CallbackParamsAdapter7(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Redaction only clears unknown fields. The callback and moltenCtx go into the new
          // instance as they are.
          CallbackOnlyParamsBuilder2 builder = ((FuncParamsXce18afcc3128c4fc) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
