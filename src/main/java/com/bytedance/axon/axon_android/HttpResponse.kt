/*
 * Holds an HTTP response's numeric status code, body and headers, and copies them in that order
 * into axon.proto.HttpResponse.
 */
package com.bytedance.axon.axon_android

data class HttpResponse (
  var statusCode: Long,
  var body: String,
  var headers: Map<String, String>,
) {
  fun into() : axon.proto.HttpResponse {
    return axon.proto.HttpResponse(
      statusCode,
      body,
      headers,
      
    )
  }

  override 
  fun toString(): String {
    return "HttpResponse(statusCode=${ statusCode }, body=${ body }, headers=${ headers })"
  }
}
