/*
 * Gathers an id, a name, a description, three URLs, an enabled flag and context bytes, and builds
 * ScheduledTaskParams from them.
 */
package app.proto.codec;

import axon.proto.ScheduledTaskParams;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link ScheduledTaskParams}.
 */
public final class FuncParamsPaletteBuilder extends Message.Builder<ScheduledTaskParams, FuncParamsPaletteBuilder> {
  public String id;

  public String name;

  public String description;

  public String url;

  public String coverUrl;

  public String iconUrl;

  public Boolean enabled;

  public ByteString moltenCtx;

  @Override
  public ScheduledTaskParams build() {
    // All eight values pass through as they were set, nulls included, followed by any unknown
    // fields added to this builder.
    return new ScheduledTaskParams(id, name, description, url, coverUrl, iconUrl, enabled, moltenCtx, buildUnknownFields());
  }
}
