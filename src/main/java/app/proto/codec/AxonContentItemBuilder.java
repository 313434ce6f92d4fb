/*
 * Gathers the parts of one AxonMessageContentItem, which are a kind plus optional payload objects,
 * and turns them into the message in build. Only kind and data are checked. Every other field,
 * such as taskInfo, file or followUp, may be left null. The attachments list starts as an empty
 * mutable list.
 */
package app.proto.codec;

import axon.proto.ActionTaskContent;
import axon.proto.AxonFollowUp;
import axon.proto.AxonFormData;
import axon.proto.AxonMessageContentItem;
import axon.proto.AxonMessageFile;
import axon.proto.AxonTaskInfo;
import axon.proto.AxonToolConfirmation;
import axon.proto.AxonToolConfirmationResponse;
import axon.proto.ContentKind;
import axon.proto.FlashNote;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class AxonContentItemBuilder extends Message.Builder<AxonMessageContentItem, AxonContentItemBuilder> {

    public ContentKind kind;

    public String title;

    public String data;

    public String subtitle;

    public AxonTaskInfo taskInfo;

    public ActionTaskContent taskContent;

    /**
     * Starts as an empty mutable list rather than null, so callers can add to it directly, and an
     * item with no attachments still builds.
     */
    public List attachments = Internal.newMutableList();

    public FlashNote flashNote;

    public String refId;

    public AxonMessageFile file;

    public AxonFormData formData;

    public AxonToolConfirmation toolConfirmation;

    public AxonToolConfirmationResponse toolConfirmationResponse;

    public AxonFollowUp followUp;

    public AxonContentItemBuilder() {
        super();
    }

    @Override
    public AxonMessageContentItem build() {
        // A null kind or a null data stops the build, and the exception lists whichever of the two
        // is missing.
        if (this.kind == null || this.data == null) {
            throw Internal.missingRequiredFields(this.kind, "kind", this.data, "data");
        }
        return new AxonMessageContentItem(
            this.kind,
            this.title,
            this.data,
            this.subtitle,
            this.taskInfo,
            this.taskContent,
            this.attachments,
            this.flashNote,
            this.refId,
            this.file,
            this.formData,
            this.toolConfirmation,
            this.toolConfirmationResponse,
            this.followUp,
            this.buildUnknownFields()
        );
    }
}
