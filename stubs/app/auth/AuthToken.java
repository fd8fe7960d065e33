/*
 * Stand-in for Firebase Installations' InstallationTokenResult (not served): the auth token a
 * remote config fetch sends.
 */
package app.auth;

public interface AuthToken {
    String getToken();
}
