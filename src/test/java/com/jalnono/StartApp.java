/*
 * Runs the app once outside any assertion. It starts a back end, points the base-URL system
 * properties at it, and starts the launcher activity the manifest names. It then lets the main
 * looper run for about two seconds, prints every visible text or hint on the screen, and renders
 * the window at 1080 by 1920 into a PNG. NATIVE graphics mode is what lets the window be drawn
 * into a real bitmap.
 */
package com.jalnono;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jalnono.backend.Backend;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command's driver (the host's part, not a test): the application is created by Robolectric, the launcher
 * named by the manifest is started, the texts on its screen are printed and a picture is written to
 * app/target/start.png. The stand-in back end is started first, and the app's base-URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The port comes from the JALNONO_BACKEND_PORT system property, or is 0 when it is unset,
        // the same value TestBackend passes.
        Backend backend = Backend.start(Integer.getInteger("JALNONO_BACKEND_PORT", 0));
        System.setProperty("jalnono.baseUrl", backend.baseUrl());
        // Both properties must be set before the launcher is built, so the app's clients point at
        // this back end from their first request.
        System.setProperty("stripe.apiBase", backend.baseUrl());
        System.out.println("Stand-in back end: " + backend.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is found from the manifest's launch intent rather than named in code.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty rounds of sleeping 100 ms and then idling the main looper, about two seconds, let
        // background answers arrive and their posted results run before the screen is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getName());
        printTexts(root);
        // The window is measured and laid out at exactly 1080 by 1920, the same size as the
        // bitmap, so the whole screen fits in the picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; quality 100 is ignored by PNG, which is
        // lossless.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: app/target/start.png");
    }

    private static void printTexts(View view) {
        // Stops at any view that is INVISIBLE or GONE, skipping its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead; a view with neither text nor hint prints
            // nothing. Texts print depth-first in child order.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
