package com.brasatia.entity;

/**
 * Gives a teacher the index letter of the side bar: the upper-case first latin letter of the name,
 * or "#" for any other first character (no pinyin library is at hand for Chinese names).
 */
public class BossLetterUtils {

    public static void setUserInitialLetter(CelebrityBoss boss) {
        String name = boss.getName();
        String letter = "#";
        if (name != null && name.length() > 0) {
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            }
        }
        boss.setInitialLetter(letter);
    }
}
