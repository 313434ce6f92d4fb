/*
 * Immutable Wire protobuf message for a list of InvoiceItem entries, together with a has_more flag
 * and a next_cursor string. The static ADAPTER does the wire conversion, and the full constructor
 * freezes the list. newBuilder moves all three values and the unknown fields into a
 * GetInvoicesResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetInvoicesResponseAdapter;
import app.proto.codec.GetInvoicesResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class GetInvoicesResponse extends Message<GetInvoicesResponse, GetInvoicesResponseBuilder> {
    public static final ProtoAdapter<GetInvoicesResponse> ADAPTER;
    public static final Boolean DEFAULT_HAS_MORE;
    public static final String DEFAULT_NEXT_CURSOR = "";
    private static final long serialVersionUID = 0;
    public final Boolean has_more;
    public final List<InvoiceItem> invoices;
    public final String next_cursor;

    static {
        ADAPTER = new GetInvoicesResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetInvoicesResponse.class);
        DEFAULT_HAS_MORE = Boolean.FALSE;
    }

    /**
     * Argument order is hasMore, nextCursor, invoices, which differs from the field declaration
     * order above; keep callers in step if it changes.
     */
    public GetInvoicesResponse(Boolean hasMore, String nextCursor, List<InvoiceItem> invoices) {
        this(hasMore, nextCursor, invoices, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetInvoicesResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetInvoicesResponse(Boolean has_more, String next_cursor, List<InvoiceItem> invoices, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_more = has_more;
        this.next_cursor = next_cursor;
        // The list is stored as an immutable copy, so the caller can reuse or modify its own list
        // afterward.
        this.invoices = Internal.immutableCopyOf("invoices", invoices);
    }

    @Override
    public GetInvoicesResponseBuilder newBuilder() {
        GetInvoicesResponseBuilder builder = new GetInvoicesResponseBuilder();
        builder.hasMore = this.has_more;
        builder.nextCursor = this.next_cursor;
        // The builder names this list items, and it gets a fresh mutable copy.
        builder.items = Internal.copyOf("invoices", this.invoices);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
