/*
 * Base for REST clients built on Spring's RestTemplate. getRestTemplate builds a template whose
 * request factory sets a hostname verifier and a TLSv1.2 socket factory on each HTTPS connection,
 * and whose converters handle plain strings and JSON. getToken sends a GET, and setSession copies
 * the session id and XSRF token from the response headers into instance fields. getRequestHeader
 * then adds that token to each header set it builds, so getToken must run before requests that
 * need the token.
 */
package com.lansabex.wallbrain.utils;

import com.lansabex.wallbrain.base.ErrorCodes;
import com.lansabex.wallbrain.base.converter.JsonConverter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

public abstract class RestApiClientBase {

    /**
     * Carries an ErrorCodes value with the cause. The message is the code's name, read once at
     * construction.
     */
    public static class ApiException extends Exception {
        private String errorMessage;
        private ErrorCodes errorCode;

        public ApiException(ErrorCodes code, Throwable cause) {
            super(cause);
            errorCode = code;
            errorMessage = code.getCodeName();
        }

        public ErrorCodes getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * When checkable is false, both checks accept any chain. When it is true, a chain passes only
     * if its first certificate's issuer or subject DN text contains hostname.
     */
    public static class IgnorableTrustManager implements X509TrustManager {
        private final boolean checkable;
        private final String hostname;

        public IgnorableTrustManager(boolean checkable, String hostname) {
            this.checkable = checkable;
            this.hostname = hostname;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (checkable) {
                // This is a substring test: hostname "host1" passes for a DN "CN=host1-prod".
                if (!StringUtils.contains(chain[0].getIssuerDN().getName(), hostname) && !StringUtils.contains(chain[0].getSubjectDN().getName(), hostname)) {
                    throw new CertificateException("check certifiaction failed");
                }
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (checkable) {
                if (!StringUtils.contains(chain[0].getIssuerDN().getName(), hostname) && !StringUtils.contains(chain[0].getSubjectDN().getName(), hostname)) {
                    throw new CertificateException("check certifiaction failed");
                }
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            if (!checkable) {
                return new X509Certificate[0];
            }

            return new X509Certificate[1];
        }
    }

    public static class NullHostnameVerifier implements HostnameVerifier {
        private final boolean checkable;

        private final String hostname;

        public NullHostnameVerifier(boolean checkable, String hostname) {
            this.checkable = checkable;
            // A null hostname is replaced by a fixed default name.
            this.hostname = StringUtils.defaultString(hostname, "vmware");
        }

        @Override
        public boolean verify(String checkHostname, SSLSession session) {
            // With checkable set, a host passes when its name contains the stored text. Otherwise
            // every host passes, because !checkable is then true.
            if (checkable) {
                return StringUtils.contains(checkHostname, hostname);
            }

            return !checkable;
        }
    }

    /**
     * Extends Spring's simple factory so that each HTTPS connection gets the given verifier and,
     * once setSocketFactory has been called, that socket factory. Plain HTTP connections are left
     * unchanged.
     */
    public static class NoCheckClientHttpRequestFactory extends SimpleClientHttpRequestFactory {

        private final HostnameVerifier verifier;
        private SSLSocketFactory socketFactory;

        public NoCheckClientHttpRequestFactory(HostnameVerifier verifier) {
            this.verifier = verifier;
        }

        public void setSocketFactory(SSLSocketFactory socketFactory) {
            this.socketFactory = socketFactory;
        }

        @Override
        protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setHostnameVerifier(this.verifier);
                if (this.socketFactory != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(this.socketFactory);
                }
            }

            // The parent then applies the timeouts and the HTTP method.
            super.prepareConnection(connection, httpMethod);
        }
    }

    private static final Logger log = LoggerFactory.getLogger(RestApiClientBase.class);

    /**
     * Filled by setSession from response headers and sent by getRequestHeader.
     */
    private String csrfToken;
    /**
     * Holds the JSESSIONID cookie value from the last response that set one.
     */
    private String jSessionId;

    public RestApiClientBase() {

    }

    private void setRestTemplateForTLS(RestTemplate template) {
        try {
            final SSLContext sslctx = SSLContext.getInstance("TLSv1.2");
            // Null arguments make the context use the installed default key managers, trust
            // managers and random source.
            sslctx.init(null, null, null);
            // Only a NoCheckClientHttpRequestFactory can take the socket factory; any other
            // factory is left untouched. A failure is only logged, and connections then use the
            // default socket factory.
            if (template.getRequestFactory() instanceof NoCheckClientHttpRequestFactory) {
                ((NoCheckClientHttpRequestFactory) template.getRequestFactory()).setSocketFactory(sslctx.getSocketFactory());
            }
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            log.error("set TLS socket error ", e);
        }
    }

    private String base64Encode(String message) throws UnsupportedEncodingException {
        return DatatypeConverter.printBase64Binary(message.getBytes("UTF-8"));
    }

    /**
     * If encoding fails, the input is returned unencoded. UTF-8 is always available on the JVM, so
     * in practice the result is the Base64 text.
     */
    public String toBase64Encode(String message) {
        String base64Encoded = message;

        try {
            base64Encoded = base64Encode(message);
        } catch (UnsupportedEncodingException e) {
            log.error("can not encoding base64 : ", message, e);
        }
        return base64Encoded;
    }

