/*
 * Pairs an int genre code with a name; the genre reads 0 until set, and its values are not defined
 * here.
 */
package com.brasatia.entity;

/**
 * A suggestion kind.
 */
public class SuggestList {
    private int genre;
    private String name;

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
