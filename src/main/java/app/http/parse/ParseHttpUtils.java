/*
 * Converts between the app's request and response models and OkHttp objects. buildRequest writes a
 * RequestModel into a builder the caller supplies, adds a body only for POST, and skips empty
 * header values. buildResponse reads an OkHttp Response fully into a ResponseModel and flattens
 * its headers to one value per name. Failures come out as RequestException or ResponseException,
 * built from ErrorMessages codes.
 */
package app.http.parse;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.error.ErrorMessages;
import app.http.error.RequestException;
import app.http.error.ResponseException;
import app.http.io.Streams;
import app.http.log.Logger2;
import app.http.request.HeaderMapBuilder;
import app.http.request.RequestModel;
import app.http.response.ResponseBodyModel;
import app.http.response.ResponseModel;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Instrumented
public class ParseHttpUtils {
    /**
     * When a name has several values, each later value overwrites the earlier one, so for two
     * Set-Cookie lines only the second survives. A name with no values leaves no entry.
     */
    private static HashMap<String, String> headersToMap(Headers headers) {
        HashMap<String, String> map = new HashMap<>();
        for (String key : headers.names()) {
            List<String> values = headers.values(key);
            if (values.isEmpty()) {
                continue;
            }
            for (String value : values) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static Request buildRequest(RequestModel baseRequest, Request.Builder okHttpRequestBuilder) throws RequestException {
        // A null model returns null rather than throwing, so callers must handle a null Request.
        if (baseRequest == null) {
            return null;
        }
        Logger2.log("ParseHttpUtils", "baseRequest:" + baseRequest);
        String method = baseRequest.method();
        RequestBody requestBody = null;
        // TextUtils.equals is case-sensitive, so only the exact string "POST" gets a body; every
        // other method, lowercase "post" included, is sent with a null body.
        if (TextUtils.equals("POST", method)) {
            // The model's content type is used when it is non-empty, otherwise JSON in UTF-8; the
            // body goes through okio.h_2.x first.
            requestBody = RequestBody.create(MediaType.parse(!TextUtils.isEmpty(baseRequest.contentType()) ? baseRequest.contentType() : "application/json; charset=utf-8"), okio.h_2.x(baseRequest.body()));
        }
        try {
            // An IllegalArgumentException from j or method becomes a RequestException with code
            // 10309, and the original exception is not attached.
            okHttpRequestBuilder.j(baseRequest.url()).method(method, requestBody);
        } catch (IllegalArgumentException e) {
            throw new RequestException(ErrorMessages.of(10309));
        }
        HashMap<String, String> headerMap = baseRequest.headers().asMap();
        // A null header map skips the loop, but the request is still built.
        if (headerMap == null) {
            return OkHttp3Instrumentation.build(okHttpRequestBuilder);
        }
        for (Map.Entry<String, String> header : headerMap.entrySet()) {
            // Entries with null or empty values are left out; the rest are passed to a in the
            // map's iteration order.
            if (!TextUtils.isEmpty(header.getValue())) {
                okHttpRequestBuilder.a(header.getKey(), header.getValue());
            }
        }
        return OkHttp3Instrumentation.build(okHttpRequestBuilder);
    }

    public static ResponseModel buildResponse(Response okHttpResponse) throws ResponseException {
        // A response without a body fails with ResponseException code 10300 before any header is
        // read.
        ResponseBody okHttpResponseBody = okHttpResponse.a();
        if (okHttpResponseBody == null) {
            throw new ResponseException(ErrorMessages.of(10300));
        }
        HashMap<String, String> headers = headersToMap(okHttpResponse.C());
        MediaType mediaType = okHttpResponseBody.contentType();
        // Streams.read consumes the whole body stream. A missing media type becomes an empty
        // string, and the length is whatever contentLength reports, which OkHttp gives as -1 when
        // unknown.
        ResponseBodyModel body = new ResponseBodyModel.ResponseBodyBuilder()
                .source(Streams.read(okHttpResponseBody.byteStream()))
                .mediaType(mediaType != null ? mediaType.toString() : "")
                .length(okHttpResponseBody.contentLength()).build();
        return new ResponseModel.ResponseModelBuilder()
                .body(body)
                .headers(new HeaderMapBuilder().fromMap(headers))
                .protocol(okHttpResponse.F())
                .code(okHttpResponse.m())
                .url(okHttpResponse.Z().k().toString()).build();
    }
}
