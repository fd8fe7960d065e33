/*
 * Sends a one-shot request describing the device and app to a server whose URL is stored in
 * PrefsStore, and returns the response body as a string. buildRequestJson fills a JSONObject under
 * encoded keys with country, a formatted clock value, language, a count, screen resolution,
 * version code, SDK level, package name and display density. When the stored request version is 3
 * it also adds the manufacturer and stored extra data, then wraps the JSON in a text body prefixed
 * with that version. sendRequest opens an HTTPS connection, writes that body and reads the reply
 * only on status 200; every failure returns an empty string.
 */
package app.ads.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import config.DebugConfig;
import org.json.JSONException;
import org.json.JSONObject;
import prefs.PrefsStore;

public class ServerReporter {
    public Context context;
    /**
     * buildRequestJson addresses these names by index 0 to 10, so inserting or reordering entries
     * changes which value is sent under which key.
     */
    public String[] keys = {androidx.window.layout.d_2.q("Am9j", "A0Us8tAG"), androidx.window.layout.d_2.q("Q3pv", "CT7gickD"), androidx.window.layout.d_2.q("A2Fu", "WiksJ31Q"), androidx.window.layout.d_2.q("HXVj", "MJuyS0uS"), androidx.window.layout.d_2.q("HG9u", "0wPPD1tb"), androidx.window.layout.d_2.q("T2Vu", "y99MhYA3"), androidx.window.layout.d_2.q("HnZl", "aixbOuSu"), androidx.window.layout.d_2.q("DnBt", "6db3QgMe"), androidx.window.layout.d_2.q("JmUfczB0eQ==", "WfBqYfUi"), androidx.window.layout.d_2.q("AmFcdQ==", "RE1xNTWz"), androidx.window.layout.d_2.q("CnhGZRhkcw==", "nZiG3DYR")};
    /**
     * The constructor replaces this with the real package name, so the initial value is not used
     * after construction.
     */
    public String packageName = androidx.window.layout.d_2.q("D3ADXz9hGmU=", "P6V5lt7o");

    public ServerReporter(Context context) {
        this.context = context;
        packageName = context.getPackageName();
    }

