/*
 * Notifies implementers of a new intent without passing the intent.
 */
package com.melrovio.stacklibrary;

public interface OnNewIntent {
    void onNewIntent();
}
