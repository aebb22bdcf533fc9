/*
 * Percent-encodes strings character by character with URLEncoder in UTF-8 and writes spaces as %20
 * instead of +.
 */
package com.telvafen.servicepersonal.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtil {

    /**
     * Encodes only CJK ideographs, characters in U+FE30–U+FFA0 and spaces, and copies every other
     * character unchanged, so separators such as / ? & = survive. Example: "a b/中" becomes
     * "a%20b/%E4%B8%AD".
     */
    public static String urlEncode(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            String strIndex = String.valueOf(url.charAt(i));
            if (isCharacter(strIndex) || " ".equals(strIndex)) {
                try {
                    stringBuilder.append(URLEncoder.encode(strIndex, "UTF8").replace("+", "%20"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                stringBuilder.append(strIndex);
            }
        }
        String newUrl = stringBuilder.toString();
        return newUrl;
    }

    /**
     * Encodes every character, including / and :, so it suits a single component rather than a
     * whole URL. URLEncoder turns a literal + into %2B, so the final replace changes only spaces.
     */
    public static String urlEncode_address(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            String strIndex = String.valueOf(url.charAt(i));
            try {
                stringBuilder.append(URLEncoder.encode(strIndex, "UTF8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String newUrl = stringBuilder.toString();
        newUrl = newUrl.replace("+", "%20");
        return newUrl;
    }

    /**
     * Expects a one-character string; the + in each pattern also lets longer runs match.
     */
    public static boolean isCharacter(String str) {
        boolean flag = false;
        try {
            if (str.matches("[\\u4E00-\\u9FA5]+")) {
                return true;
            }
            if (str.matches("[\\uFE30-\\uFFA0]+")) {
                return true;
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
