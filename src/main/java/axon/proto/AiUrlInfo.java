/*
 * Immutable Wire message with four strings about a URL, source_url, url_body, url_description and
 * summary, plus unknown fields. ADAPTER encodes and decodes it, and newBuilder returns an
 * AiUrlInfoBuilder filled from this instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AiUrlInfoAdapter;
import app.proto.codec.AiUrlInfoBuilder;

import okio.ByteString;

public final class AiUrlInfo extends Message<AiUrlInfo, AiUrlInfoBuilder> {
    public static final ProtoAdapter<AiUrlInfo> ADAPTER = new AiUrlInfoAdapter(FieldEncoding.LENGTH_DELIMITED, AiUrlInfo.class);
    public static final String DEFAULT_SOURCE_URL = "";
    public static final String DEFAULT_URL_BODY = "";
    public static final String DEFAULT_URL_DESCRIPTION = "";
    public static final String DEFAULT_SUMMARY = "";
    private static final long serialVersionUID = 0;
    public final String source_url;
    public final String summary;
    public final String url_body;
    public final String url_description;

    /**
     * Arguments map in order to source_url, url_body, url_description, summary; all four are
     * Strings, so a swap compiles unnoticed.
     */
    public AiUrlInfo(String str, String str2, String str3, String str4) {
        this(str, str2, str3, str4, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Only class name and hex hash are returned; none of the URL strings appear.
        return AiUrlInfo.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public AiUrlInfo(String str, String str2, String str3, String str4, ByteString byteString) {
        super(ADAPTER, byteString);
        this.source_url = str;
        this.url_body = str2;
        this.url_description = str3;
        this.summary = str4;
    }

    @Override
    public AiUrlInfoBuilder newBuilder() {
        AiUrlInfoBuilder aiUrlInfoBuilder = new AiUrlInfoBuilder();
        // Builder names differ from this class: source_url goes to sourceUrl, url_body to
        // imageUrl, url_description to thumbnailUrl and summary to linkUrl.
        aiUrlInfoBuilder.sourceUrl = this.source_url;
        aiUrlInfoBuilder.imageUrl = this.url_body;
        aiUrlInfoBuilder.thumbnailUrl = this.url_description;
        aiUrlInfoBuilder.linkUrl = this.summary;
        // Unknown fields are carried into the builder as well.
        aiUrlInfoBuilder.addUnknownFields(unknownFields());
        return aiUrlInfoBuilder;
    }
}
