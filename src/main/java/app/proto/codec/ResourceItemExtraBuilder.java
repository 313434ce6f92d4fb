package app.proto.codec;

import axon.proto.ResourceItemExtra;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ResourceItemExtraBuilder extends Message.Builder<ResourceItemExtra, ResourceItemExtraBuilder> {
    public Boolean asrRecover;
    public String label;
    public List extra_items = Internal.newMutableList();
    public String extra_note;
    public String footer;
    public String hint;
    public String subtitle;

    @Override
    public final ResourceItemExtra build() {
        // Only asrRecover is required; every other field may be unset. Constructor order is
        // label, extra_items, asrRecover, subtitle, footer, hint, extra_note.
        if (this.asrRecover != null) {
            return new ResourceItemExtra(this.label, this.extra_items, this.asrRecover, this.subtitle, this.footer, this.hint, this.extra_note, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.asrRecover, "asrRecover");
    }
}
