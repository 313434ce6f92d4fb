/*
 * Assembles a MoltenFfiInstanceMsg, the type and instance id pair that the adapters here carry as
 * a callback.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MoltenFfiInstanceBuilder extends Message.Builder<MoltenFfiInstanceMsg, MoltenFfiInstanceBuilder> {
  public Long typeId;

  public Long instanceId;

  @Override
  public final MoltenFfiInstanceMsg build() {
    Long typeId = this.typeId;
    // Both ids are required, and zero or negative values pass, since only null is checked.
    if (typeId == null || instanceId == null) {
      throw Internal.missingRequiredFields(typeId, "type_id",instanceId, "instance_id");
    }
    return new MoltenFfiInstanceMsg(this.typeId, this.instanceId, super.buildUnknownFields());
  }
}
