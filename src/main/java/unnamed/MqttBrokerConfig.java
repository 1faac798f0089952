/*
 * Value object holding an MQTT broker's host, port, TLS flag and optional username and password.
 * It provides Kotlin-style copy, equality, hashing and text form. The host must not be null.
 * Username and password may be null, and equals and hashCode handle null for both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MqttBrokerConfig {
    public final String host;
    public final int port;
    public final boolean useTls;
    public final String username;
    public final String password;

    public MqttBrokerConfig(String host, int port, boolean useTls, String username, String password) {
        // Throws NullPointerException for a null host before any field is assigned.
        host.getClass();
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.username = username;
        this.password = password;
    }

    /**
     * Each set bit in mask replaces the matching argument with this config's value: 1 host, 2
     * port, 4 useTls, 8 username, 16 password. For example, mask 6 keeps the existing port and TLS
     * flag and takes host and credentials from the arguments.
     */
    public static MqttBrokerConfig copy$default(MqttBrokerConfig mqttBrokerConfig, String host, int port, boolean useTls, String username, String password, int mask) {
        if ((mask & 1) != 0) {
            host = mqttBrokerConfig.host;
        }
        if ((mask & 2) != 0) {
            port = mqttBrokerConfig.port;
        }
        if ((mask & 4) != 0) {
            useTls = mqttBrokerConfig.useTls;
        }
        if ((mask & 8) != 0) {
            username = mqttBrokerConfig.username;
        }
        if ((mask & 16) != 0) {
            password = mqttBrokerConfig.password;
        }
        mqttBrokerConfig.getClass();
        // Rejects a null host after the mask has been applied, so a null host argument is allowed
        // only when bit 1 is set.
        host.getClass();
        return new MqttBrokerConfig(host, port, useTls, username, password);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MqttBrokerConfig)) {
            return false;
        }
        MqttBrokerConfig that = (MqttBrokerConfig) other;
        // Host, port and TLS are compared first, and the credentials only when those match;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.host, that.host) || this.port != that.port || this.useTls != that.useTls) {
            return false;
        }
        String str = this.username;
        String str2 = that.username;
        return Intrinsics.areEqual(str, str2) && Intrinsics.areEqual(this.password, that.password);
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.combineBoolean(HashUtils.combine(this.port, this.host.hashCode() * 31, 31), 31, this.useTls);
        String str = this.username;
        // A null username or password adds 0 before the next multiply by 31, matching the null
        // handling in equals.
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.password;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.host;
        int port = this.port;
        boolean useTls = this.useTls;
        String str2 = this.username;
        String str3 = this.password;
        StringBuilder sb = new StringBuilder();
        sb.append("MqttBroker(host=");
        sb.append(str);
        sb.append(", port=");
        sb.append(port);
        sb.append(", useTls=");
        sb.append(useTls);
        sb.append(", username=");
        sb.append(str2);
        sb.append(", password=");
        // The password is passed to StringBuilderUtils.finish together with the closing
        // parenthesis.
        return StringBuilderUtils.finish(sb, str3, ")");
    }
}
