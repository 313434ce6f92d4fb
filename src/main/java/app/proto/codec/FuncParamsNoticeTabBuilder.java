/*
 * Builds a FuncParamsX52da6695ad341a75 from a notice tab, a reload flag, a callback instance and
 * optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX52da6695ad341a75;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.NoticeContentType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsNoticeTabBuilder extends Message.Builder<FuncParamsX52da6695ad341a75, FuncParamsNoticeTabBuilder> {
  public NoticeContentType tab;

  public Boolean reload;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX52da6695ad341a75 build() {
    // reload is a boxed Boolean, so false counts as set. Only a null tab, reload or callback makes
    // build throw.
    if (tab == null || reload == null || callback == null) {
      throw Internal.missingRequiredFields(tab, "tab", reload, "reload", callback, "callback");
    }
    return new FuncParamsX52da6695ad341a75(tab, reload, callback, moltenCtx, buildUnknownFields());
  }
}
