package org.jivesoftware.webchat.settings;

import com.bravavan.app.MMBApplication;
import com.bravavan.utils.PreferenceConstants;
import com.bravavan.utils.PreferenceUtils;

/**
 * Where the chat service is: its XMPP domain, port and whether TLS is required, read from the
 * app's settings (PreferenceConstants.Server, PORT, REQUIRE_TLS).
 */
public class ConnectionSettings {

    public String getServerDomain() {
        return PreferenceUtils.getPrefString(MMBApplication.getInstance(), PreferenceConstants.Server, "imserver.example");
    }

    public int getPort() {
        return PreferenceUtils.getPrefInt(MMBApplication.getInstance(), PreferenceConstants.PORT,
                PreferenceConstants.DEFAULT_PORT_INT);
    }

    /** TLS is negotiated on the same port (STARTTLS). */
    public int getSSLPort() {
        return getPort();
    }

    public boolean isSSLEnabled() {
        return PreferenceUtils.getPrefBoolean(MMBApplication.getInstance(), PreferenceConstants.REQUIRE_TLS, true);
    }
}
