/*
 * Gathers a string key, a listener instance message and optional context bytes, then build()
 * creates the parameter message once both key and listener are set.
 */
package app.proto.codec;

import axon.proto.FuncParamsXae9e99eaf110ed4d;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyListenerParamsBuilder extends Message.Builder<FuncParamsXae9e99eaf110ed4d, KeyListenerParamsBuilder> {
  public String key;

  public MoltenFfiInstanceMsg listener;

  public ByteString moltenCtx;

  @Override
  public FuncParamsXae9e99eaf110ed4d build() {
    String key = this.key;
    // If key or listener is null, build() throws and names each missing field; moltenCtx may be
    // null.
    if (key == null || listener == null) {
      throw Internal.missingRequiredFields(key, "key", listener, "listener");
    }
    return new FuncParamsXae9e99eaf110ed4d(key, listener, moltenCtx, buildUnknownFields());
  }
}
