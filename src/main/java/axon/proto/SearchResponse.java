/*
 * Carries a list of search results with a has_more flag, a total count and a cursor string, all in
 * an immutable message encoded by ADAPTER. newBuilder copies all of it, unknown wire fields
 * included, into a SearchResponseBuilder.
 */
package axon.proto;

import app.proto.codec.SearchResponseAdapter;
import app.proto.codec.SearchResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class SearchResponse extends Message<SearchResponse, SearchResponseBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SearchResponse> ADAPTER = new SearchResponseAdapter(FieldEncoding.LENGTH_DELIMITED, SearchResponse.class);


    /**
     * The three defaults are the zero values: false, 0 and an empty string. The constructors do
     * not apply them, so a field passed as null stays null.
     */
    public static final Boolean DEFAULT_HAS_MORE = false;

    public static final Long DEFAULT_TOTAL = 0L;

    public static final String DEFAULT_CURSOR = "";

    public final List<SearchResult> results;

    public final Boolean has_more;

    public final Long total;

    public final String cursor;

    public SearchResponse(List<SearchResult> results, Boolean has_more, Long total, String cursor) {
        this(results, has_more, total, cursor, ByteString.EMPTY);
    }

    public SearchResponse(List<SearchResult> results, Boolean has_more, Long total, String cursor, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The results list is copied into an unmodifiable list owned by this message, while the
        // other fields are stored as given.
        this.results = Internal.immutableCopyOf("results", results);
        this.has_more = has_more;
        this.total = total;
        this.cursor = cursor;
    }

    @Override
    public SearchResponseBuilder newBuilder() {
        SearchResponseBuilder builder = new SearchResponseBuilder();
        // A mutable copy lets the builder add or remove results without touching this message.
        builder.results = Internal.copyOf("results", results);
        builder.hasMore = has_more;
        builder.total = total;
        builder.cursor = cursor;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SearchResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
