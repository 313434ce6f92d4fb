/*
 * Holds an HTTP request's method, URL, headers and optional body, and copies them in that order
 * into the generated axon.proto.HttpRequest.
 */
package com.bytedance.axon.axon_android

data class HttpRequest (
  var method: String,
  var url: String,
  var headers: Map<String, String>,
  var body: String?,
) {
  fun into() : axon.proto.HttpRequest {
    return axon.proto.HttpRequest(
      method,
      url,
      headers,
      body,
      
    )
  }

  override 
  fun toString(): String {
    return "HttpRequest(method=${ method }, url=${ url }, headers=${ headers }, body=${ body })"
  }
}
