package app.proto.codec;

import axon.proto.FuncParamsX3f70fa460284b8fc;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for FuncParamsX3f70fa460284b8fc. Only text and callback are required.
 */
public final class FuncParamsX3f70fa460284b8fcBuilder extends Message.Builder {
  public String text;
  
  /**
   * limit and stream are optional and are passed through as null when unset.
   */
  public Integer limit;
  
  public Boolean stream;
  
  public MoltenFfiInstanceMsg callback;
  
  public ByteString moltenCtx;
  
  /**
   * items starts empty; the constructor takes it second, right after text.
   */
  public List items = Internal.newMutableList();
  
  @Override
  public final FuncParamsX3f70fa460284b8fc build() {
    if (this.text == null || this.callback == null)
      throw Internal.missingRequiredFields(this.text, "text", this.callback, "callback"); 
    return new FuncParamsX3f70fa460284b8fc(this.text, this.items, this.limit, this.stream, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
