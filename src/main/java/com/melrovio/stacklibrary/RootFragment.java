package com.melrovio.stacklibrary;

import android.support.v4.app.Fragment;

/**
 * 说明：页面栈中的根 Fragment
 */
public class RootFragment extends Fragment {
}
