package com.sp.android_common.net;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds a socket factory that trusts only the given X.509 certificates.
 */
public class SslUtils {

    /**
     * Reads each stream as an X.509 certificate (closing it), puts them all in a key store and
     * returns the socket factory of a TLS context trusting that store; null on any failure.
     */
    public static SSLSocketFactory SSLContext(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            for (InputStream certificate : certificates) {
                try {
                    keyStore.setCertificateEntry(Integer.toString(index++),
                            certificateFactory.generateCertificate(certificate));
                } finally {
                    try {
                        if (certificate != null) {
                            certificate.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
