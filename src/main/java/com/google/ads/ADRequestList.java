package com.google.ads;

import java.util.ArrayList;

import model.AdRequestConfig;

/**
 * An ad waterfall: the steps in order, and the listener that hears the waterfall's outcome.
 */
public class ADRequestList extends ArrayList<AdRequestConfig> {
    private final Object listener;

    public ADRequestList(Object listener) {
        this.listener = listener;
    }

    public Object getADListener() {
        return listener;
    }
}
