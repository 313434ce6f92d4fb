/*
 * Collects URL preview fields and builds a UrlMetadata. Only url is required; the other five
 * strings may stay null.
 */
package app.proto.codec;

import axon.proto.UrlMetadata;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class UrlMetadataBuilder extends Message.Builder<UrlMetadata, UrlMetadataBuilder> {
    public String author;

    public String description;

    public String imageUrl;

    public String siteName;

    public String title;

    public String url;

    @Override
    public final UrlMetadata build() {
        String url = this.url;
        if (url != null) {
            // Constructor order is url, title, description, imageUrl, siteName, author, then
            // unknown fields.
            return new UrlMetadata(this.url, this.title, this.description, this.imageUrl, this.siteName, this.author, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(url, "url");
    }
}
