/*
 * Reads and writes FuncParamsX26627722c74e1d9e for Wire: a required NoteRecoveryTaskInfo under tag
 * 1 and optional context bytes under tag 255. decode fills a FuncParamsTaskInfoBuilder, checks
 * that the task info arrived and constructs the value directly at the end of the message. encode
 * and encodedSize cover task info, context when set and the retained unknown bytes, in that order,
 * so their results agree.
 */
package app.proto.codec;

import axon.proto.FuncParamsX26627722c74e1d9e;
import axon.proto.NoteRecoveryTaskInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TaskInfoParamsAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncParamsTaskInfoBuilder builder = new FuncParamsTaskInfoBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            NoteRecoveryTaskInfo taskInfo = builder.taskInfo;
            // A message holding only tag 255 or unknown tags reaches the throw below, which raises
            // the exception from Internal.missingRequiredFields naming task_info.
            if (taskInfo != null) {
               return new FuncParamsX26627722c74e1d9e(builder.taskInfo, builder.moltenCtx, builder.buildUnknownFields());
            }

            throw Internal.missingRequiredFields(taskInfo, "task_info");
         }

         if (tag != 1) {
            if (tag != 255) {
               // Unknown tags are stored with their wire encoding so they round-trip through
               // encode.
               FieldEncoding encoding = reader.peekFieldEncoding();
               Object unknown = encoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, encoding, unknown);
            } else {
               builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
         } else {
            // A repeated tag 1 replaces the earlier task info rather than merging with it.
            builder.taskInfo = NoteRecoveryTaskInfo.ADAPTER.decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncParamsX26627722c74e1d9e params = (FuncParamsX26627722c74e1d9e)value;
      NoteRecoveryTaskInfo.ADAPTER.encodeWithTag(writer, 1, params.task_info);
      ByteString moltenCtx = params._molten_ctx;
      // Context is written only when present; 10 bytes of it cost 13 on the wire: a two-byte key,
      // one length byte and the data.
      if (moltenCtx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
      }

      writer.writeBytes(params.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncParamsX26627722c74e1d9e params = (FuncParamsX26627722c74e1d9e)value;
      int size = NoteRecoveryTaskInfo.ADAPTER.encodedSizeWithTag(1, params.task_info);
      ByteString moltenCtx = params._molten_ctx;
      // The context term is zero when no bytes are set, matching the check in encode.
      return size + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + params.unknownFields().size();
   }

   public TaskInfoParamsAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       // Task info and context are kept; only unknown fields are cleared.
       FuncParamsTaskInfoBuilder builder = ((FuncParamsX26627722c74e1d9e) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
