/*
 * Declares Retrofit endpoints as RxJava Observables that emit the response body parsed into a Gson
 * JsonObject; each takes the full request URL at call time through @Url.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIServices {

    @POST

    @FormUrlEncoded

    Observable<JsonObject> callSnackVideo(@Url String url,
                                          @Field("shortKey") String keyShort, @Field("os") String OS, @Field("sig") String sig, @Field("client_key") String client_key);


    /**
     * Sends the given cookie string and user agent as request headers.
     */
    @GET()

    Observable<JsonObject> callResult(@Url String baseURL,
                                      @Header("Cookie") String cook, @Header("User-Agent") String UA);

}
