/*
 * Builds FuncParamsX6172fa7fcdef6d1f, whose only required field is callback.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6172fa7fcdef6d1f;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Extends the raw Message.Builder, so build() is typed as Message and callers must cast the result
 * to FuncParamsX6172fa7fcdef6d1f.
 */
public final class FuncParamsX6172fa7fcdef6d1fBuilder extends Message.Builder {
  public MoltenFfiInstanceMsg callback;
  
  public ByteString moltenCtx;
  
  @Override
  public final Message build() {
    if (this.callback != null)
      return new FuncParamsX6172fa7fcdef6d1f(this.callback, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.callback, "callback");
  }
}
