package app.proto.codec;

import axon.proto.MoltenCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builds MoltenCallback. callback is required, and moltenContext is optional and passed
 * through even when null.
 */
public final class MoltenCallbackBuilder extends Message.Builder<MoltenCallback, MoltenCallbackBuilder> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenContext;

  @Override
  public MoltenCallback build() {
    MoltenFfiInstanceMsg callback = this.callback;
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new MoltenCallback(callback, moltenContext, super.buildUnknownFields());
  }
}
