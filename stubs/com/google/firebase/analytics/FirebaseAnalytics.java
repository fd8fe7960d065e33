/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics), which is not served here. It
 * sends nothing: each event is kept, in order, in the process (recordedEvents), so the app's
 * reporting runs and can be read back. a.zzy is the minified logEvent the app calls inline.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params == null ? new Bundle() : new Bundle(params);
        }
    }

    public static final List<Event> recordedEvents = new ArrayList<>();
    private static FirebaseAnalytics instance;

    /** The measurement client (minified zzef): zzy logs an event. */
    public final Client a = new Client();

    public static final class Client {
        public void zzy(String name, Bundle params) {
            synchronized (recordedEvents) {
                recordedEvents.add(new Event(name, params));
            }
        }
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.zzy(name, params);
    }
}
