/*
 * Wraps a GetSkillsResponse and an optional molten context into a FuncParamsX21a7c9fc6ebd2171, and
 * refuses to build without the response.
 */
package app.proto.codec;

import axon.proto.FuncParamsX21a7c9fc6ebd2171;
import axon.proto.GetSkillsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetSkillsResponseBuilder extends Message.Builder<FuncParamsX21a7c9fc6ebd2171, GetSkillsResponseBuilder> {
  public GetSkillsResponse response;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX21a7c9fc6ebd2171 build() {
    GetSkillsResponse response = this.response;
    // moltenCtx is not checked and reaches the constructor as null when unset; the unknown fields
    // gathered on the builder are appended last.
    if (response == null) {
      throw Internal.missingRequiredFields(response, "response");
    }
    return new FuncParamsX21a7c9fc6ebd2171(this.response, this.moltenCtx, super.buildUnknownFields());
  }
}
