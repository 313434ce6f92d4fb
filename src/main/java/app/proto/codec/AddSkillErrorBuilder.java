/*
 * Wraps a required AddSkillError and optional context bytes into this builder's error message
 * type. build throws, naming "err", when err is null.
 */
package app.proto.codec;

import axon.proto.AddSkillError;
import axon.proto.FuncErrorX4b4266fdb3f97df6;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class AddSkillErrorBuilder extends Message.Builder<FuncErrorX4b4266fdb3f97df6, AddSkillErrorBuilder> {
  public AddSkillError err;

  /**
   * ctx may stay null, and build passes it through without checking it.
   */
  public ByteString ctx;

  public AddSkillErrorBuilder() {
  }

  @Override
  public FuncErrorX4b4266fdb3f97df6 build() {
    if (err == null) {
      throw Internal.missingRequiredFields(err, "err");
    }
    return new FuncErrorX4b4266fdb3f97df6(err, ctx, buildUnknownFields());
  }
}
