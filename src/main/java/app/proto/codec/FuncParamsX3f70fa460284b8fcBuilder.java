/*
 * Builds a TextParams and passes the optional limit, stream and moltenCtx fields and the items
 * list through without checks.
 */
package app.proto.codec;

import axon.proto.TextParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for TextParams. Only text and callback are required.
 */
public final class FuncParamsX3f70fa460284b8fcBuilder extends Message.Builder<TextParams, FuncParamsX3f70fa460284b8fcBuilder> {
  public String text;
  
  public Integer limit;
  
  public Boolean stream;
  
  public MoltenFfiInstanceMsg callback;
  
  public ByteString moltenCtx;
  
  /**
   * Declared last but passed second to the constructor. It starts empty, so a caller who never
   * adds items still supplies a list.
   */
  public List items = Internal.newMutableList();
  
  @Override
  public final TextParams build() {
    if (this.text == null || this.callback == null)
      throw Internal.missingRequiredFields(this.text, "text", this.callback, "callback"); 
    // The argument order is text, items, limit, stream, callback, moltenCtx, then unknown fields.
    return new TextParams(this.text, this.items, this.limit, this.stream, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
