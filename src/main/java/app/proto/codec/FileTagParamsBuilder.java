/*
 * Builder for FileTagParams. build requires fileToken, tagName and callback to all be non-null,
 * and passes moltenCtx and the collected unknown fields through as they are.
 */
package app.proto.codec;

import axon.proto.FileTagParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileTagParamsBuilder extends Message.Builder<FileTagParams, FileTagParamsBuilder> {
  public String fileToken;
  public String tagName;
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx;

  @Override
  public final FileTagParams build() {
    String str = this.fileToken;
    // The check fails as soon as any of the three fields is null. missingRequiredFields receives
    // each value paired with its proto name, so it can report exactly which ones are absent.
    if (str == null || this.tagName == null || this.callback == null) {
      throw Internal.missingRequiredFields(str, "file_token", this.tagName, "tag_name", this.callback, "callback");
    }
    return new FileTagParams(this.fileToken, this.tagName, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
