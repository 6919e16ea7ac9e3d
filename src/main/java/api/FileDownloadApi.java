/*
 * Retrofit call that streams the raw body of any given URL without buffering it in memory.
 */
package api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {

    @GET
    @Streaming
    Call<ResponseBody> downloadUrl(@Url String urlToDownload);
}
