/*
 * Checks that building a RestApiClientBase leaves the JVM-wide default SSL socket factory in
 * place, and that its request factory keeps the default hostname verifier on the HTTPS connections
 * it prepares.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertSame;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;

public class RestApiClientBaseTest {

    @Test
    public void httpsKeepsDefaultCertificateAndHostnameChecks() throws Exception {
        SSLSocketFactory jvmDefault = HttpsURLConnection.getDefaultSSLSocketFactory();
        RestApiClientBase client = new RestApiClientBase() {};
        RestApiClientBase.NoCheckClientHttpRequestFactory factory =
                (RestApiClientBase.NoCheckClientHttpRequestFactory) client.getRestTemplate().getRequestFactory();
        assertSame(jvmDefault, HttpsURLConnection.getDefaultSSLSocketFactory());

        // openConnection does not connect, so no server is needed at this address.
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://127.0.0.1/").openConnection();
        factory.prepareConnection(connection, "GET");
        assertSame(HttpsURLConnection.getDefaultHostnameVerifier(), connection.getHostnameVerifier());
    }
}
