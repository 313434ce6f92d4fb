/*
 * Builds FuncParamsX74608ce9db908786 from an observer instance, a notify-with-cache flag and
 * optional context bytes. The observer and the flag are both required.
 */
package app.proto.codec;

import axon.proto.FuncParamsX74608ce9db908786;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObserverCacheParamsBuilder extends Message.Builder<FuncParamsX74608ce9db908786, ObserverCacheParamsBuilder> {
  public MoltenFfiInstanceMsg observer;
  /**
   * Boxed so that "not set" differs from false. Leaving it null fails build, while an explicit
   * false is accepted.
   */
  public Boolean notifyWithCache;
  public ByteString moltenCtx = null;

  @Override
  public final FuncParamsX74608ce9db908786 build() {
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.observer;
    if (moltenFfiInstanceMsg == null || this.notifyWithCache == null) {
      throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "observer", this.notifyWithCache, "notify_with_cache");
    }
    return new FuncParamsX74608ce9db908786(this.observer, this.notifyWithCache, this.moltenCtx, buildUnknownFields());
  }
}
