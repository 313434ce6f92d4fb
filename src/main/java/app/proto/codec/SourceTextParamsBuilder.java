/*
 * Builds SourceTextParams from final text, a source id and optional context bytes.
 */
package app.proto.codec;

import axon.proto.SourceTextParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SourceTextParamsBuilder extends Message.Builder<SourceTextParams, SourceTextParamsBuilder> {
   public String finalText;
   public String sourceId;
   public ByteString moltenCtx;

   @Override
   public SourceTextParams build() {
      String finalText = this.finalText;
      // The text and the source id are both required; an empty final text still passes, and the
      // error lists final_text, source_id or both.
      if (finalText != null && this.sourceId != null) {
         return new SourceTextParams(this.finalText, this.sourceId, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(finalText, "final_text", this.sourceId, "source_id");
      }
   }
}
