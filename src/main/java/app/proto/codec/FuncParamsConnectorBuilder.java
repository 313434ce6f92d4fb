/*
 * Packs a ThirdPartyConnectorKey and optional extra bytes into the FuncParamsX6b7c5e8dacbaaea2
 * message.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6b7c5e8dacbaaea2;
import axon.proto.ThirdPartyConnectorKey;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsConnectorBuilder
    extends Message.Builder<FuncParamsX6b7c5e8dacbaaea2, FuncParamsConnectorBuilder> {
  public ThirdPartyConnectorKey connector;

  public ByteString extraBytes;

  @Override
  public FuncParamsX6b7c5e8dacbaaea2 build() {
    // connector is required but extraBytes is not, so a builder without bytes still builds, with a
    // null bytes field.
    if (connector == null) {
      throw Internal.missingRequiredFields(connector, "connector");
    }
    return new FuncParamsX6b7c5e8dacbaaea2(connector, extraBytes, buildUnknownFields());
  }
}
