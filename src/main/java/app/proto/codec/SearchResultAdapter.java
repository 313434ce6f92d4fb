/*
 * Converts SearchResult to and from protobuf bytes across eleven tags: strings at 1, 2, 3, 5, 6
 * and 11, int32 at 4, 9 and 10, and int64 at 7 and 8. decode walks the tags through a nested chain
 * of comparisons into a SearchResultBuilder. encode and encodedSize read the message's own fields
 * and write or count a tag only when its field is non-null, except tag 4, which is passed through
 * every time. Builder and message fields carry different names for the same tag, so the tag number
 * is what ties decode to encode.
 */
package app.proto.codec;

import axon.proto.SearchResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SearchResultAdapter extends ProtoAdapter<SearchResult> {
  public SearchResultAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final SearchResult decode(ProtoReader protoReader) throws IOException {
    SearchResultBuilder builder = new SearchResultBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 marks the end of this message; endMessage closes the scope opened by beginMessage
      // before the builder's build runs.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return builder.build();
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 3) {
            if (nextTag != 4) {
              if (nextTag != 5) {
                if (nextTag != 6) {
                  if (nextTag != 7) {
                    if (nextTag != 8) {
                      if (nextTag != 9) {
                        if (nextTag != 10) {
                          if (nextTag != 11) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                          } else {
                            builder.highlight = ProtoAdapter.STRING.decode(protoReader);
                          }
                        } else {
                          builder.score = ProtoAdapter.INT32.decode(protoReader);
                        }
                      } else {
                        builder.rank = ProtoAdapter.INT32.decode(protoReader);
                      }
                    } else {
                      // Tags 7 and 8 are read as int64, so values beyond the int32 range come
                      // through intact.
                      builder.updatedAt = ProtoAdapter.INT64.decode(protoReader);
                    }
                  } else {
                    builder.createdAt = ProtoAdapter.INT64.decode(protoReader);
                  }
                } else {
                  builder.snippet = ProtoAdapter.STRING.decode(protoReader);
                }
              } else {
                builder.url = ProtoAdapter.STRING.decode(protoReader);
              }
            } else {
              builder.entityType = ProtoAdapter.INT32.decode(protoReader);
            }
          } else {
            builder.content = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          builder.title = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        builder.id = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, SearchResult searchResult) throws IOException {
    String str = searchResult.token;
    if (str != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, str);
    }
    String str2 = searchResult.message_id;
    if (str2 != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str2);
    }
    String str3 = searchResult.title;
    if (str3 != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, str3);
    }
    // Unlike every other field, tag 4 has no null check here; encodedSize counts it the same way,
    // so the two stay consistent.
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, searchResult.entity_type);
    String str4 = searchResult.text;
    if (str4 != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, str4);
    }
    String str5 = searchResult.url;
    if (str5 != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, str5);
    }
    Long l = searchResult.create_time;
    if (l != null) {
      ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, l);
    }
    Long l2 = searchResult.update_time;
    if (l2 != null) {
      ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, l2);
    }
    Integer num = searchResult.sub_type;
    if (num != null) {
      ProtoAdapter.INT32.encodeWithTag(protoWriter, 9, num);
    }
    Integer num2 = searchResult.obj_type;
    if (num2 != null) {
      ProtoAdapter.INT32.encodeWithTag(protoWriter, 10, num2);
    }
    String str6 = searchResult.owner_name;
    if (str6 != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, str6);
    }
    protoWriter.writeBytes(searchResult.unknownFields());
  }

  @Override
  public final int encodedSize(SearchResult searchResult) {
    String str = searchResult.token;
    // i holds the tag 3 size and stays 0 when the title is null.
    int i = 0;
    int encodedSizeWithTag = str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, str) : 0;
    String str2 = searchResult.message_id;
    int encodedSizeWithTag2 = encodedSizeWithTag + (str2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str2) : 0);
    String str3 = searchResult.title;
    if (str3 != null) {
      i = ProtoAdapter.STRING.encodedSizeWithTag(3, str3);
    }
    // A negative int32 such as -1 is sign-extended to a ten-byte varint, so tag 4 set to -1 adds 1
    // + 10 = 11 bytes.
    int encodedSizeWithTag3 = encodedSizeWithTag2 + i + ProtoAdapter.INT32.encodedSizeWithTag(4, searchResult.entity_type);
    String str4 = searchResult.text;
    if (str4 != null) {
      encodedSizeWithTag3 += ProtoAdapter.STRING.encodedSizeWithTag(5, str4);
    }
    String str5 = searchResult.url;
    if (str5 != null) {
      encodedSizeWithTag3 += ProtoAdapter.STRING.encodedSizeWithTag(6, str5);
    }
    Long l = searchResult.create_time;
    if (l != null) {
      encodedSizeWithTag3 += ProtoAdapter.INT64.encodedSizeWithTag(7, l);
    }
    Long l2 = searchResult.update_time;
    if (l2 != null) {
      encodedSizeWithTag3 += ProtoAdapter.INT64.encodedSizeWithTag(8, l2);
    }
    Integer num = searchResult.sub_type;
    if (num != null) {
      encodedSizeWithTag3 += ProtoAdapter.INT32.encodedSizeWithTag(9, num);
    }
    Integer num2 = searchResult.obj_type;
    if (num2 != null) {
      encodedSizeWithTag3 += ProtoAdapter.INT32.encodedSizeWithTag(10, num2);
    }
    String str6 = searchResult.owner_name;
    // Unknown field bytes are counted here because encode writes them after the optional tag 11.
    return searchResult.unknownFields().size() + encodedSizeWithTag3 + (str6 != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, str6) : 0);
  }

  @Override
  public SearchResult redact(SearchResult value) {
    // Only unknown fields are cleared; all eleven known fields are kept.
    SearchResultBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
