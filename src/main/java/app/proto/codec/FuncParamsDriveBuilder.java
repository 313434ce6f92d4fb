/*
 * Gathers a drive token, a callback and context bytes and builds FuncParamsDrive. Its fields use
 * snake_case names, unlike most builders here, and build() checks none of them.
 */
package app.proto.codec;

import axon.proto.FuncParamsDrive;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsDrive}.
 */
public final class FuncParamsDriveBuilder extends Message.Builder<FuncParamsDrive, FuncParamsDriveBuilder> {
  public String drive_token;

  public MoltenFfiInstanceMsg callback;

  public ByteString _molten_ctx;

  @Override
  public FuncParamsDrive build() {
    return new FuncParamsDrive(drive_token, callback, _molten_ctx, buildUnknownFields());
  }
}
