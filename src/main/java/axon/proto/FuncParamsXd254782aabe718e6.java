/*
 * Immutable Wire message describing a page by page_id, page_token and page_url, with an opaque
 * _molten_ctx payload alongside. The four-argument constructor defaults the unknown fields to
 * empty and defers to the full one, which registers ADAPTER with the Message base. newBuilder
 * copies all four values and the unknown fields into a PageBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageAdapter;
import app.proto.codec.PageBuilder;

import okio.ByteString;

public final class FuncParamsXd254782aabe718e6 extends Message<FuncParamsXd254782aabe718e6, PageBuilder> {

    /**
     * Declared defaults for the three strings; the constructors store their arguments as given,
     * null included, without applying them.
     */
    public static final String DEFAULT_PAGE_ID = "";

    public static final String DEFAULT_PAGE_TOKEN = "";

    public static final String DEFAULT_PAGE_URL = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXd254782aabe718e6> ADAPTER = new PageAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd254782aabe718e6.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String page_id;

    public final String page_token;

    public final String page_url;

    public final ByteString _molten_ctx;

    public FuncParamsXd254782aabe718e6(String page_id, String page_token, String page_url, ByteString _molten_ctx) {
        this(page_id, page_token, page_url, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The page id, token and url are left out; only the class name and hex hash are printed.
        return FuncParamsXd254782aabe718e6.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd254782aabe718e6(String page_id, String page_token, String page_url, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_id = page_id;
        this.page_token = page_token;
        this.page_url = page_url;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public PageBuilder newBuilder() {
        PageBuilder builder = new PageBuilder();
        // PageBuilder keeps the snake_case field names, unlike the camelCase moltenCtx below.
        builder.page_id = this.page_id;
        builder.page_token = this.page_token;
        builder.page_url = this.page_url;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
