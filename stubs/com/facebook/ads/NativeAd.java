package com.facebook.ads;

/** Stand-in for Meta Audience Network's native ad: only used as a field type here. */
public class NativeAd {
}
