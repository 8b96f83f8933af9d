/*
 * ignoreSsl replaces the process-wide defaults for HttpsURLConnection. It installs a socket
 * factory from a freshly initialized SSLContext, and a hostname verifier that prints both
 * hostnames before deferring to the verifier that was the platform default when the class loaded.
 * The settings affect every HttpsURLConnection opened afterwards.
 */
package com.ixlanex.et.utils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    /**
     * Captured at class load, before ignoreSsl swaps the default. This lets the new verifier
     * delegate to the platform one instead of calling itself.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public static void ignoreSsl() throws KeyManagementException, NoSuchAlgorithmException {
        MyLog.e("SLSLSL", "ignoreSsl start");
        trustAllHttpsCertificates();
        // Logs the requested host against the session's peer host; the result comes entirely from
        // the platform verifier.
        HostnameVerifier hv = (urlHostName, session) -> {
            System.out.println("Warning: URL Host: " + urlHostName + " vs. "
                    + session.getPeerHost());
            return PLATFORM_HOSTNAME_VERIFIER.verify(urlHostName, session);
        };
        HttpsURLConnection.setDefaultHostnameVerifier(hv);
        MyLog.e("SLSLSL", "ignoreSsl end");
    }

    private static void trustAllHttpsCertificates() throws KeyManagementException, NoSuchAlgorithmException {
        // Passing nulls to init selects the default key managers, trust managers and SecureRandom.
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, null, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    static public class miTM implements TrustManager, X509TrustManager {
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

        public boolean isServerTrusted(X509Certificate[] certs) {
            return true;
        }

        public boolean isClientTrusted(X509Certificate[] certs) {
            return true;
        }

        public void checkServerTrusted(X509Certificate[] certs, String authType) {
            return;
        }

        public void checkClientTrusted(X509Certificate[] certs, String authType) {
            return;
        }
    }
}
