/*
 * Collects the fields of an AsrCloseParams message and turns them into an immutable instance. It
 * does so only once the handle id, scenario and close callback are all present; the context bytes
 * may stay null.
 */
package app.proto.codec;

import axon.proto.AsrCloseScenario;
import axon.proto.AsrCloseParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class AsrCloseParamsBuilder extends Message.Builder<AsrCloseParams, AsrCloseParamsBuilder> {
  public String handleId;

  public AsrCloseScenario scenario;

  public MoltenFfiInstanceMsg closeCallback;

  public ByteString moltenCtx;

  @Override
  public final AsrCloseParams build() {
    String str = this.handleId;
    // If any one of the three required fields is null, no message is constructed, and the thrown
    // error is built from each value paired with its proto field name.
    if (str != null && this.scenario != null && this.closeCallback != null) {
      return new AsrCloseParams(this.handleId, this.scenario, this.closeCallback, this.moltenCtx, this.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(str, "handle_id", this.scenario, "scenario", this.closeCallback, "close_callback");
  }
}
