/*
 * Checks the text that Preference.formatAmount gives for fixed amounts. Also checks that
 * GameUtils.saveHandFlags stores each of its five booleans under its own key, read back through
 * Preference.prefs.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import app.state.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the application shows amounts, and the hand flags that it keeps in its preferences. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    @Test
    public void amountsAreShortenedFromAMillionOn() {
        assertEquals("999,999", Preference.formatAmount(999999));
        assertEquals("1.5 M", Preference.formatAmount(1500000));
        assertEquals("1.23 B", Preference.formatAmount(1234567890));
        // Trillions are expected with no space before the suffix, unlike millions and billions.
        assertEquals("2.0T", Preference.formatAmount(2000000000000L));
        // A negative amount is expected to show as zero.
        assertEquals("0", Preference.formatAmount(-7));
    }

    @Test
    public void eachHandFlagIsSetAloneInTheOrderTheFinderPassesThem() {
        String[] keys = {"Straight", "StraightFlush", "ForAKind", "Flush", "FullHouse"};
        for (int i = 0; i < keys.length; i++) {
            // Exactly one argument is true on each pass, at position i. Keys lists the names in
            // the same order as the parameters.
            GameUtils.saveHandFlags(i == 0, i == 1, i == 2, i == 3, i == 4);
            for (int k = 0; k < keys.length; k++) {
                // The default passed is the opposite of the expected value, so a key that was
                // never written fails instead of passing by its default.
                assertEquals(keys[k], i == k, Preference.prefs.getBoolean(keys[k], i != k));
            }
        }
    }
}
