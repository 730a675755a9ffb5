/*
 * Builds an Apache HttpClient SSLSocketFactory whose TLS context trusts the certificate bundled as
 * the app asset server.cer. getSocketFactory opens the asset, and getKeystoreOfCA parses it as
 * X.509 into a new in-memory keystore under the alias "ca". The constructor hands that keystore
 * both to the superclass and to a TrustManagerFactory, which sets up its own TLS SSLContext.
 * createSocket returns unconnected sockets from that context, so callers connect and handshake
 * themselves.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.content.Context;

import com.jd.smartcloudmobilesdk.utils.JLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

class SCSSLSocketFactory extends SSLSocketFactory {

    /**
     * Set up in the constructor; createSocket takes its sockets from this context rather than from
     * the superclass.
     */
    SSLContext sslContext;

    public SCSSLSocketFactory(KeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {

        super(trustStore);
        sslContext = SSLContext.getInstance("TLS");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        // No key managers, so no client certificate is offered, and the default SecureRandom is
        // used; trust comes only from the given keystore.
        sslContext.init(null, trustManagers, null);

    }


    /**
     * Returns null if the asset can't be opened or the factory can't be built; the error is
     * logged, so callers must check for null.
     */
    public static SSLSocketFactory getSocketFactory(Context context) {
        SSLSocketFactory ssf = null;
        try {
            KeyStore ks;
            ks = getKeystoreOfCA(context.getAssets().open("server.cer"));

            // Create an SSL socket factory that uses our truststore
            ssf = new SCSSLSocketFactory(ks);
        } catch (Exception e) {
            JLog.e(e);
        }
        return ssf;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Overrides the no-argument form so the context built here is used; the returned socket is
        // neither connected nor handshaken yet.
        return sslContext.getSocketFactory().createSocket();
    }

    /**
     * The stream passed in is closed through its buffered wrapper once parsing ends, whether or
     * not parsing succeeded.
     */
    public static KeyStore getKeystoreOfCA(InputStream cerInputStream) {
        Certificate cer = null;
        KeyStore trustStore = null;
        BufferedInputStream caInput = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Load CAs from an InputStream
            caInput = new BufferedInputStream(cerInputStream);
            cer = cf.generateCertificate(caInput);
        } catch (CertificateException e1) {
            e1.printStackTrace();
        } finally {
            if (caInput != null) {
                try {
                    caInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            String keyStoreType = KeyStore.getDefaultType();
            trustStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty keystore, which must happen before any
            // entry can be set.
            trustStore.load(null, null);
            trustStore.setCertificateEntry("ca", cer);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if the keystore could not be created or filled, since those exceptions are only
        // printed.
        return trustStore;
    }

}
