/*
 * Checks that Base64Utils round-trips UTF-8 text and that PropertiesUtil reads the app's settings
 * file, giving "" for keys absent from it.
 */
package com.fenrotec.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void base64RoundTripsUtf8Text() {
        String encoded = Base64Utils.encode("你好, fenrotec");
        // The encoding ends in "\n", which decode accepts.
        assertEquals("5L2g5aW9LCBmZW5yb3RlYw==\n", encoded);
        assertEquals("你好, fenrotec", Base64Utils.decode(encoded));
    }

    @Test
    public void settingsFileGivesValuesAndEmptyForAbsentKeys() {
        PropertiesUtil.initProperties(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("fenrotec", PropertiesUtil.getPropertiesValue("channel_id"));
        assertEquals("", PropertiesUtil.getPropertiesValue("absent"));
    }
}
