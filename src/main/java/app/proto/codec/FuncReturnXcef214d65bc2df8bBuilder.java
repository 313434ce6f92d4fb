/*
 * Builds a TemplateListFuncReturn around a TemplateListState result and carries moltenCtx and
 * unknown fields along.
 */
package app.proto.codec;

import axon.proto.TemplateListFuncReturn;
import axon.proto.TemplateListState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for TemplateListFuncReturn. ret is required and moltenCtx may stay null.
 */
public final class FuncReturnXcef214d65bc2df8bBuilder extends Message.Builder<TemplateListFuncReturn, FuncReturnXcef214d65bc2df8bBuilder> {
  public TemplateListState ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final TemplateListFuncReturn build() {
    // A null ret skips construction and throws naming ret. The TemplateListState is handed over
    // without further checks.
    if (this.ret != null)
      return new TemplateListFuncReturn(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
