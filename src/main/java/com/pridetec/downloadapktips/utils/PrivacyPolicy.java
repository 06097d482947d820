/*
 * Supplies the privacy policy text, returned by get() as a fixed string.
 */
package com.pridetec.downloadapktips.utils;

public class PrivacyPolicy {

    public static String get() {

        String code = "put here your privacy policy";

        return code;
    }

}
