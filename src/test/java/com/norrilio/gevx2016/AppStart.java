package com.norrilio.gevx2016;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norrilio.gevx2016.activity.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the launcher activity against the backend stand-in, lets the start-up jobs
 * run, prints the screen that shows and saves a picture of it. Run by the "start" profile only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Activity shown = next(splash);
        // A condition that holds at once still idles the main looper one time, so posts already
        // queued get to run.
        waitUntil(() -> true);

        View screen = shown.getWindow().getDecorView();
        // 720×1280 pixels is the test qualifier's 360×640dp at xhdpi's density of 2. It matches
        // the bitmap below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + shown.getClass().getName());
        System.out.println(screenText(screen));
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
