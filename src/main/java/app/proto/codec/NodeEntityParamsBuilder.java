/*
 * Builds NodeEntityParams from a required NodeEntity and optional context bytes, plus unknown
 * fields kept from decoding.
 */
package app.proto.codec;

import axon.proto.NodeEntityParams;
import axon.proto.NodeEntity;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class NodeEntityParamsBuilder extends Message.Builder<NodeEntityParams, NodeEntityParamsBuilder> {
   public NodeEntity nodeEntity;
   public ByteString moltenCtx;

   @Override
   public NodeEntityParams build() {
      NodeEntity nodeEntity = this.nodeEntity;
      if (nodeEntity != null) {
         return new NodeEntityParams(this.nodeEntity, this.moltenCtx, this.buildUnknownFields());
      } else {
         // A missing entity is reported under its proto name node_entity.
         throw Internal.missingRequiredFields(nodeEntity, "node_entity");
      }
   }
}
