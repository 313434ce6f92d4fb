/*
 * Builds SyncParams from two required flags, isFirstSync and hasChanges, plus an optional
 * moltenCtx byte string.
 */
package app.proto.codec;

import axon.proto.SyncParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SyncParamsBuilder extends Message.Builder<SyncParams, SyncParamsBuilder> {

    public Boolean isFirstSync;

    public Boolean hasChanges;

    public ByteString moltenCtx;

    public SyncParamsBuilder() {
        super();
    }

    @Override
    public SyncParams build() {
        // Both flags are boxed, so false is a real value: a first sync with no changes (true,
        // false) builds, but leaving either flag null throws.
        if (this.isFirstSync == null || this.hasChanges == null) {
            throw Internal.missingRequiredFields(this.isFirstSync, "is_first_sync", this.hasChanges, "has_changes");
        }
        return new SyncParams(
            this.isFirstSync,
            this.hasChanges,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
