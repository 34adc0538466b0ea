/*
 * Robolectric tests that load the app's built resources and check the manifest's application
 * entry, string and integer values, how ad view attributes parse, and the window flags of two
 * themes, all through one application context.
 */
package com.fenlavex.moy3d;

import static android.R.attr.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final android.content.Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsWithItsIdentity() {
        var info = app.getApplicationInfo();
        // Comparing whole arrays reports all four fields in one failure, so expected and actual
        // entries must stay in matching order.
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector},
                new int[] {info.labelRes, info.icon, info.banner, info.theme});
    }

    @Test
    public void textsAndPlayServicesVersionResolve() {
        assertEquals("Unknown issue with Google Play services.", app.getString(R.string.common_google_play_services_unknown_issue));
        int i = 0;
        for (int s : new int[] {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6, R.string.s7}) {
            // Pre-increment makes the first resource compare with "s1" and the seventh with "s7",
            // so the array order matters.
            assertEquals("s" + ++i, app.getString(s));
        }
        assertEquals("Program", app.getString(R.string.app_name));
        assertEquals(4030500, app.getResources().getInteger(R.integer.google_play_services_version));
    }

    @Test
    public void adViewReadsItsAttributes() {
        // Builds the attributes a layout tag would give and resolves them against the AdsAttrs
        // styleable, whose indexes are read below.
        var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertFalse(a.hasValue(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void themesSetTheWindow() {
        for (int[] t : new int[][] {{R.style.UnityThemeSelector, windowFullscreen}, {R.style.Theme_IAPTheme, windowIsTranslucent}}) {
            var window = app.obtainStyledAttributes(t[0], new int[] {windowNoTitle, t[1]});
            // Index 0 is windowNoTitle and index 1 the theme's own flag, and the false default
            // makes a missing attribute fail.
            assertTrue(window.getBoolean(0, false) && window.getBoolean(1, false));
        }
    }
}
