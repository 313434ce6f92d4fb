/*
 * Wraps a UrlMetadata message and optional bytes into FuncParamsX4a51fc87960dff86.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4a51fc87960dff86;
import axon.proto.UrlMetadata;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsUrlMetadataBuilder
    extends Message.Builder<FuncParamsX4a51fc87960dff86, FuncParamsUrlMetadataBuilder> {
  public UrlMetadata metadata;

  public ByteString extraBytes;

  @Override
  public FuncParamsX4a51fc87960dff86 build() {
    // metadata is required, but only its presence is checked here, not the contents of the nested
    // UrlMetadata.
    if (metadata == null) {
      throw Internal.missingRequiredFields(metadata, "metadata");
    }
    return new FuncParamsX4a51fc87960dff86(metadata, extraBytes, buildUnknownFields());
  }
}
