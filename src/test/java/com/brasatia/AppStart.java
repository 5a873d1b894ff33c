package com.brasatia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The start command (see README): starts the stand-in server, launches the manifest's launcher
 * activity as a phone would, lets the splash run on and prints each screen it reaches. A first run
 * waits for a tap on the splash logo and passes the guide; a second start goes on by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        StandInServer server = StandInServer.start();
        try {
            System.out.println("== first run");
            run();
            System.out.println("== second start");
            run();
        } finally {
            AppDriver.end();
        server.stop();
        }
    }

    private static void run() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppDriver.launch(launcher);
        show(screen);
        for (int steps = 0; steps < 10; steps++) {
            AppDriver.pass(3000);
            Activity next = AppDriver.next();
            if (next == null) {
                next = act(screen);
            }
            if (next == null) {
                return;
            }
            screen = next;
            show(screen);
        }
    }

    /** What a new user does where a screen waits for them: taps the splash logo, pages the guide. */
    private static Activity act(Activity screen) {
        if (screen.findViewById(R.id.logo_next) != null) {
            System.out.println("(taps the logo)");
            AppDriver.click(screen, R.id.logo_next);
        } else if (screen.findViewById(R.id.entity_vp) != null) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.entity_vp);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            System.out.println("(pages to the end of the guide and taps its button)");
            AppDriver.click(screen, R.id.entity_start);
        } else {
            return null;
        }
        return AppDriver.next();
    }

    private static void show(Activity screen) {
        System.out.println(AppDriver.name(screen));
        for (String text : AppDriver.texts(screen)) {
            System.out.println("    " + text);
        }
    }
}
