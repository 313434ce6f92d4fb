/*
 * Builds the error-return message FuncErrorX0bf8b5c665c57f35 from an error string and optional
 * bytes.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncErrorBuilder extends Message.Builder<FuncErrorX0bf8b5c665c57f35, FuncErrorBuilder> {
  public String error;

  public ByteString extraBytes;

  @Override
  public FuncErrorX0bf8b5c665c57f35 build() {
    // An empty string passes this check; only null error text is rejected, under the name err.
    if (error == null) {
      throw Internal.missingRequiredFields(error, "err");
    }
    return new FuncErrorX0bf8b5c665c57f35(error, extraBytes, buildUnknownFields());
  }
}
