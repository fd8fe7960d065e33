/*
 * Stand-in for the Google Mobile Ads SDK (not served): no network stands behind it, every ad
 * load fails as a request with no fill would (code 3), so the app's failure paths run.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds request settings that Builder copies in and out; unlike the Mobile Ads SDK, which ignores
 * a tag or rating outside its known values, this stub's setters store any value.
 */
public class RequestConfiguration {
    private final int tagForChildDirectedTreatment;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    RequestConfiguration(int tag, String rating, List<String> ids) {
        this.tagForChildDirectedTreatment = tag;
        this.maxAdContentRating = rating;
        this.testDeviceIds = ids;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
                .setMaxAdContentRating(maxAdContentRating).setTestDeviceIds(testDeviceIds);
    }

    public static class Builder {
        private int tag = -1;
        private String rating = "";
        private final List<String> ids = new ArrayList<>();

        public Builder setTagForChildDirectedTreatment(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            this.rating = rating;
            return this;
        }

        public Builder setTestDeviceIds(List<String> ids) {
            this.ids.clear();
            if (ids != null) {
                this.ids.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tag, rating, new ArrayList<>(ids));
        }
    }
}
