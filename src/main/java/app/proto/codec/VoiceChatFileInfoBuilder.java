/*
 * Builds VoiceChatFileInfo describing one file by its modified time, path, duration label and
 * size. All four are required.
 */
package app.proto.codec;

import axon.proto.VoiceChatFileInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class VoiceChatFileInfoBuilder extends Message.Builder<VoiceChatFileInfo, VoiceChatFileInfoBuilder> {
    public String duration_label;
    public String file_path;
    public Long file_size;
    public String modified_time;

    @Override
    public final VoiceChatFileInfo build() {
        // file_size is a boxed Long, so 0 passes. Each null field is named in the exception, and
        // the constructor takes modified_time, file_path, duration_label and file_size in that
        // order.
        if (this.modified_time != null && this.file_path != null && this.duration_label != null && this.file_size != null) {
            return new VoiceChatFileInfo(this.modified_time, this.file_path, this.duration_label, this.file_size, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.modified_time, "modified_time", this.file_path, "file_path", this.duration_label, "duration_label", this.file_size, "file_size");
    }
}
