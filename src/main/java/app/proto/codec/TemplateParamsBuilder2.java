/*
 * Builds FuncParamsX55add6f630e96755 from a template sub-type, a priority, a global flag and
 * optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX55add6f630e96755;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplateParamsBuilder2 extends Message.Builder<FuncParamsX55add6f630e96755, TemplateParamsBuilder2> {
   public TemplateSubType subType;
   public Integer priority;
   public Boolean isGlobal;
   public ByteString moltenCtx;

   @Override
   public FuncParamsX55add6f630e96755 build() {
      Boolean isGlobal = this.isGlobal;
      // Only isGlobal is required, and the error names it is_global; subType and priority may be
      // null, and a false isGlobal counts as set.
      if (isGlobal != null) {
         return new FuncParamsX55add6f630e96755(this.subType, this.priority, this.isGlobal, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(isGlobal, "is_global");
      }
   }
}
