/*
 * Converts FuncParamsX991eb75e37969c83 to and from protobuf wire bytes, with field 1 holding the
 * required listener message and field 255 an optional molten context. Decode fills a
 * ListenerParamsBuilder3 and, at the end of input, checks the listener and constructs the message
 * itself rather than calling build. Encode writes field 1, then field 255 when set, then the
 * retained unknown bytes, and encodedSize sums the same three parts.
 */
package app.proto.codec;

import axon.proto.FuncParamsX991eb75e37969c83;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ListenerParamsAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ListenerParamsBuilder3 listenerParamsBuilder3 = new ListenerParamsBuilder3();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // endMessage runs before the required-field check, so a missing listener is
                // reported only after the whole message has been consumed.
                protoReader.endMessage(beginMessage);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = listenerParamsBuilder3.listener;
                if (moltenFfiInstanceMsg != null) {
                    return new FuncParamsX991eb75e37969c83(listenerParamsBuilder3.listener, listenerParamsBuilder3.moltenCtx, listenerParamsBuilder3.buildUnknownFields());
                }
                // A message without tag 1, including an empty one, ends here with an exception
                // naming listener.
                throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "listener");
            } else if (nextTag == 1) {
                // If tag 1 appears more than once, the last decoded listener wins.
                listenerParamsBuilder3.listener = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                // Any tag other than 1 and 255 is kept as an unknown field, decoded by the raw
                // adapter for its wire type.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                listenerParamsBuilder3.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                listenerParamsBuilder3.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX991eb75e37969c83 funcParamsX991eb75e37969c83 = (FuncParamsX991eb75e37969c83) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX991eb75e37969c83.listener);
        if (funcParamsX991eb75e37969c83._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsX991eb75e37969c83._molten_ctx);
        }
        protoWriter.writeBytes(funcParamsX991eb75e37969c83.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX991eb75e37969c83 funcParamsX991eb75e37969c83 = (FuncParamsX991eb75e37969c83) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, funcParamsX991eb75e37969c83.listener);
        return funcParamsX991eb75e37969c83.unknownFields().size() + encodedSizeWithTag + (funcParamsX991eb75e37969c83._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsX991eb75e37969c83._molten_ctx) : 0);
    }

    public ListenerParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          ListenerParamsBuilder3 builder = ((FuncParamsX991eb75e37969c83) value).newBuilder();
          // Redact removes only the unknown fields; the listener and molten context are kept as
          // they are.
          builder.clearUnknownFields();
          return builder.build();
    }
}
