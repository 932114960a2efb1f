package com.hr.deanoffice.data.config;

/**
 * Where the hospital server lives. The addresses are settings, read by {@link #init()} from system
 * properties: "deanoffice.baseUrl" (the interface root every request path is appended to),
 * "deanoffice.webUrl" (the root of the H5 pages, the base URL when unset) and
 * "deanoffice.domain" (the chat server's domain).
 */
public class ServerConfig {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/mobile-interface/";
    private static final String DEFAULT_DOMAIN = "localhost";

    private static final ServerConfig INSTANCE = new ServerConfig();

    private String baseUrl = DEFAULT_BASE_URL;
    private String webUrl = DEFAULT_BASE_URL;
    private String domainName = DEFAULT_DOMAIN;

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the settings again; a later call picks up changed properties.
     */
    public void init() {
        baseUrl = withSlash(System.getProperty("deanoffice.baseUrl", DEFAULT_BASE_URL));
        webUrl = withSlash(System.getProperty("deanoffice.webUrl", baseUrl));
        domainName = System.getProperty("deanoffice.domain", DEFAULT_DOMAIN);
    }

    /** The interface root, always ending with "/". */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The H5 page root, always ending with "/". */
    public String getWebUrl() {
        return webUrl;
    }

    /** The chat (XMPP) domain that user names are qualified with. */
    public String getDomainName() {
        return domainName;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
