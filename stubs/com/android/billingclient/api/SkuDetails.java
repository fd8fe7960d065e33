/* Stand-in for Play Billing's SkuDetails: the app only casts to it; the stand-in makes none. */
package com.android.billingclient.api;

public class SkuDetails {
}
