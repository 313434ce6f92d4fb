/*
 * Immutable Wire protobuf message that holds a page_token string, a MoltenFfiInstanceMsg callback
 * and a _molten_ctx byte string, serialized by PageTokenParamsAdapter. The short constructor
 * supplies an empty unknown-fields value and defers to the full one, which registers the adapter
 * with Message. newBuilder copies the state back into a PageTokenCallbackBuilder2.
 */
package axon.proto;

import app.proto.codec.PageTokenCallbackBuilder2;
import app.proto.codec.PageTokenParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class PageTokenCallback2 extends Message<PageTokenCallback2, PageTokenCallbackBuilder2> {
    /**
     * Empty default for page_token. The constructors never swap it in for null.
     */
    public static final String DEFAULT_PAGE_TOKEN = "";
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PageTokenCallback2> ADAPTER = new PageTokenParamsAdapter(FieldEncoding.LENGTH_DELIMITED, PageTokenCallback2.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String page_token;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public PageTokenCallback2(String page_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(page_token, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        // Prints only the class name and the hex hash code, which keeps page_token out of the
        // text.
        return PageTokenCallback2.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public PageTokenCallback2(String page_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_token = page_token;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override public PageTokenCallbackBuilder2 newBuilder() {
        PageTokenCallbackBuilder2 builder = new PageTokenCallbackBuilder2();
        builder.pageToken = this.page_token;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // Carries the unknown fields into the builder so the rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
