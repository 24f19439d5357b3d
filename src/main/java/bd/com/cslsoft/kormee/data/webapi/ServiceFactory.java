package bd.com.cslsoft.kormee.data.webapi;

import bd.com.cslsoft.kormee.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Replies are read with Gson and returned as RxJava 2 Observables
 * that run on whatever scheduler the caller subscribes on. The client uses the JVM's default
 * proxy settings.
 */
public class ServiceFactory {
    private static final int TIMEOUT_SECONDS = 60;

    private static OkHttpClient okHttpClient;

    /**
     * baseUrl must end with "/". Before login no company base URL is stored, so a null or empty
     * one falls back to ConnectionString.BASE_URL.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = ConnectionString.BASE_URL;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * One client is shared by every service, so they share its connection pool and threads.
     */
    private static synchronized OkHttpClient getClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(BuildConfig.DEBUG
                    ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.BASIC);
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        return okHttpClient;
    }
}
