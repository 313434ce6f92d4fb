/*
 * Gathers an object token, a callback instance message and context bytes. build turns them, with
 * the unknown fields, into ObjTokenFuncParams.
 */
package codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ObjTokenFuncParams;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link ObjTokenFuncParams}.
 */
public final class ObjTokenFuncParamsBuilder extends Message.Builder<ObjTokenFuncParams, ObjTokenFuncParamsBuilder> {
  public String obj_token;

  public MoltenFfiInstanceMsg callback;

  public ByteString _molten_ctx;

  @Override
  public ObjTokenFuncParams build() {
    // No field is checked before construction, so a null callback or token is passed on as null.
    return new ObjTokenFuncParams(obj_token, callback, _molten_ctx, buildUnknownFields());
  }
}
