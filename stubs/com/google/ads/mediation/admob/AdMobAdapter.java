package com.google.ads.mediation.admob;

/** Stand-in for AdMob's mediation adapter: the key under which an AdRequest keeps its network extras. */
public class AdMobAdapter {
}
