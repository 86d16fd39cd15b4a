// Stand-in for Agora's io.agora.rtc.Constants (the values the app uses).
package io.agora.rtc;

public class Constants {

    public static final int CLIENT_ROLE_BROADCASTER = 1;

    private Constants() {
    }
}
