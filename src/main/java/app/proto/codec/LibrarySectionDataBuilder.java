/*
 * Builds a LibrarySectionData from a page token, a title, a date, an optional total and a files
 * list.
 */
package app.proto.codec;

import axon.proto.LibrarySectionData;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class LibrarySectionDataBuilder extends Message.Builder<LibrarySectionData, LibrarySectionDataBuilder> {
  public String pageToken;
  
  public String title;
  
  public String date;
  
  public Integer total;
  
  /**
   * files starts empty and is never checked.
   */
  public List files = Internal.newMutableList();
  
  @Override
  public final LibrarySectionData build() {
    // pageToken, title and date must be non-null; total is a boxed Integer and may stay null. If
    // only title and date were missing, the exception would list title and date.
    if (this.pageToken == null || this.title == null || this.date == null)
      throw Internal.missingRequiredFields(this.pageToken, "page_token", this.title, "title", this.date, "date"); 
    return new LibrarySectionData(this.pageToken, this.title, this.date, this.total, this.files, buildUnknownFields());
  }
}
