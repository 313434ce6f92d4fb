/*
 * Immutable Wire protobuf message for a list of MemoryItem entries plus total, page and page_size,
 * all three held as strings. ADAPTER encodes and decodes it. The full constructor freezes the list
 * and stores the strings, and newBuilder copies them into a GetMemoriesResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetMemoriesResponseAdapter;
import app.proto.codec.GetMemoriesResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class GetMemoriesResponse extends Message<GetMemoriesResponse, GetMemoriesResponseBuilder> {
    public static final ProtoAdapter<GetMemoriesResponse> ADAPTER;
    public static final String DEFAULT_PAGE = "";
    public static final String DEFAULT_PAGE_SIZE = "";
    public static final String DEFAULT_TOTAL = "";
    private static final long serialVersionUID = 0;
    /**
     * The paging values are strings, not numbers, so code that does arithmetic on them must parse
     * them first.
     */
    public final String page;
    public final String page_size;
    public final List<MemoryItem> memories;
    public final String total;

    static {
        ADAPTER = new GetMemoriesResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetMemoriesResponse.class);
    }

    /**
     * Parameters come in the order memories, total, page, pageSize, not the field declaration
     * order. Swapping two of the strings here would still compile without error.
     */
    public GetMemoriesResponse(List<MemoryItem> memories, String total, String page, String pageSize) {
        this(memories, total, page, pageSize, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetMemoriesResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetMemoriesResponse(List<MemoryItem> memories, String total, String page, String page_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.memories = Internal.immutableCopyOf("memories", memories);
        this.total = total;
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public GetMemoriesResponseBuilder newBuilder() {
        GetMemoriesResponseBuilder builder = new GetMemoriesResponseBuilder();
        // memories becomes the builder's items, copied so builder changes don't touch this
        // message; page_size becomes pageSize.
        builder.items = Internal.copyOf("memories", this.memories);
        builder.total = this.total;
        builder.page = this.page;
        builder.pageSize = this.page_size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