    public final String buildRequestJson(int extrasCount, String resolution, int versionCode) {
        int nDefaultRequestVersion = 2;
        JSONObject jSONObject = new JSONObject();
        // The stored version defaults to 2 and is also echoed in the body prefix; only version 3
        // adds the extra fields.
        int nRequestVersion = PrefsStore.getPreferences(this.context).getInt("request_version", nDefaultRequestVersion);
        try {
            jSONObject.put(this.keys[0], Locale.getDefault().getCountry());
            // The date pattern comes from an encoded constant. If the result starts with one of
            // two encoded characters, String.replace swaps every occurrence of that character, not
            // only the leading one.
            String str = new SimpleDateFormat(androidx.window.layout.d_2.q("Wg==", "XB0dfF9Y"), Locale.ENGLISH).format(Long.valueOf(System.currentTimeMillis()));
            if (str.startsWith(androidx.window.layout.d_2.q("LQ==", "PHKbtNfI"))) {
                str = str.replace(androidx.window.layout.d_2.q("LQ==", "1whOlK7z"), androidx.window.layout.d_2.q("bg==", "Zj8bsyAg"));
            } else if (str.startsWith(androidx.window.layout.d_2.q("Kw==", "aZuR51Mv"))) {
                str = str.replace(androidx.window.layout.d_2.q("Kw==", "CJanx6aT"), androidx.window.layout.d_2.q("cA==", "DSAnlCAx"));
            }
            jSONObject.put(this.keys[1], str);
            jSONObject.put(this.keys[2], Locale.getDefault().getLanguage());
            jSONObject.put(this.keys[3], extrasCount);
            jSONObject.put(this.keys[4], resolution);
            jSONObject.put(this.keys[5], versionCode);
            jSONObject.put(this.keys[6], Build.VERSION.SDK_INT);
            jSONObject.put(this.keys[7], this.packageName);
            jSONObject.put(this.keys[8], this.context.getResources().getDisplayMetrics().density);
            if (nRequestVersion == 3) {
                // Concatenating with "" turns a null manufacturer into the text "null" instead of
                // throwing.
                jSONObject.put(this.keys[9], ("" + Build.MANUFACTURER).toLowerCase());
                // Falls back to an empty string when no extra data has been stored.
                jSONObject.put(this.keys[10], PrefsStore.getPreferences(this.context).getString("extends_request_data", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new StringBuffer().append(androidx.window.layout.d_2.q("GWVAcx9vVz0=", "lQgGDWtb") + nRequestVersion).append(androidx.window.layout.d_2.q("SWRTdBc9", "lvF8JjX8")).append(jSONObject.toString()).toString();
    }

    /**
     * Blocks on network I/O, so Android requires it to run off the main thread; the connect and
     * read timeouts are both 10 s.
     */
    public String sendRequest() {
        String response = "";
        HttpsURLConnection httpsurlconnection = null;
        OutputStream outputstream = null;
        InputStreamReader inputStreamReader = null;
        try {
            // An empty stored URL makes URL construction fail, and a non-HTTPS URL fails the cast;
            // both are caught and return "".
            URL url = new URL(PrefsStore.getPreferences(this.context).getString("server_url", ""));
            httpsurlconnection = (HttpsURLConnection) url.openConnection();
            httpsurlconnection.setDoOutput(true);
            httpsurlconnection.setDoInput(true);
            httpsurlconnection.setConnectTimeout(10000);
            httpsurlconnection.setReadTimeout(10000);
            httpsurlconnection.setRequestMethod(androidx.window.layout.d_2.q("G09nVA==", "7lK4Uvhn"));
            httpsurlconnection.setRequestProperty(androidx.window.layout.d_2.q("LG9cdBNuTS0meSZl", "VhRWGENY"), androidx.window.layout.d_2.q("D3ADbDhjFnQhbyUvKy0RdxAtFW8CbX11AGxRbg5vEWVk", "r4muaiQs"));
            httpsurlconnection.setRequestProperty(androidx.window.layout.d_2.q("FWgHcitldA==", "qAVfXjz8"), androidx.window.layout.d_2.q("RHRXLTg=", "2t11L69g"));
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            // Sends 0 as the count and a resolution made of width, an encoded separator and height
            // in pixels; versionCode comes from the app's own package info.
            String requestBody = buildRequestJson(0, displayMetrics.widthPixels + androidx.window.layout.d_2.q("WA==", "yk0osnMU") + displayMetrics.heightPixels, this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode);
            if (requestBody != null) {
                outputstream = httpsurlconnection.getOutputStream();
                // The body is encoded with the platform default charset; the request is actually
                // sent when getResponseCode is called.
                outputstream.write(requestBody.getBytes());
                // A non-200 status returns "" without reading the error stream.
                if (200 == httpsurlconnection.getResponseCode()) {
                    inputStreamReader = new InputStreamReader(httpsurlconnection.getInputStream());
                    char[] cbuf = new char[8192];
                    StringBuffer stringBuffer = new StringBuffer();
                    while (true) {
                        // Reads in 8192-char chunks until end of stream, decoding with the
                        // platform default charset.
                        int nReaded = inputStreamReader.read(cbuf);
                        if (nReaded == -1) {
                            break;
                        }
                        stringBuffer.append(cbuf, 0, nReaded);
                    }
                    response = stringBuffer.toString();
                    // The raw response is logged only when DebugConfig.DEBUG is set.
                    if (DebugConfig.DEBUG) {
                        Log.e(androidx.window.layout.d_2.q("S2UcdQN0", "vb9oobnB"), response);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        } finally {
            // The output stream is flushed and closed in its own try, so a failure there still
            // lets the reader close and the connection disconnect.
            try {
                if (outputstream != null) {
                    outputstream.flush();
                    outputstream.close();
                }
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (httpsurlconnection != null) {
                    httpsurlconnection.disconnect();
                }
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
        return response;
    }
}
