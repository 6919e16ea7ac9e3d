/*
 * Declares the two HTTP calls. Each takes the full URL and the headers as a map, and the POST also
 * takes a string body. Both return a Submit that yields the response body as a String.
 */
package app.credential;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.util.Map;

public interface HttpRequestApi {
    @GET
    Submit<String> sendGet(@Url String url, @HeaderMap Map<String, String> headerMap);

    @POST
    Submit<String> sendPost(@Url String url, @HeaderMap Map<String, String> headerMap, @Body String data);
}
