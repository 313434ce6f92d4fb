/*
 * Immutable Wire protobuf request holding note text, a list of URLs, local image entries, a cache
 * id, meeting segments and a source URL. The full constructor freezes each of the three lists with
 * Internal.immutableCopyOf. newBuilder does the reverse with Internal.copyOf, giving the builder
 * its own mutable lists so edits there never reach this instance.
 */
package axon.proto;

import app.proto.codec.CreateFlashNoteRequestAdapter;
import app.proto.codec.CreateFlashNoteRequestBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class CreateFlashNoteRequest extends Message<CreateFlashNoteRequest, CreateFlashNoteRequestBuilder> {
  public static final ProtoAdapter<CreateFlashNoteRequest> ADAPTER = new CreateFlashNoteRequestAdapter(FieldEncoding.LENGTH_DELIMITED, CreateFlashNoteRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are declared only for the three string fields. The list fields have none.
   */
  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_LLM_CACHE_ID = "";

  public static final String DEFAULT_SOURCE_URL = "";

  public final String text;

  public final List<String> urls;

  public final List<LocalImageInfo> local_images;

  public final String llm_cache_id;

  public final List<MeetingSegment> meeting;

  public final String source_url;

  public CreateFlashNoteRequest(String text, List<String> urls, List<LocalImageInfo> local_images,
      String llm_cache_id, List<MeetingSegment> meeting, String source_url) {
    // Passes ByteString.EMPTY, so a request built in code carries no unknown fields.
    this(text, urls, local_images, llm_cache_id, meeting, source_url, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return CreateFlashNoteRequest.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CreateFlashNoteRequest(String text, List<String> urls, List<LocalImageInfo> local_images,
      String llm_cache_id, List<MeetingSegment> meeting, String source_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    // Wire's immutableCopyOf throws NullPointerException naming the field (here "urls") for a null
    // list, and it stores an unmodifiable copy. Later changes to the caller's list therefore do
    // not show up here.
    this.urls = Internal.immutableCopyOf("urls", urls);
    this.local_images = Internal.immutableCopyOf("local_images", local_images);
    this.llm_cache_id = llm_cache_id;
    this.meeting = Internal.immutableCopyOf("meeting", meeting);
    this.source_url = source_url;
  }

  @Override
  public CreateFlashNoteRequestBuilder newBuilder() {
    CreateFlashNoteRequestBuilder builder = new CreateFlashNoteRequestBuilder();
    builder.title = this.text;
    // copyOf hands the builder a fresh mutable list. The name string only matters for the error
    // thrown on a null list, which the constructor already rules out.
    builder.imageTokens = Internal.copyOf("urls", this.urls);
    builder.attachmentTokens = Internal.copyOf("local_images", this.local_images);
    builder.content = this.llm_cache_id;
    builder.tags = Internal.copyOf("meeting", this.meeting);
    builder.templateId = this.source_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
