/*
 * Stand-in for Firebase datatransport's Priority (not served): the priorities an event is sent
 * with, in the order of the numbers the event store keeps for them.
 */
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
