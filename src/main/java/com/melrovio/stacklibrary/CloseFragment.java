/*
 * Contract that closes or shows the given RootFragment.
 */
package com.melrovio.stacklibrary;

public interface CloseFragment {
    void close(RootFragment screenRootFragment);
    void show(RootFragment screenRootFragment);

}
