package com.brasatia.entity;

import java.nio.charset.Charset;

/**
 * Gives a teacher the index letter of the side bar: the upper-case first latin letter of the name,
 * the pinyin initial of a first Chinese character (GB2312 level-1 characters are ordered by
 * pinyin, so the initial follows from the character's code), or "#" for anything else.
 */
public class BossLetterUtils {

    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

    public static void setUserInitialLetter(CelebrityBoss boss) {
        String name = boss.getName();
        String letter = "#";
        if (name != null && name.length() > 0) {
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            } else {
                byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
                int code = gb.length == 2 ? ((gb[0] & 0xff) - 160) * 100 + (gb[1] & 0xff) - 160 : 0;
                for (int i = 0; i < LETTERS.length(); i++) {
                    if (code >= STARTS[i] && code < STARTS[i + 1]) {
                        letter = String.valueOf(LETTERS.charAt(i));
                    }
                }
            }
        }
        boss.setInitialLetter(letter);
    }
}
