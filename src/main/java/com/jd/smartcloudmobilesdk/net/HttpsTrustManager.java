/*
 * Wraps the platform X509TrustManager built from a given KeyStore and delegates client and server
 * checks to it. It also rejects empty chains and a leaf without a subject. The constructor takes
 * the first X509TrustManager the factory returns and turns any failure into an unchecked
 * exception, so a constructed instance always has a delegate.
 */
package com.jd.smartcloudmobilesdk.net;

import com.jd.smartcloudmobilesdk.utils.JLog;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class HttpsTrustManager implements X509TrustManager {
    private static final String TAG = "HttpsTrustManager";

    private X509TrustManager mTrustManager;

    /**
     * With a null keyStore, TrustManagerFactory.init uses the system default trust store.
     */
    HttpsTrustManager(KeyStore keyStore) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    mTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (mTrustManager == null) {
                throw new IllegalStateException("Couldn't find X509TrustManager");
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        JLog.e(TAG, "checkClientTrusted " + " authType = " + s);
        // The constructor guarantees a delegate, so this branch always runs.
        if (mTrustManager != null) {
            mTrustManager.checkClientTrusted(x509Certificates, s);
        }
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] certificates, String authType) throws CertificateException {
        JLog.e(TAG, "checkServerTrusted " + " authType = " + authType);
        // An empty or null chain fails with IllegalArgumentException rather than
        // CertificateException.
        if (certificates == null || certificates.length <= 0) {
            throw new IllegalArgumentException("checkServerTrusted X509Certificate is null or empty");
        }

        if (mTrustManager != null) {
            // The platform chain check runs first; its CertificateException propagates before the
            // leaf checks below.
            mTrustManager.checkServerTrusted(certificates, authType);
        }

        // Index 0 is the leaf; after the delegate passes, only its presence and subject principal
        // are checked.
        X509Certificate x509Certificate = certificates[0];
        if (x509Certificate == null) {
            throw new IllegalArgumentException("checkServerTrusted certificates is null");
        }
        if (x509Certificate.getSubjectX500Principal() == null) {
            throw new IllegalArgumentException("checkServerTrusted X500Principal is null");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports no accepted issuers, whatever the delegate would list.
        return new X509Certificate[0];
    }
}
