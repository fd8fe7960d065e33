package app.net;

import java.net.InetSocketAddress;
import java.util.Objects;

public final class Route {
    public final Address address;
    public final java.net.Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, java.net.Proxy proxy, InetSocketAddress socketAddress) {
        this.address = Objects.requireNonNull(address, "address == null");
        this.proxy = proxy;
        this.socketAddress = Objects.requireNonNull(socketAddress, "inetSocketAddress == null");
    }

    public boolean isHttpsProxy() {
        return address.sslSocketFactory != null && proxy.type() == java.net.Proxy.Type.HTTP;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route
            && ((Route) other).address.equals(address)
            && ((Route) other).proxy.equals(proxy)
            && ((Route) other).socketAddress.equals(socketAddress);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.g("Route{");
        builder.append(socketAddress).append("}");
        return builder.toString();
    }
}
