/*
 * Converts strings to and from Base64 text with Android's codec, always reading the input as UTF-8
 * bytes.
 */
package com.fenrotec.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    public static String encode(String msg) {
        String encodeMsg = null;
        try {
            // Base64.DEFAULT wraps long output across lines and appends a trailing newline.
            encodeMsg = new String(Base64.encode(msg.getBytes("utf-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
        }
        return encodeMsg;
    }

    public static String decode(String msg) {
        String decodeMsg = null;
        try {
            // Decoded bytes become text through the platform default charset.
            decodeMsg = new String(Base64.decode(msg.getBytes("utf-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
        }
        return decodeMsg;
    }

}
