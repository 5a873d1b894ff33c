/*
 * Splits long messages into pieces of at most 4000 characters and sends each piece to
 * android.util.Log, one call per piece, in order. All six methods repeat the same loop and differ
 * only in the Log method and tag they use. A null message returns at once, and an empty one logs
 * nothing because the loop body never runs. Methods that take a tag append it to the fixed prefix,
 * so tag "Net" yields "---LogC-->Net". Every method first checks one shared static switch.
 */
package net.solroto.applibrary.utils;

import android.util.Log;

public class LogC {
    /**
     * Prefix for every tag; the two-argument methods put their tag after it rather than replacing
     * it.
     */
    private static String TAG = "---LogC-->";
    /**
     * Global switch checked by each method before logging; nothing in this class assigns it after
     * initialization, so output stays on.
     */
    private static boolean isPrintLog = true;

    public static void e(String s) {
        // 最大可以显示4000字符
        if (null == s) return;
        if (isPrintLog) {
            int index = 0;
            int maxLength = 4000;
            String sub;
            // Walks the message in steps of 4000: a 9000-character string gives pieces [0,4000),
            // [4000,8000) and [8000,9000), the last taken by the one-argument substring because
            // 9000 <= 8000 + 4000.
            while (index < s.length()) {
                // java的字符不允许指定超过总的长度end
                if (s.length() <= index + maxLength) {
                    sub = s.substring(index);
                } else {
                    try {
                        sub = s.substring(index, index + maxLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Advancing before the Log call does not change the piece already cut; once index
                // reaches or passes the length the loop ends.
                index += maxLength;
                Log.e(TAG, sub);
            }
        }
    }

    /**
     * Same slicing as e(String), with the caller's tag appended to TAG for each piece.
     */
    public static void i(String tag, String s) {
        // 最大可以显示4000字符
        if (null == s) return;
        if (isPrintLog) {
            int index = 0;
            int maxLength = 4000;
            String sub;
            while (index < s.length()) {
                // java的字符不允许指定超过总的长度end
                if (s.length() <= index + maxLength) {
                    sub = s.substring(index);
                } else {
                    try {
                        sub = s.substring(index, index + maxLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                index += maxLength;
                Log.e(TAG + tag, sub);
            }
        }
    }

    /**
     * Same slicing, logged at info level under the bare prefix.
     */
    public static void i(String s) {
        // 最大可以显示4000字符
        if (null == s) return;
        if (isPrintLog) {
            int index = 0;
            int maxLength = 4000;
            String sub;
            while (index < s.length()) {
                // java的字符不允许指定超过总的长度end
                if (s.length() <= index + maxLength) {
                    sub = s.substring(index);
                } else {
                    try {
                        sub = s.substring(index, index + maxLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                index += maxLength;
                Log.i(TAG, sub);
            }
        }
    }

    /**
     * Tagged error-level variant; each piece carries TAG + tag.
     */
    public static void e(String tag, String s) {
        // 最大可以显示4000字符
        if (null == s) return;
        if (isPrintLog) {
            int index = 0;
            int maxLength = 4000;
            String sub;
            while (index < s.length()) {
                // java的字符不允许指定超过总的长度end
                if (s.length() <= index + maxLength) {
                    sub = s.substring(index);
                } else {
                    try {
                        sub = s.substring(index, index + maxLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                index += maxLength;
                Log.e(TAG + tag, sub);
            }
        }
    }

    /**
     * Tagged warning-level variant of the same loop.
     */
    public static void w(String tag, String s) {
        // 最大可以显示4000字符
        if (null == s) return;
        if (isPrintLog) {
            int index = 0;
            int maxLength = 4000;
            String sub;
            while (index < s.length()) {
                // java的字符不允许指定超过总的长度end
                if (s.length() <= index + maxLength) {
                    sub = s.substring(index);
                } else {
                    try {
                        sub = s.substring(index, index + maxLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                index += maxLength;
                Log.w(TAG + tag, sub);
            }
        }
    }

    /**
     * Tagged debug-level variant with the same 4000-character slicing.
     */
    public static void d(String tag, String s) {
        // A null message is ignored, as in the other methods.
        if (null == s) return;
        if (isPrintLog) {
            int index = 0;
            int maxLength = 4000;
            String sub;
            while (index < s.length()) {
                if (s.length() <= index + maxLength) {
                    sub = s.substring(index);
                } else {
                    try {
                        sub = s.substring(index, index + maxLength);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                index += maxLength;
                Log.d(TAG + tag, sub);
            }
        }
    }

}
