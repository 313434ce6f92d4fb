/*
 * Wraps a required GetAnyClawProfileFilesResponse as ret, with optional ctx bytes, into a
 * ProfileFilesFuncReturn message.
 */
package app.proto.codec;

import axon.proto.ProfileFilesFuncReturn;
import axon.proto.GetAnyClawProfileFilesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnProfileFilesBuilder2 extends Message.Builder<ProfileFilesFuncReturn, FuncReturnProfileFilesBuilder2> {
  public GetAnyClawProfileFilesResponse ret;

  public ByteString ctx;

  /**
   * A null ret makes build throw an exception naming ret; ctx may stay null.
   */
  @Override
  public final ProfileFilesFuncReturn build() {    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new ProfileFilesFuncReturn(ret, ctx, buildUnknownFields());
  }
}
