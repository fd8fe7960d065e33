/*
 * Holds a fixed list of six strings in the interface constant keys, which createKeys builds once
 * when the interface is initialized. Before building the list, createKeys makes a long series of
 * d_2.q calls and ignores their results, so only the six-entry list reaches callers. Each call,
 * whether ignored or kept in the list, takes two string arguments, and the second is always eight
 * characters long.
 */
package app.debug;

import java.util.Arrays;
import java.util.List;

public interface LookupKeys {

    /**
     * Interface fields are implicitly public, static and final. keys is therefore computed once,
     * when LookupKeys is first initialized, shared by every reader and never reassigned.
     */
    List<String> keys = createKeys();

    /**
     * This static interface method is implicitly public. Each direct call runs every d_2.q call
     * again and returns a new list, while keys keeps the list from the first run during
     * initialization.
     */
    static List<String> createKeys() {
        // Each entry is decoded, but the result is not kept; only the list below is returned.
        androidx.window.layout.d_2.q("FWUQdRJfEHMQbyZlbg==", "3mqruy2I");
        androidx.window.layout.d_2.q("C2VQdRFfWGQtbyZlbg==", "zyDIzxDd");
        androidx.window.layout.d_2.q("C2VQdRFfW2EcbjNyC2EJXyhwFm4=", "PgBZsI6l");
        androidx.window.layout.d_2.q("C2VQdRFfWGQtbyZlOl8MZDRfHHAqbg==", "cZlTUEgJ");
        androidx.window.layout.d_2.q("XWUFdQRfU2QQdz5hPXMHdxRibGQmdyBsImEnX1dwA24=", "Vs9gc2Wc");
        androidx.window.layout.d_2.q("CmURdTZfFmQXdyNhJ3M5dwJiLGUIaSRfXHAjbg==", "3Fl8zMUa");
        androidx.window.layout.d_2.q("CmURdTZfBHAkYThoDGECXwtvEmQvdDltLG8FdA==", "IpXFfalX");
        androidx.window.layout.d_2.q("EGVbdQFfGGgudCVfPmU6Xx1vUmQgbilfI2E3aU5lOW8EZW4=", "tot9foge");
        androidx.window.layout.d_2.q("VWUTdT5fAmEmbgluKHQxdhRfUGE7ZBFpPl8waFd3OWJQYxpnK28abmQ=", "fn1qYodp");
        androidx.window.layout.d_2.q("C2VQdRFfW2EcbjNyC2wCYSNfGm4QbShpbg==", "dg4tKTid");
        androidx.window.layout.d_2.q("BmUjdVZfIW47ZSRzPWksaRBsbGEtXyJvLGQccl1xE2URdB5pX3QtcjlhbA==", "DAbA1HXV");
        androidx.window.layout.d_2.q("C2VQdRFfSmURbzhkC2kDdCJyAHQmdCBhX18JZG1sLWELX0BlB3VccwZfP24gZR92Jmw=", "6uNh3h2B");
        androidx.window.layout.d_2.q("CmURdTZfHm48ZTlzJ2kSaQZsLGEUXyNwWWEGaBlzOm8ZXxpuJWUFdils", "5uFRcWaq");
        androidx.window.layout.d_2.q("C2VQdRFfUG4GZSRzIGkZaSZsLGErXy5sW2IGbAdzLm8YX1tuAmVLdhNs", "Nsti4gXF");
        androidx.window.layout.d_2.q("E2UWdQ9fMHMQdSVlFmw3YxBs", "iwwthZ7X");
        androidx.window.layout.d_2.q("F2VUdRZfPGgudCVfPmU6XwVpXmUmdXQ=", "2bs6qKAe");
        androidx.window.layout.d_2.q("CmURdTZfAGgpdDhfJGUEXxFlAXMZb24=", "avZQgvCR");
        androidx.window.layout.d_2.q("C2VQdRFfTmgTdCVfPnMyczJwA289dBZ2MHI_aStu", "P6bjULDU");
        androidx.window.layout.d_2.q("C2VQdRFfTmgTdCVfPnMydSlfAHU_cCZyHF8zZT5zLW9u", "XvhUhELD");
        androidx.window.layout.d_2.q("C2VQdRFfUHMtYz5lN2syZjJsH185ZTtzH29u", "kQTyve6G");
        androidx.window.layout.d_2.q("C2VQdRFfU3MtdSZkNXQIXzNpA18raShsCmcZbQN4OGMAdVx0", "PBeheFbg");
        androidx.window.layout.d_2.q("GWgSdCJfAGUqXydvMmQPbgBfEmQvbD9hJV89aQBfOWkDZQ==", "APnM59Ka");
        androidx.window.layout.d_2.q("GGhTdAVfTmUQXzpvNWQEbiBfEmQQcyFvE18maVhfA2kCZQ==", "PjhmdK6w");
        androidx.window.layout.d_2.q("GWgSdCJfAGUqXypkDGQDbAZ5LHQZbWU=", "5ibEbGFp");
        androidx.window.layout.d_2.q("IWg2dDdfFWUtXzJlJWEhXwVpXmU=", "UHVWDbcO");
        androidx.window.layout.d_2.q("GWgSdCJfAGUqXyNvJF8SbzhkFmwReQ90H21l", "vYoSh1SB");
        androidx.window.layout.d_2.q("C2VQdRFfXWkAZTV0C2MFYTNfH28sYSVfDm8UZQ==", "VtwWmpsI");
        androidx.window.layout.d_2.q("C2VQdRFfV2EGaSBlC2MMciNfEmI=", "XnMGkAIw");
        androidx.window.layout.d_2.q("CmURdTZfHnMXaCpuN2wDcjh3FmIGaTV3MmMmYSNo", "mTP5hj2b");
        androidx.window.layout.d_2.q("C2VQdRFfUWEcZDplJl8aZSV2GmU4XypyL3M_Xw50bg==", "1A3tNWlb");
        androidx.window.layout.d_2.q("CmURdTZfAGgpdDhfJGUEXwtvEmQZbjdfLWQYaThfEGgPdABfJmVi", "LGVgC5u9");
        androidx.window.layout.d_2.q("C2VQdRFfSnUQcwlvOmwUXzRoHHcQcz5pLGNo", "UeCgXvse");
        androidx.window.layout.d_2.q("C2VQdRFfSnUQcwlvOmwUXzRoHHcQeSxhMV8zcgRjZQ==", "yBlyCCmN");
        androidx.window.layout.d_2.q("C2VQdRFfUHMtcyZsNXMFXzR1EXMQcixtB3QnXyJwP24=", "2BOChBMZ");
        androidx.window.layout.d_2.q("C2VQdRFfUHMtbjN3C2gCdxh0HF8_ciZjDXNz", "sAzfhecO");
        androidx.window.layout.d_2.q("C2VQdRFfX28AYzNfJ2UZXzR1EXMQYStfOHk8ZQ==", "yiwiLLNI");
        androidx.window.layout.d_2.q("C2VQdRFfTWEAZzN0C2oeXzFlAXMmb24=", "I4ZhoyZ2");
        androidx.window.layout.d_2.q("V2UudRJfSnUtcwlyLHYxZQZfR2kkZQ==", "ti3Lu9tD");
        androidx.window.layout.d_2.q("B2UAdRdfK3UtcwlyKG48b20=", "u7cbpXMl");
        androidx.window.layout.d_2.q("KmUzdQNfOW84XyJvFnMvaQVjaA==", "R7NQdQow");
        androidx.window.layout.d_2.q("CmURdTZfFmM8aSRuDG4JdA5mGmMRdDlvAF8cdxx0Wmg=", "nou95x5n");
        androidx.window.layout.d_2.q("CmURdTZfFmM8aSRuDG4JdA5mGmMRdDlvBV8DaVhl", "kw58w2n8");
        androidx.window.layout.d_2.q("CmURdTZfBWUvdSdhIV8IbxNpFWkTYSRpF24UcxFpJ2No", "xKfS6k8h");
        androidx.window.layout.d_2.q("CmURdTZfBWUvdSdhIV8IbxNpFWkTYSRpPG4wdDptZQ==", "SoSsDU8u");
        androidx.window.layout.d_2.q("CmURdTZfFmM8aSRuDG4JdA5mGmMRdDlvLF9ZbiJlO3YPbCx0OG1l", "B0VIZe6V");
        androidx.window.layout.d_2.q("CmURdTZfFmQXbztlPV8HZBRfHHAVbg9kQHINdDpvbg==", "5lS8O8wM");
        androidx.window.layout.d_2.q("CmURdTZfFmQXbztlPV8HZBRfHHAVbg9yAHE6ZTd0DGkAdBZyJ2EbXyZldw==", "eODSGUTo");
        androidx.window.layout.d_2.q("C2VQdRFfXWUEaz90C2keXyhwFm4=", "rpTFs83w");
        androidx.window.layout.d_2.q("C2VQdRFfUHMtYTJqIXMZXyZk", "AEgccyJc");
        androidx.window.layout.d_2.q("CmURdTZfHXMXcz9hJ2U=", "bW20c23B");
        androidx.window.layout.d_2.q("CmURdTZfB3InZzlhPl8KbwRrLHMTcjVlJl8-aFd0NG8eZW4=", "HM8kkSkA");

        // Arrays.asList returns a fixed-size list backed by an array. set works, but add and
        // remove throw UnsupportedOperationException, so keys always holds exactly these six
        // entries, in the order written.
        return Arrays.asList(
                androidx.window.layout.d_2.q("i7jL58Wo", "OhOaRXtD"),
                androidx.window.layout.d_2.q("i7zK5vCG", "hx35dx33"),
                androidx.window.layout.d_2.q("GWgSdCIgAGVi", "G8pySgbE"),
                androidx.window.layout.d_2.q("3bn45daK", "hm8GGuCH"),
                androidx.window.layout.d_2.q("pa7p6c6F", "43MKVI9Z"),
                androidx.window.layout.d_2.q("i4XF5OqW", "CC0WoEo1")
        );
    }
}
