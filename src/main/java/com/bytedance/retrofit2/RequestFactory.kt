/*
 * Turns one call of a reflected interface method into a request object. The constructor copies the
 * method's fixed settings from the builder and its retrofit once, and buildRequest reuses them for
 * every call. For each call, buildRequest fills a fresh RequestTemplate through the parameter
 * handlers and tags it with an Invocation. It then resolves the final URL against the base URL,
 * using okhttp's HttpUrl when Platform.RETROFIT_PRESENT is set and java.net.URI otherwise, and
 * appends the query. Last, it picks either the okhttp body path or the legacy body path, along
 * with the content type, and packs everything into a client Request.
 */
package com.bytedance.retrofit2

import body.FormBody
import mime.RequestBody
import com.bytedance.frameworks.baselib.network.http.ok3.impl.ContentTypeBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody.Companion.toRequestBody
import request.Header2
import client.Request as Request2
import url.BaseUrl
import java.lang.reflect.Method
import java.net.URI
import java.util.Collections
import java.util.concurrent.Executor

/**
 * Each field is read once from the builder at construction, so later changes to the builder do not
 * reach an existing factory.
 */
class RequestFactory constructor(g: RequestFactoryBuilder) {
    val baseUrl: BaseUrl = g.retrofit.baseUrl
    val headers: BaseUrl = g.retrofit.client
    val httpMethod: String = g.httpMethod
    val relativeUrl: String = g.relativeUrl
    val headerLines: ArrayList<Header2> = g.headerLines
    val rawHeaders: String = g.rawHeaders
    val hasBody: Boolean = g.hasBody
    val isFormEncoded: Boolean = g.isFormEncoded
    val isMultipart: Boolean = g.isMultipart
    val parameterHandlers: Array<ParameterHandler> = g.parameterHandlers
    val isSuspend: Boolean = g.isSuspend
    val javaMethod: Method = g.javaMethod
    val timeout: Int = g.timeout
    val writeTimeout: Int = g.writeTimeout
    var lastResponse: Converter? = null
    @JvmField
    var dispatcherHolder: DispatcherHolder? = null
    val adapterFactories: List<*> = g.retrofit.extraFactories
    val callbackExecutor: Executor = g.retrofit.converterExecutor
    val contentType: String? = g.contentType
    val isEmptyBody: Boolean = g.isEmptyBody
    val retryCount: Int = g.retryCount
    var bodyConverter: ResponseConverter? = g.bodyConverter
    val allowBody: Boolean = g.allowBody

