/*
 * Collects the parameters of a FuncParamsX3a8bedd3b15d4040 message: uid, imageToken and callback
 * are required, and moltenCtx bytes are optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsX3a8bedd3b15d4040;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UploadParamsBuilder extends Message.Builder<FuncParamsX3a8bedd3b15d4040, UploadParamsBuilder> {
  public String uid;

  public String imageToken;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX3a8bedd3b15d4040 build() {
    // moltenCtx is the one field left unchecked; if uid and callback are both null, the exception
    // names both of them.
    if (uid == null || imageToken == null || callback == null) {
      throw Internal.missingRequiredFields(uid, "uid", imageToken, "image_token", callback, "callback");
    }
    return new FuncParamsX3a8bedd3b15d4040(uid, imageToken, callback, moltenCtx, buildUnknownFields());
  }
}
