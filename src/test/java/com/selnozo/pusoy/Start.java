/*
 * Boots the app through Host, opens Splash, and keeps following whatever screen Host.next reports
 * for the current one until it reports null. It then prints the last screen's class name and
 * texts, and saves a PNG of that screen under target.
 */
package com.selnozo.pusoy;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the app on its host from the launcher, prints the screen showing and draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Host.SCREEN)
public class Start {
    @Test
    public void start() throws Exception {
        Host.boot();
        Activity screen = Host.open(new Intent(Host.app(), Splash.class));
        // Each pass asks Host.next about the newest screen, so a chain of three screens ends on
        // the third. A screen that keeps reporting another would loop without end.
        for (Activity next = Host.next(screen); next != null; next = Host.next(screen)) {
            screen = next;
        }
        String name = screen.getClass().getSimpleName();
        System.out.println("Showing " + name + ": " + Host.texts(screen));
        // The name comes from the class, so a later run ending on the same screen overwrites this
        // picture. The path is relative to the working directory.
        File png = new File("target", name + ".png");
        Host.png(screen, png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
