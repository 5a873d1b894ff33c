package com.brasatia.acc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.SplashActiviy;
import com.brasatia.utils.SPUtils;

import net.solroto.applibrary.numberpicker.view.ScrollerNumberPicker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the start and account tests: the app's start, typing, dialogs, toasts. */
final class Acc {
    static final String PHONE = "13800000001";
    static final String PASSWORD = "123456";

    private Acc() {
    }

    /** A later start: splash, then the login screen (no user kept) or the four tabs. */
    static Activity start() {
        SPUtils.saveBooleanToSP(SplashActiviy.FIRST, true);
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActiviy.class));
        AppDriver.pass(4000);
        return next();
    }

    /** A later start with seeded user 1 kept: the four tabs. */
    static Activity startLoggedIn() {
        logIn();
        return start();
    }

    /** Logs in seeded user 1 as LoginFragment does. */
    static void logIn() {
        Await.login(PHONE);
    }

    /** Opens the Me tab and taps one of its entries; the screen it opens. */
    static Activity fromMe(Activity main, int id) {
        ((FragmentTabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(3).performClick();
        AppDriver.pass(1000);
        AppDriver.click(main, id);
        return next();
    }

    /** Waits for the app to start an activity, then launches it. */
    static Activity next() {
        final Application app = RuntimeEnvironment.getApplication();
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        return AppDriver.next();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    static void toast(final String text) {
        try {
            Await.until(new Await.Condition() {
                @Override
                public boolean holds() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The SMS code the stand-in server sent to a phone. */
    static String code(StandInServer server, String phone) {
        return server.store.first("codes", "phone", phone).getString("code");
    }

    /** Types a phone, asks for its code and types the code the server sent. */
    static void codeFor(StandInServer server, Activity screen, String phone) {
        type(screen, R.id.phone_Et, phone);
        AppDriver.click(screen, R.id.send_code);
        toast("验证码已发送");
        type(screen, R.id.codeEt, code(server, phone));
    }

    /** Picks the region: the first province, city and district the pickers offer. */
    static void pickRegion(Activity screen, int field) {
        AppDriver.click(screen, field);
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                View pop = popup();
                return pop != null && !((ScrollerNumberPicker) pop.findViewById(R.id.couny)).getSelectedText().isEmpty();
            }
        });
        popup().findViewById(R.id.confirm_tv).performClick();
    }

    /** The content of the popup window shown last, or null. */
    static View popup() {
        PopupWindow pop = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop == null ? null : pop.getContentView();
    }

    /** Waits for a shown dialog holding this text. */
    static View dialog(final String text) {
        final View[] found = new View[1];
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                        found[0] = d.getWindow().getDecorView();
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view in a window that shows this text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
        AppDriver.pass(100);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
