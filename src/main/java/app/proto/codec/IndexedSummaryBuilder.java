/*
 * Assembles a FuncParamsXd731be8ffcde9ae2 from index, summary and optional moltenCtx, refusing to
 * build unless both required values are set.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd731be8ffcde9ae2;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class IndexedSummaryBuilder extends Message.Builder<FuncParamsXd731be8ffcde9ae2, IndexedSummaryBuilder> {
    public Long index;
    public ByteString moltenCtx;
    public String summary;

    @Override
    public final FuncParamsXd731be8ffcde9ae2 build() {
        Long l = this.index;
        if (l == null || this.summary == null) {
            // Values and names go in pairs and only the null ones are reported, so index 5 with
            // summary null names just summary.
            throw Internal.missingRequiredFields(l, "index", this.summary, "summary");
        }
        return new FuncParamsXd731be8ffcde9ae2(this.index, this.summary, this.moltenCtx, buildUnknownFields());
    }
}
