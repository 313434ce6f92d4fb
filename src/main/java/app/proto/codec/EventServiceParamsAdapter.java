/*
 * Reads and writes EventServiceParams in protobuf wire format with Wire, treating field 1, a
 * MoltenFfiInstanceMsg, as required on decode. decode collects fields into a
 * FuncParamsEventServiceBuilder and constructs EventServiceParams directly once the reader reports
 * the end. encode and encodedSize visit the same fields in the same order and add the retained
 * unknown bytes last, so their results agree. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.EventServiceParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for EventServiceParams: required event service (1) and optional molten context
 * (255).
 */
public final class EventServiceParamsAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncParamsEventServiceBuilder builder = new FuncParamsEventServiceBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            MoltenFfiInstanceMsg eventService = builder.eventService;
            // A message that carried only tag 255 or unknown tags reaches the throw below, which
            // raises the exception built by Internal.missingRequiredFields naming event_service.
            if (eventService != null) {
               return new EventServiceParams(builder.eventService, builder.moltenCtx, builder.buildUnknownFields());
            }

            throw Internal.missingRequiredFields(eventService, "event_service");
         }

         if (tag != 1) {
            // Any tag other than 1 and 255 is stored together with its wire encoding, so it
            // round-trips through encode.
            if (tag != 255) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               Object unknown = encoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, encoding, unknown);
            } else {
               builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
         } else {
            // If tag 1 appears twice, the later message replaces the earlier one.
            builder.eventService = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      EventServiceParams params = (EventServiceParams)value;
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, params.event_service);
      ByteString moltenCtx = params._molten_ctx;
      // Context is emitted only when present, after field 1 and before the unknown bytes, matching
      // the order used by encodedSize.
      if (moltenCtx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
      }

      writer.writeBytes(params.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      EventServiceParams params = (EventServiceParams)value;
      int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, params.event_service);
      ByteString moltenCtx = params._molten_ctx;
      // A 10-byte context adds 13 bytes here: a two-byte key for tag 255, one length byte and the
      // data.
      return size + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + params.unknownFields().size();
   }

   public EventServiceParamsAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       FuncParamsEventServiceBuilder builder = ((EventServiceParams) value).newBuilder();
       // Only unknown fields are removed; the event service and context are kept.
       builder.clearUnknownFields();
       return builder.build();
   }
}
