/*
 * Holds the one Retrofit service used for Twitch requests, built in the object's initializer.
 * Every request passes through addClientIdHeader, which adds a Client-ID header. getFollowers and
 * getFollowing add a Bearer token read from default preferences at call time and hand the result
 * to an ApiCallback through ApiCallbackAdapter.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListFollowResponse

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TwitchApi {
    @JvmField
    var service: TwitchApiService? = null

    /**
     * Built on first access to TwitchApi, with 60-second read, write and connect timeouts. Logging
     * is set to NONE, so no traffic is logged. The twtracker.api.url setting may point it at
     * another host than the real one; callbacks run on the main thread.
     */
    init {
        if (service == null) {
            service = Retrofit.Builder()
                .baseUrl(System.getProperty("twtracker.api.url", "https://api.twitch.tv/helix/")!!)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .client(OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(Interceptor { chain -> addClientIdHeader(chain) })
                    .addInterceptor((HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)))
                    .retryOnConnectionFailure(true)
                    .build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TwitchApiService::class.java)
        }
    }

    @JvmStatic
    fun addClientIdHeader(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
            .addHeader("Client-ID", "YOUR_TWITCH_CLIENT_ID")

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    /**
     * limit is the page size and cursor the paging position passed to the service;
     * FollowsViewModel passes 1 and an empty cursor to read only the total.
     */
    fun getFollowers(userId: String, limit: Int, cursor: String, callback: ApiCallback<ListFollowResponse>) {
        service!!.getFollowers("Bearer ${PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).getString("TWITCH_ACCESS_TOKEN", "")}", userId, limit, cursor)
            .enqueue(ApiCallbackAdapter(callback))
    }

    /**
     * Same as getFollowers, but calls the service's following endpoint.
     */
    fun getFollowing(userId: String, limit: Int, cursor: String, callback: ApiCallback<ListFollowResponse>) {
        service!!.getFollowing("Bearer ${PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).getString("TWITCH_ACCESS_TOKEN", "")}", userId, limit, cursor)
            .enqueue(ApiCallbackAdapter(callback))
    }

}
