/*
 * Gathers a required notice content type, an optional extra string, a required callback and
 * optional context bytes, then build() assembles the tab parameter message.
 */
package app.proto.codec;

import axon.proto.FuncParamsTabSource;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.NoticeContentType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TabCallbackParamsBuilder extends Message.Builder<FuncParamsTabSource, TabCallbackParamsBuilder> {
  public NoticeContentType tab;

  public String extra;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public FuncParamsTabSource build() {
    NoticeContentType tab = this.tab;
    // A null tab or callback throws, naming each missing field; extra and moltenCtx may be null.
    if (tab == null || callback == null) {
      throw Internal.missingRequiredFields(tab, "tab", callback, "callback");
    }
    return new FuncParamsTabSource(tab, extra, callback, moltenCtx, buildUnknownFields());
  }
}
