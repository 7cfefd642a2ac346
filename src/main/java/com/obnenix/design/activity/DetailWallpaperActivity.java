/*
 * Shows one wallpaper picked from the adapter's filtered list and lets the user add it to or
 * remove it from the saved favorites. onCreate reads the "position" extra, puts the item's
 * html_url in the title and loads its avatar_url image with Picasso. The button label is then kept
 * in step with storage: every click rereads the stored list before toggling and relabelling.
 */
package com.obnenix.design.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnenix.design.R;
import com.obnenix.design.adapter.SharedPreference;
import com.obnenix.design.adapter.WallpaperAdapter;
import com.obnenix.design.model.Wallpaper;
import com.squareup.picasso.Picasso;

public class DetailWallpaperActivity extends AppCompatActivity {

    Wallpaper wallpaper;
    Button btnFavorite;
    SharedPreference sharedPreference = new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The position indexes the static WallpaperAdapter.mFilteredList as it is at creation, so
        // that list must still match the list that was tapped; a missing extra gives 0, the first
        // item.
        wallpaper = WallpaperAdapter.mFilteredList.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.txtTitle)).setText(wallpaper.getHtml_url());
        Picasso.get().load(wallpaper.getAvatar_url()).into((ImageView) findViewById(R.id.imgWallpaper));

        btnFavorite = findViewById(R.id.btnFavorite);
        showFavorite();
        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavorite()) {
                    sharedPreference.removeFavorite(DetailWallpaperActivity.this, wallpaper);
                } else {
                    sharedPreference.addFavorite(DetailWallpaperActivity.this, wallpaper);
                }
                showFavorite();
            }
        });
    }

    boolean isFavorite() {
        // Each call parses the stored JSON into new objects, so contains matches through
        // Wallpaper.equals, not by the same instance.
        return sharedPreference.getFavorites(this).contains(wallpaper);
    }

    void showFavorite() {
        btnFavorite.setText(isFavorite() ? R.string.remove_favorite : R.string.add_favorite);
    }
}
