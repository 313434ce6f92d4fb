/*
 * Builds TemplateFuncReturn from a required Template and an optional molten context. When template
 * is null, build throws an error that reports the field as ret, not template.
 */
package app.proto.codec;

import axon.proto.TemplateFuncReturn;
import axon.proto.Template;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnTemplateBuilder extends Message.Builder<TemplateFuncReturn, FuncReturnTemplateBuilder> {
   public ByteString moltenCtx;
   public Template template;

   @Override
   public final TemplateFuncReturn build() {
      if (this.template != null) {
         return new TemplateFuncReturn(this.template, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.template, "ret");
      }
   }
}
