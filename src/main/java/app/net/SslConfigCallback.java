/*
 * Applies TLS settings to the shared OkHttp builder once the configuration lookup reports its
 * mode. releaseCallBack and releaseMalaiCallBack each build a socket factory from two bundled
 * certificate files, allow a single TLS connection spec and check hostnames with the platform
 * default verifier. The two differ only in which files they open and in what order. debugCallBack
 * leaves the builder unchanged.
 */
package app.net;

import com.sp.android_common.base.BaseAPP;
import com.sp.android_common.net.HttpsTrustManager;
import com.sp.android_common.net.SslUtils;
import com.sp.android_common.utils.RrtxCommonUtils;

import java.io.IOException;
import java.util.Collections;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class SslConfigCallback implements RrtxCommonUtils.ConfigurationCallBack {

    /**
     * The same builder that RetrofitHolder builds from later, so changes here have effect only
     * before that build.
     */
    public final OkHttpClient.Builder clientBuilder;

    public SslConfigCallback(RetrofitHolder retrofitHolder, OkHttpClient.Builder clientBuilder) {
        this.clientBuilder = clientBuilder;
    }

    @Override
    public void releaseCallBack() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            sslSocketFactory = SslUtils.SSLContext(BaseAPP.getAPPContext().getAssets().open("sslAANew.cer"), BaseAPP.getAPPContext().getAssets().open("sslAAOld.cer"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sslSocketFactory != null) {
            clientBuilder.sslSocketFactory(sslSocketFactory, new HttpsTrustManager());
        }

        // Starts from MODERN_TLS but enables every TLS version and cipher suite the platform
        // supports.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .allEnabledTlsVersions()
                .allEnabledCipherSuites().build();

        // With only this spec in the list, OkHttp allows no plain-text connections.
        clientBuilder.connectionSpecs(Collections.singletonList(spec));
        clientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            }
        });
    }

    @Override
    public void releaseMalaiCallBack() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            sslSocketFactory = SslUtils.SSLContext(BaseAPP.getAPPContext().getAssets().open("sslTestOld.cer"), BaseAPP.getAPPContext().getAssets().open("sslTestNew.cer"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sslSocketFactory != null) {
            clientBuilder.sslSocketFactory(sslSocketFactory, new HttpsTrustManager());
        }

        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .allEnabledTlsVersions()
                .allEnabledCipherSuites().build();

        clientBuilder.connectionSpecs(Collections.singletonList(spec));
        clientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            }
        });
    }

    @Override
    public void debugCallBack() {
    }
}
