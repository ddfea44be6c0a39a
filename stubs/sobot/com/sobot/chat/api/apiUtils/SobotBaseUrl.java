// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat, not served here): the host the
// SDK would talk to.
package com.sobot.chat.api.apiUtils;

public final class SobotBaseUrl {
    private static String apiHost;

    private SobotBaseUrl() {
    }

    public static void setApi_Host(String host) {
        apiHost = host;
    }

    public static String getApi_Host() {
        return apiHost;
    }
}
