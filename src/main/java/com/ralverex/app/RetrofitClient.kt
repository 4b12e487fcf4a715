/*
 * Lazily builds one shared Retrofit instance whose OkHttp client adds JSON headers and the current
 * session cookie to each request, and captures new session cookies from responses. The cookie
 * lives in the mutable sessionCookie field. It is seeded from SessionManager on the first build
 * and written back through it whenever a response sets one. resetClient drops both, so the next
 * getClient rebuilds from whatever SessionManager still holds.
 */
package com.ralverex.app

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private val BASE_URL = System.getProperty("ralverex.api.url") ?: "https://api.example/api/"
    /**
     * Stays null until the first getClient call; later calls reuse it.
     */
    private var retrofit: Retrofit? = null

    /**
     * Read on every request by the interceptor, so a new value takes effect without rebuilding the
     * client.
     */
    var sessionCookie: String? = null

    fun getClient(context: Context): ApiService {
        if (retrofit == null) {
            // Captured by the interceptor, so the Context from the first call backs every later
            // cookie save.
            val sessionManager = SessionManager(context)
            sessionCookie = sessionManager.getSessionCookie()

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.HEADERS
            // HEADERS level leaves bodies (passwords, personal details) out of the log, and session
            // cookies are masked in it.
            logging.redactHeader("Cookie")
            logging.redactHeader("Set-Cookie")

            // Application interceptors run in the order added, so the logger sees the request
            // before the Accept, Content-Type and Cookie headers below are attached.
            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val requestBuilder: Request.Builder = chain.request().newBuilder()
                        requestBuilder.addHeader("Accept", "application/json")
                        requestBuilder.addHeader("Content-Type", "application/json")
                        
                        // Add session cookie if exists
                        sessionCookie?.let {
                            requestBuilder.addHeader("Cookie", it)
                        }

                        val response = chain.proceed(requestBuilder.build())

                        // Capture and save Set-Cookie header
                        val cookies = response.headers("Set-Cookie")
                        for (cookie in cookies) {
                            if (cookie.contains("_session=")) {
                                // Keeps only the name=value part; for example, "x_session=abc;
                                // Path=/; HttpOnly" becomes "x_session=abc".
                                val newCookie = cookie.split(";")[0]
                                sessionCookie = newCookie
                                // Keeps the stored email, or an empty string if none exists;
                                // saveSession also sets the logged-in flag.
                                sessionManager.saveSession(sessionManager.getUserEmail() ?: "", newCookie)
                            }
                        }

                        return response
                    }
                })
                .build()

            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
        return retrofit!!.create(ApiService::class.java)
    }

    /**
     * Stored preferences are untouched, so a saved cookie is reloaded on the next getClient.
     */
    fun resetClient() {
        retrofit = null
        sessionCookie = null
    }
}