    /**
     * The scheme is http whatever the port. encode() percent-escapes characters that are not
     * allowed in each URI part.
     */
    public URI getUri(String wsHost, int wsPort, String path) {
        UriComponents baseUri = UriComponentsBuilder.newInstance()
                .scheme("http")
                .host(wsHost)
                .port(wsPort)
                .path(path)
                .build()
                .encode();

        return baseUri.toUri();
    }

    public HttpHeaders getRequestHeader(String apiUser, String apiKey) {
        // Joins the two parts as "user:key". A null part becomes the text "null" through
        // String.format.
        final String userCredential = String.format("%s:%s", apiUser, apiKey);
        return getRequestHeader(userCredential);
    }

    public HttpHeaders getRequestHeader(String userCredential) {
        HttpHeaders requestHeaders = new HttpHeaders();

        // Empty or null credentials add no Authorization header. Otherwise the header is Basic
        // auth over the Base64 of the credential, for example "a:b" gives "Basic YTpi".
        if (StringUtils.isNotEmpty(userCredential)) {
            requestHeaders.set("Authorization", "Basic " + toBase64Encode(userCredential));
        }

        requestHeaders.add("Content-Type", "application/json; charset=UTF-8");

        // The stored token is sent both as an X-XSRF-TOKEN header and as an XSRF-TOKEN cookie.
        // Until setSession finds a token, neither is added.
        if (StringUtils.isNotEmpty(csrfToken)) {
            requestHeaders.add("X-XSRF-TOKEN", csrfToken);
            requestHeaders.add("Cookie", "XSRF-TOKEN=" + csrfToken);
        }

        return requestHeaders;
    }

    public HttpHeaders getRequestHeader() {
        return getRequestHeader(null);
    }

    public ClientHttpRequestFactory clientHttpRequestFactory() {
        final int connTimeout = 5000;
        // 30 * 60000 ms is 1,800,000 ms, the 30 minutes in the note. The connect timeout is 5
        // seconds.
        final int readTimeout = 30 * 60000; // 30 min

        return this.clientHttpRequestFactory(null, connTimeout, readTimeout);
    }

    public ClientHttpRequestFactory clientHttpRequestFactory(String hostname, int connTimeout, int readTimeout) {
        // HTTPS connections get the JVM's current default hostname verifier.
        final HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();

        final SimpleClientHttpRequestFactory factory = new NoCheckClientHttpRequestFactory(verifier);
        factory.setReadTimeout(readTimeout);
        factory.setConnectTimeout(connTimeout);

        return factory;
    }

    public RestTemplate getRestTemplate() {
        final int connTimeout = 5000;
        final int readTimeout = 30 * 60000; // 30 min

        return getRestTemplate(null, connTimeout, readTimeout);
    }

    /**
     * Sends a GET with the given headers and then stores session values from the response.
     * RestTemplate's default error handling throws on 4xx and 5xx statuses, and in that case
     * nothing is stored.
     */
    public void getToken(RestTemplate restTemplate, String url, HttpHeaders requestHeaders) {
        HttpEntity<Object> request = new HttpEntity<>(requestHeaders);
        HttpEntity<String> responseEntity = restTemplate.exchange(url, HttpMethod.GET, request, String.class);
        log.debug("reponse : {}", responseEntity);
        setSession(responseEntity.getHeaders());
    }

    public void setSession(HttpHeaders responseHeaders) {
        List<String> cookies = responseHeaders.get("Set-Cookie");
        if (cookies != null) {
            for (String cookie : cookies) {
                // For "JSESSIONID=abc123; Path=/", splitting on '=' gives "JSESSIONID", "abc123;
                // Path" and "/". Splitting the second token on ';' leaves "abc123".
                String[] tokens = StringUtils.split(cookie, "=");
                if (StringUtils.equals(tokens[0], "JSESSIONID")) {
                    String[] tokenValue = StringUtils.split(tokens[1], ";");
                    jSessionId = tokenValue[0];
                }
            }
        }

        // The token comes from a response header, not from a cookie. With several values the last
        // one wins, each cut at its first ';'.
        cookies = responseHeaders.get("X-XSRF-TOKEN");
        if (cookies != null) {
            for (String cookie : cookies) {
                String[] tokenValue = StringUtils.split(cookie, ";");
                csrfToken = tokenValue[0];
            }
        }
    }

    public RestTemplate getRestTemplate(String hostname, int connTimeout, int readTimeout) {
        RestTemplate restTemplate = new RestTemplate(clientHttpRequestFactory(hostname, connTimeout, readTimeout));
        // Attaches the TLS socket factory. This works only because clientHttpRequestFactory
        // returns a NoCheckClientHttpRequestFactory.
        setRestTemplateForTLS(restTemplate);

        List<HttpMessageConverter<?>> messageConverters = new ArrayList<>();
        // The list replaces the template's default converters, so only strings and JSON can be
        // read or written.
        messageConverters.add(new StringHttpMessageConverter());

        List<MediaType> supportedjsonMediaTypes = new ArrayList<>();
        supportedjsonMediaTypes.add(MediaType.APPLICATION_JSON);
        // Accepting text/html lets Jackson parse JSON that a server labels as HTML.
        supportedjsonMediaTypes.add(MediaType.TEXT_HTML);

        MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
        converter.setObjectMapper(JsonConverter.getObjectMapper(false));
        converter.setSupportedMediaTypes(supportedjsonMediaTypes);
        messageConverters.add(converter);
        restTemplate.setMessageConverters(messageConverters);

        return restTemplate;
    }

}
