/*
 * Delegates host name checks for TLS sessions to the verifier that HttpsURLConnection currently
 * holds as its default.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies host names with the platform's default verifier.
 */
public final class DefaultHostnameVerifier implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession sslSession) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
  }
}
