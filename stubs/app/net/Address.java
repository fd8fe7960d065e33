/*
 * Stand-in for OkHttp's Address (OkHttp is not in this build), under the name the app's merged
 * Route uses: the TLS socket factory a route's address carries (null for plain HTTP).
 */
package app.net;

import javax.net.ssl.SSLSocketFactory;

public final class Address {
    public final SSLSocketFactory sslSocketFactory;

    public Address(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }
}
