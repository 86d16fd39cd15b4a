/*
 * Builds a single shared ApiInterface through a lazily created singleton. On first access to api,
 * it sets up OkHttp with long timeouts and interceptors, a lenient Gson, scalar conversion and an
 * RxJava adapter. Retrofit then generates the implementation from these settings.
 */
package com.torletor.justfriends.restapi

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ApiManager private constructor() {
    val api: ApiInterface by lazy {
        // Network work for every returned Observable starts on the IO scheduler, so callers only
        // need observeOn to choose the thread that gets results.
        val rxAdapter = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())
        val loggingInterceptor =  HttpLoggingInterceptor()
        // Read, connect and write each allow up to ten minutes before failing. Application
        // interceptors run in the order they are added, so logging sees the request after
        // AuthInterceptor has changed it. Stetho, as a network interceptor, sees what actually
        // goes over the wire.
        val builder = OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.MINUTES)
            .connectTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(AuthInterceptor())
            .addInterceptor(loggingInterceptor)
        // Gson
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("justfriends.api.url", ApiSettings.BASE_URL))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson ))
            .client(builder.build())
            .addCallAdapterFactory(rxAdapter)
            .build()
        retrofit.create(ApiInterface::class.java)
    }

    companion object {
        val instance by lazy {
            ApiManager()
        }

        /**
         * The lazy instance property already compiles to a getInstance getter, so this function
         * gets another JVM name to avoid a clash.
         */
        @JvmName("getApiManager") fun getInstance() = instance
    }
}
