/*
 * Renders the main screen on a 360x640 dp xhdpi display and saves it as target/screen.png, after
 * printing each card's name and coin text. It waits a fixed time rather than polling, so nothing
 * checks that the feed and images have arrived before the picture is taken.
 */
package com.obnenix.design;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.design.activity.MainActivity;
import com.obnenix.design.config.Settings;
import com.squareup.picasso.PicassoProvider;

import feed.FeedServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes View.draw produce real pixels for the saved picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Settings.URL_DATA = FeedServer.start() + "json.json";
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // until the grid and its images are in
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            System.out.println(((TextView) card.findViewById(R.id.username)).getText() + " | "
                    + ((TextView) card.findViewById(R.id.txtcoin)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // At xhdpi, 2 pixels per dp, a full-screen decor view is about 720x1280 pixels; ARGB_8888
        // keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value 100 is ignored; the target folder must already
        // exist, or FileOutputStream throws.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
