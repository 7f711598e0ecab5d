/*
 * Builds the one Retrofit instance the app uses, on first access to SingletonHolder.instance. Its
 * OkHttp client has 30-second timeouts, the encryption and logging interceptors, and cookies
 * persisted in shared preferences. It also takes TLS settings from SslConfigCallback, retries on
 * connection failure, and uses Gson conversion and RxJava 2 call adapters.
 */
package app.net;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.sp.android_common.Constants;
import com.sp.android_common.base.BaseAPP;
import com.sp.android_common.net.HttpLogger;
import com.sp.android_common.utils.RrtxCommonUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHolder {

    public final Retrofit retrofit;


    /**
     * The JVM initialises this nested class, and so builds the holder, only on first use, and
     * class initialisation rules make that happen once even when several threads ask at the same
     * time.
     */
    public static class SingletonHolder {
        public static final RetrofitHolder instance = new RetrofitHolder();
    }

    private RetrofitHolder() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constants.UrlPath.BASEURL);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs the headers and full bodies of every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);//设置读取超时时间
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);//设置写的超时时间
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);//设置连接超时时间
        // Added after encryption, so the log only holds the encoded requests and answers.
        clientBuilder.addInterceptor(new EncryptionInterceptor());
        clientBuilder.addInterceptor(loggingInterceptor);

        clientBuilder.cookieJar(new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(BaseAPP.getAPPContext())));

        // The callback edits clientBuilder, so its TLS settings apply only if it runs before
        // build() below.
        RrtxCommonUtils.getConfig(BaseAPP.getAPPContext(), "configuration", new SslConfigCallback(RetrofitHolder.this, clientBuilder));

        clientBuilder.retryOnConnectionFailure(true);
        ConnectionPool pool = new ConnectionPool();
        clientBuilder.connectionPool(pool);

        OkHttpClient okHttpClient = clientBuilder.build();
        retrofit = builder.client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())

                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

}
