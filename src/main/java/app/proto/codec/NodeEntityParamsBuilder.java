package app.proto.codec;

import axon.proto.FuncParamsX67f2295572b97d1a;
import axon.proto.NodeEntity;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class NodeEntityParamsBuilder extends Message.Builder {
   public NodeEntity nodeEntity;
   public ByteString moltenCtx;

   @Override
   public Message build() {
      // node_entity is required and is reported by its proto name. moltenCtx may be null.
      NodeEntity nodeEntity = this.nodeEntity;
      if (nodeEntity != null) {
         return new FuncParamsX67f2295572b97d1a(this.nodeEntity, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(nodeEntity, "node_entity");
      }
   }
}
