/*
 * Builds AccessRulesFuncReturn from a required GetAccessRulesResponse and optional molten context
 * bytes.
 */
package app.proto.codec;

import axon.proto.AccessRulesFuncReturn;
import axon.proto.GetAccessRulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnAccessRulesBuilder extends Message.Builder<AccessRulesFuncReturn, FuncReturnAccessRulesBuilder> {
   public ByteString moltenCtx;
   public GetAccessRulesResponse rules;

   @Override
   public final AccessRulesFuncReturn build() {
      if (this.rules != null) {
         return new AccessRulesFuncReturn(this.rules, this.moltenCtx, this.buildUnknownFields());
      } else {
         // The missing-field error reports the field under the name ret, not rules, so the message
         // text does not match this Java field name.
         throw Internal.missingRequiredFields(this.rules, "ret");
      }
   }
}
