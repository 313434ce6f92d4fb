/*
 * Holds PageParams fields while a message is decoded or copied; build requires info and
 * max_ms_per_page and passes the other three fields through even when null.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.PageParams;
import nortavan.proto.DorlaDorEncoderInputInfo;

import okio.ByteString;

public final class PageParamsBuilder extends Message.Builder<PageParams, PageParamsBuilder> {
    public DorlaDorEncoderInputInfo info;
    public Long maxMsPerPage;
    public String encodedPath;
    public String configId;
    public ByteString ctx;

    @Override
    public PageParams build() {
        DorlaDorEncoderInputInfo inputInfo = this.info;
        Long l = this.maxMsPerPage;
        // Both fields are checked in one condition and passed as value-name pairs, so one
        // exception reports the missing ones together.
        if (inputInfo == null || l == null) {
            throw Internal.missingRequiredFields(inputInfo, "info", l, "max_ms_per_page");
        }
        return new PageParams(this.info, l, this.encodedPath, this.configId, this.ctx, super.buildUnknownFields());
    }
}
