/*
 * Collects the fields of a FuncParamsXaf9a37b45ad63689 message, with name required and moltenCtx
 * optional, and builds the message from them.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaf9a37b45ad63689;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class NameParamsBuilder extends Message.Builder<FuncParamsXaf9a37b45ad63689, NameParamsBuilder> {
   public String name;

   public ByteString moltenCtx;

   @Override
   public final FuncParamsXaf9a37b45ad63689 build() {
      String name = this.name;
      // Only name is checked. An unset name throws an error that lists the field as "name", while
      // a null moltenCtx is accepted.
      if (name != null) {
         return new FuncParamsXaf9a37b45ad63689(this.name, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(new Object[]{this.name, "name"});
      }
   }
}
