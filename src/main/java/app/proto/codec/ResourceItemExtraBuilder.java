package app.proto.codec;

import axon.proto.ResourceItemExtra;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ResourceItemExtraBuilder extends Message.Builder {
    public Boolean is_asr_recover;
    public String label;
    public List extra_items = Internal.newMutableList();
    public String extra_note;
    public String footer;
    public String hint;
    public String subtitle;

    @Override
    public final ResourceItemExtra build() {
        // Only is_asr_recover is required; every other field may be unset. Constructor order is
        // label, extra_items, is_asr_recover, subtitle, footer, hint, extra_note.
        if (this.is_asr_recover != null) {
            return new ResourceItemExtra(this.label, this.extra_items, this.is_asr_recover, this.subtitle, this.footer, this.hint, this.extra_note, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.is_asr_recover, "is_asr_recover");
    }
}
