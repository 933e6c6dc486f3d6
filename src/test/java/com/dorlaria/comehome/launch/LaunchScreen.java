/*
 * After launch the activity is advanced by show, which runs the looper in eight rounds of one
 * second, follows newly started activities and prints the screen reached. Each id passed in
 * launch.click is then clicked in turn, with show repeated after every click. The PNG is written
 * once, at the end, by screenshot. It finds the topmost visible activity window and paints it,
 * then every shown window above it, at their screen positions into one bitmap.
 */
package com.dorlaria.comehome.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import com.dorlaria.comehome.AppDriver;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the manifest's launcher activity against the backend stand-in, lets the app run, prints
 * the screen it reaches and writes a PNG of it; then clicks the ids in -Dlaunch.click (comma
 * separated), printing the screen after each. Not named *Test, so surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        System.out.println("backend stand-in: " + AppDriver.server().baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity;
        // the getComponent call below would then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher intent: " + intent);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, as a real launch would.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        activity = show(activity, "start");

        // With the default empty value, split gives one empty entry, which the check below skips.
        String clicks = System.getProperty("launch.click", "");
        // Ids are trimmed, so "btn_a, btn_b" clicks btn_a and then btn_b.
        for (String id : clicks.split(",")) {
            if (!id.trim().isEmpty()) {
                AppDriver.click(id.trim());
                activity = show(activity, "click @id/" + id.trim());
            }
        }
        screenshot(System.getProperty("launch.png", "target/launch.png"));
    }

    private static Activity show(Activity activity, String step) {
        // Repeated so that activities started one after another, for example a splash that opens
        // the main screen after a delay, are followed to the screen that remains.
        for (int i = 0; i < 8; i++) {
            AppDriver.settle(1000);
            activity = AppDriver.follow(activity);
        }
        System.out.println("== " + step + " -> " + activity.getClass().getName());
        System.out.print(AppDriver.screen());
        return activity;
    }

    private static void screenshot(String path) {
        try {
            // the topmost activity window, then the dialogs and popups above it
            List<View> roots = AppDriver.roots();
            // Keeps the last visible base application window; if there is none, start stays 0 and
            // drawing begins with the first root.
            int start = 0;
            for (int i = 0; i < roots.size(); i++) {
                if (roots.get(i).isShown() && ((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).type
                        == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    start = i;
                }
            }
            View base = roots.get(start);
            // createBitmap rejects a zero width or height, so a view that has not been laid out
            // still gives a 1x1 image.
            Bitmap bmp = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            for (int i = start; i < roots.size(); i++) {
                View root = roots.get(i);
                if (root.isShown()) {
                    int[] at = new int[2];
                    // Each window is drawn at its own screen offset. save and restore stop one
                    // window's translation from carrying over to the next.
                    root.getLocationOnScreen(at);
                    canvas.save();
                    canvas.translate(at[0], at[1]);
                    root.draw(canvas);
                    canvas.restore();
                }
            }
            try (OutputStream os = new FileOutputStream(path)) {
                // PNG is lossless, so the quality value has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + path + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
        } catch (Throwable t) {
            System.out.println("screenshot failed: " + t);
        }
    }
}
