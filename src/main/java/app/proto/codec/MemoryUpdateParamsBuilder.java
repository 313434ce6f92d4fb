/*
 * Builds FuncParamsX30f7b7c3e447dbd9 from a memory id, new content, a callback instance and
 * optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX30f7b7c3e447dbd9;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class MemoryUpdateParamsBuilder extends Message.Builder<FuncParamsX30f7b7c3e447dbd9, MemoryUpdateParamsBuilder> {
   public String memoryId;
   public String content;
   public MoltenFfiInstanceMsg callback;
   public ByteString moltenCtx;

   @Override
   public FuncParamsX30f7b7c3e447dbd9 build() {
      String memoryId = this.memoryId;
      // Memory id, content and callback must all be non-null, while the context bytes may be
      // absent.
      if (memoryId != null && this.content != null && this.callback != null) {
         return new FuncParamsX30f7b7c3e447dbd9(
            this.memoryId, this.content,
            this.callback, this.moltenCtx,
            this.buildUnknownFields()
         );
      } else {
         // The exception names only the fields that are missing, so with only content unset it
         // names content alone.
         throw Internal.missingRequiredFields(
            memoryId, "memory_id",
            this.content, "content",
            this.callback, "callback"
         );
      }
   }
}