    /**
     * Builds a fresh template for each call, so the state that handlers write never leaks between
     * calls; the only state shared across calls is the set of read-only fields above.
     */
    fun buildRequest(
        callbackDelegate: CallbackDelegate?,
        args: Array<out Any?>?
    ): Request2 {
        val template = RequestTemplate(
            httpMethod,
            baseUrl,
            relativeUrl,
            headerLines,
            rawHeaders,
            timeout,
            writeTimeout,
            isEmptyBody,
            retryCount,
            hasBody,
            isFormEncoded,
            isMultipart,
            contentType,
            allowBody
        )

        val local = parameterHandlers
        // A null args array counts as zero arguments; for example, two handlers with one argument
        // fail here with IllegalArgumentException.
        val argumentCount = args?.size ?: 0
        require(argumentCount == local.size) {
            "Argument count ($argumentCount) doesn't match expected count (${local.size})"
        }

        // When isSuspend is set, the last argument is neither given to a handler nor recorded;
        // with three arguments, only indices 0 and 1 are processed.
        val handlerCount = if (isSuspend) argumentCount - 1 else argumentCount
        val argumentList = ArrayList<Any?>(handlerCount)
        for (index in 0 until handlerCount) {
            argumentList.add(args!![index])
            // Handlers run in parameter order and each one mutates the shared template, so a later
            // handler sees what the earlier ones wrote.
            local[index].apply(template, args[index])
        }

        val arguments = Invocation::class.java.cast(
            Invocation(javaMethod, argumentList)
        )
        val tagMap = template.tags
        // The Invocation is keyed by its own class, so it can later be looked up from the
        // request's tags map.
        tagMap[Invocation::class.java] = arguments

        // An empty multipart body is rejected unless allowBody routes the body through the okhttp
        // path instead.
        if (template.multipartBody != null && template.multipartBody!!.parts.isEmpty() && !template.allowBody) {
            throw IllegalStateException("Multipart requests must contain at least one part.")
        }

        val baseUrl = template.baseUrl.url
        var url: StringBuilder? = null
        if (Platform.RETROFIT_PRESENT) {
            var httpUrl: okhttp3.HttpUrl? = null
            try {
                httpUrl = baseUrl.toHttpUrl()
            } catch (ignored: IllegalArgumentException) {
            }
            if (httpUrl == null) {
                throw IllegalArgumentException(
                    "Malformed URL. Base: $baseUrl, Relative: ${template.relativeUrl}"
                )
            }
            httpUrl.encodedPath
            url = if (httpUrl.encodedPath.isNotEmpty()
                && "/" == template.relativeUrl
            ) {
                RequestTemplate.resolveRelative(baseUrl, template.relativeUrl)
            } else {
                val link = template.relativeUrl!!
                var resolver: okhttp3.HttpUrl.Builder?
                try {
                    // A link that cannot be parsed, whether it throws or returns null, ends in the
                    // IllegalArgumentException below that names both parts.
                    resolver = httpUrl.newBuilder(link)
                } catch (ignored: IllegalArgumentException) {
                    resolver = null
                }
                val resolved = resolver?.build() ?: throw IllegalArgumentException(
                    "Malformed URL. Base: $httpUrl, Relative: ${template.relativeUrl}"
                )
                StringBuilder(resolved.toString())
            }
        } else {
            try {
                val uri = URI.create(baseUrl)
                // This uses the same "/" special case as the okhttp branch, here checked against
                // URI.getPath.
                url = if (uri.path != null && uri.path.length >= 1
                    && "/" == template.relativeUrl
                ) {
                    RequestTemplate.resolveRelative(baseUrl, template.relativeUrl)
                } else {
                    StringBuilder(uri.resolve(template.relativeUrl).toString())
                }
            } catch (ignored: Throwable) {
                // Absolute relative URLs are used as they are, anything else is joined to the base.
                url = if (template.relativeUrl != null &&
                    (template.relativeUrl!!.startsWith("http://") || template.relativeUrl!!.startsWith("https://"))
                ) {
                    StringBuilder(template.relativeUrl)
                } else {
                    RequestTemplate.resolveRelative(baseUrl, template.relativeUrl)
                }
            }
        }

        var urlBuilder = template.queryBuilder
        if (urlBuilder != null) {
            // A relative URL that already carries a query is continued with '&'.
            if ('?' == urlBuilder[0] && template.relativeUrl != null && template.relativeUrl!!.indexOf('?') != -1) {
                // For example, relative "/list?a=1" with query "?b=2" yields "/list?a=1&b=2"
                // rather than a second '?'.
                urlBuilder.setCharAt(0, '&')
            }
            url!!.append(urlBuilder)
        }

        template.url = url!!.toString()
        callbackDelegate?.cancelChain()
        var body: RequestBody? = template.body
        var heads = template.headers
        var wrapper: okhttp3.RequestBody? = null

        val contentType: String? = template.contentType

        val rawBody = template.rawBody
        // In the okhttp path the body is chosen in this order: raw body, built multipart, a
        // zero-length body for isEmptyBody, and otherwise none. A non-null content type then wraps
        // the chosen body in ContentTypeBody.
        if (template.allowBody) {
            wrapper = if (rawBody != null) {
                rawBody
            } else {
                val multipartBuilder = template.multipartParts
                if (multipartBuilder != null) {
                    // build() throws IllegalStateException when no part was added.
                    multipartBuilder.build()
                } else if (template.isEmptyBody) {
                    ByteArray(0).toRequestBody(null)
                } else {
                    rawBody
                }
            }
            wrapper?.let {
                if (contentType != null) {
                    wrapper = ContentTypeBody(
                        1,
                        it,
                        contentType,
                    )
                }
            }
        } else {
            // In the legacy path the content type goes onto the body through TypedOutputWrapper,
            // or onto a Content-Type header when there is no body; when there are no headers, a
            // one-element immutable list is used.
            if (contentType != null) {
                if (body != null) {
                    wrapper = null
                    body = TypedOutputWrapper(body, contentType)
                } else {
                    val header = Header2(
                        "Content-Type",
                        contentType
                    )
                    heads = heads?.apply {
                        add(header)
                    } ?: Collections.singletonList(header)
                }
            }
        }

        when {
            // POST, PUT, PATCH, PROPPATCH and REPORT without any body get a FormBody with a single
            // field "body" whose value is "null", so these methods are never sent bodiless on the
            // legacy path.
            body == null -> {
                if ((template.method == "POST" || template.method == "PUT" ||
                            template.method == "PATCH" || template.method == "PROPPATCH"
                            || template.method == "REPORT") &&
                    !template.allowBody
                ) {
                    body = FormBody()
                    (body as FormBody).addField("body", true, "null", true)
                }
            }
        }

        // Both bodies are passed along: body holds the legacy body, and wrapper holds the okhttp
        // body or null.
        val request = Request2(
            template.method,
            template.url,
            heads,
            body,
            wrapper,
            template.timeout,
            template.writeTimeout,
            template.hasBody,
            template.retryCount,
            template.isFormEncoded, template.priority,
            template.extraInfo,
            template.name,
            tagMap
        )
        // This flag is not a constructor parameter, so it is copied from the template after
        // construction.
        request.needCommonParams = template.needCommonParams
        return request
    }
}
