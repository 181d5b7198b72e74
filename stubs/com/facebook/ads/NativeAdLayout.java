package com.facebook.ads;

/** Stand-in for Meta Audience Network's native ad layout: only used as a field type here. */
public class NativeAdLayout {
}
