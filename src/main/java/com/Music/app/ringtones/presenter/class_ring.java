package com.Music.app.ringtones.presenter;

import java.util.Arrays;
import java.util.List;

/**
 * The ringtones that the app bundles. Each name N plays the asset N.mp3.
 */
public class class_ring {
    public static List<String> getAllRings() {
        // A fixed-size list: add and remove throw. Positions follow this order.
        return Arrays.asList("Bell", "Chime", "Beep");
    }
}
