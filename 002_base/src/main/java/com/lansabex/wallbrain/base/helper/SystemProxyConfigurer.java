package com.lansabex.wallbrain.base.helper;

import java.net.URI;
import java.util.Properties;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class SystemProxyConfigurer {

    /**
     * Sets JVM-wide system properties, so every later connection that honours them uses this
     * proxy. HTTP and HTTPS get the same host and port. With no port in the URI, getPort returns
     * -1 and 80 is used. An empty or malformed URI, or one without a host, throws
     * IllegalArgumentException.
     */
    public static void apply(String uriStr) {
        URI uri = UrlHelper.uriValueOf(uriStr);
        if (uri == null || uri.getHost() == null) throw new IllegalArgumentException(uriStr);
        
        String host = uri.getHost();
        String port = String.valueOf(uri.getPort() > 0 ? uri.getPort() : 80);
            
        Properties props= System.getProperties();
        props.put("http.proxyHost", host);
        props.put("http.proxyPort", port);
        props.put("https.proxyHost", host);
        props.put("https.proxyPort", port);
        log.info("proxy via to {}:{}", host, port);
    }
    
    public static void applyOfSds() {
        apply("http://203.0.113.10:8080");
    }
}
