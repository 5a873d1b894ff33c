/*
 * Attribute flags, each a distinct power of two from 1 to 4096, so several combine with OR and are
 * tested with AND.
 */
package com.jaldano.layout.autolayout.attr;

public interface Attrs {
    public int WIDTH = 1;
    public int HEIGHT = 2;

    public int TEXTSIZE = 4;

    public int MARGIN = 1 << 4;
    public int PADDING = 1 << 3;

    public int MARGIN_LEFT = 1<<5;
    public int MARGIN_TOP = 1<<6;
    public int MARGIN_RIGHT = 1<<7;
    public int MARGIN_BOTTOM = 1<<8;

     public int PADDING_LEFT = 1<<9;
     public int PADDING_TOP = 1<<10;
     public int PADDING_RIGHT = 1<<11;
     public int PADDING_BOTTOM = 1<<12;
}
