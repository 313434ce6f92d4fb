/*
 * Builder for FuncParamsX75e3cb3da61b1430. Callers set githubUrl and the optional moltenCtx, then
 * call build, which requires githubUrl.
 */
package app.proto.codec;

import axon.proto.FuncParamsX75e3cb3da61b1430;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GithubUrlParamsBuilder extends Message.Builder<FuncParamsX75e3cb3da61b1430, GithubUrlParamsBuilder> {
  public String githubUrl;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX75e3cb3da61b1430 build() {
    String str = this.githubUrl;
    if (str != null) {
      return new FuncParamsX75e3cb3da61b1430(this.githubUrl, moltenCtx, buildUnknownFields());
    }
    // A null githubUrl ends the build with the missing-required-field exception, naming
    // github_url.
    throw Internal.missingRequiredFields(str, "github_url");
  }
}
