/*
 * Builds FuncParamsX2bd849c091caf621 from a connector id, a code and an optional moltenCtx.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2bd849c091caf621;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsX2bd849c091caf621Builder extends Message.Builder<FuncParamsX2bd849c091caf621, FuncParamsX2bd849c091caf621Builder> {
  public String connectorId;
  
  public String code;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncParamsX2bd849c091caf621 build() {
    // connectorId and code must both be non-null. If both are missing, the thrown exception lists
    // connector_id and code together.
    if (this.connectorId == null || this.code == null)
      throw Internal.missingRequiredFields(this.connectorId, "connector_id", this.code, "code"); 
    return new FuncParamsX2bd849c091caf621(this.connectorId, this.code, this.moltenCtx, buildUnknownFields());
  }
}
