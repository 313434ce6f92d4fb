/*
 * Collects size, kind, file token and file name, and builds a TemplateAttachmentFileInfo only when
 * all four are set.
 */
package app.proto.codec;

import axon.proto.TemplateAttachmentFileInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class TemplateAttachmentFileInfoBuilder extends Message.Builder<TemplateAttachmentFileInfo, TemplateAttachmentFileInfoBuilder> {
    public String fileToken;

    public String fileName;

    public String kind;

    public Long size;

    @Override
    public final TemplateAttachmentFileInfo build() {
        Long size = this.size;
        if (size == null || this.kind == null || this.fileToken == null || this.fileName == null) {
            // Each value is passed with its label, and a null fileName is reported under the label
            // name.
            throw Internal.missingRequiredFields(size, "size", this.kind, "kind", this.fileToken, "file_token", this.fileName, "name");
        }
        // Constructor order differs from field order: size, kind, token, name, then unknown
        // fields.
        return new TemplateAttachmentFileInfo(this.size, this.kind, this.fileToken, this.fileName, super.buildUnknownFields());
    }
}
