/*
 * Wraps a RecentState and an optional context into a FuncParamsX2abe694937673f14, with the
 * documents state required.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2abe694937673f14;
import axon.proto.RecentState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class RecentDocumentsParamsBuilder extends Message.Builder<FuncParamsX2abe694937673f14, RecentDocumentsParamsBuilder> {
  public RecentState documents;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX2abe694937673f14 build() {
    RecentState documents = this.documents;
    // A null documents field makes build() throw; its contents are passed on unchecked.
    if (documents == null) {
      throw Internal.missingRequiredFields(documents, "documents");
    }
    return new FuncParamsX2abe694937673f14(documents, moltenCtx, buildUnknownFields());
  }
}
