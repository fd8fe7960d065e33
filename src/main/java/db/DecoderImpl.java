package db;

import app.ads.util.AdsUtils;

/** One of the two kinds AppUtils.createDecoder hands out; it behaves as the AdsUtils it extends. */
public class DecoderImpl extends AdsUtils {
}
