/*
 * Builds FuncReturnX1b3e33dc33e30bb2 from a GetAnyClawProfileFilesResponse and a ctx; no field is
 * required.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1b3e33dc33e30bb2;
import axon.proto.GetAnyClawProfileFilesResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncReturnProfileFilesBuilder extends Message.Builder<FuncReturnX1b3e33dc33e30bb2, FuncReturnProfileFilesBuilder> {
  public GetAnyClawProfileFilesResponse profileFiles;

  public ByteString ctx;

  @Override
  public FuncReturnX1b3e33dc33e30bb2 build() {
    // profileFiles and ctx are both passed through even when null.
    return new FuncReturnX1b3e33dc33e30bb2(profileFiles,
        ctx,
        super.buildUnknownFields());
  }
}
