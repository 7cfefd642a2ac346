/*
 * Binds a list of Wallpaper items into grid cards and opens the detail screen when a card is
 * tapped. Each card shows the item's display text, a price label and an image loaded by Picasso.
 * Two static lists hold the data: webLists is the full set, and mFilteredList is what the
 * RecyclerView shows. getFilter replaces mFilteredList, while getItemCount, getItem and binding
 * all read it. Each tap also advances the shared Settings.COUNTER. Once the counter passes
 * Settings.INTERVAL, the tap asks the interstitial objects held statically in MainActivity to show
 * or load an ad, then resets the counter.
 */
package com.obnenix.design.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.design.R;
import com.obnenix.design.activity.DetailWallpaperActivity;
import com.obnenix.design.activity.MainActivity;
import com.obnenix.design.config.Settings;
import com.obnenix.design.model.Wallpaper;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {

    /**
     * Type value that selects the wallpaper card. It is compared against onCreateViewHolder's
     * viewType and against each Wallpaper's getViewType, whose field defaults to 0.
     */
    private final int VIEW_ITEM = 0;
    public Context context;
    /**
     * These lists are static, so every adapter instance shares them, and each constructor call
     * repoints both. Right after construction both refer to the same list object, until a filter
     * publishes a different one.
     */
    public static ArrayList<Wallpaper> webLists,mFilteredList;
    public static Intent intent;

    SharedPreference sharedPreference;

    public WallpaperAdapter(ArrayList<Wallpaper> webLists, Context context) {
        this.webLists = webLists;
        this.mFilteredList = webLists;
        this.context = context;
        sharedPreference = new SharedPreference();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_ITEM) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_wallpaper, parent, false);

            return new ViewHolder(view);

        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);

            return new ProgressViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getViewType returns an Integer that is unboxed for this comparison. Items with any other
        // type, and holders that are not wallpaper cards, are left unbound.
        if (getItem(position).getViewType() == VIEW_ITEM) {
            if (holder instanceof ViewHolder) {
               final Wallpaper wallpaper = mFilteredList.get(position);

                ((ViewHolder) holder).html_url.setText(wallpaper.getHtml_url());

                // A coin price of 0 shows Free in the title's own text colors. Any other price
                // shows the number in a fixed accent color; for example, coin 50 displays 50.
                if(wallpaper.getCoin()==0){
                    ((ViewHolder) holder).txtcoin.setText("Free");
                    ((ViewHolder) holder).txtcoin.setTextColor(((ViewHolder) holder).html_url.getTextColors());
                }else {
                    ((ViewHolder) holder).txtcoin.setText(String.valueOf(wallpaper.getCoin()));
                    ((ViewHolder) holder).txtcoin.setTextColor(Color.parseColor("#f39c12"));
                }
                Picasso.get().load(wallpaper.getAvatar_url()).into(((ViewHolder) holder).avatar_url);

                ((ViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.klikwall = 1;
                        intent = new Intent(context, DetailWallpaperActivity.class);
                        // The extra is the adapter position: the index within the list being shown
                        // when this holder was bound, which is the filtered list while a query is
                        // active.
                        intent.putExtra("position", position);
                        context.startActivity(intent);

                        // an interstitial is shown once the click counter passes INTERVAL
                        if(Settings.COUNTER > Settings.INTERVAL ){
                            // Dispatches on the primary network name in Settings.SELECT_ADS. A
                            // value that matches no case shows nothing.
                            switch (Settings.SELECT_ADS) {
                                case "ADMOB":
                                    if (MainActivity.mInterstitialAd != null){
                                        // The cast requires the adapter's context to be an
                                        // Activity; any other Context throws a ClassCastException
                                        // here.
                                        MainActivity.mInterstitialAd.show((Activity) context);
                                    }else{
                                        // The click falls through to the network named by
                                        // SELECT_BACKUP_ADS only when the primary interstitial is
                                        // null and BACKUP_MODE is 1.
                                        if (Settings.BACKUP_MODE.equals("1")){
                                            switch (Settings.SELECT_BACKUP_ADS){
                                                case "FACEBOOK":
                                                    // A loaded ad is shown. One that exists but has not
                                                    // loaded is asked to load, so a later qualifying
                                                    // click can show it. A null object is skipped.
                                                    if (MainActivity.interstitialAdfb != null && MainActivity.interstitialAdfb.isAdLoaded()) {
                                                        MainActivity.interstitialAdfb.show();
                                                    } else if (MainActivity.interstitialAdfb != null) {
                                                        MainActivity.interstitialAdfb.loadAd();
                                                    }
                                                    break;
                                                case "STARTAPP":
                                                    StartAppAd.showAd(context);
                                                    break;
                                                case "MOPUB":
                                                    if (MainActivity.mInterstitial.isReady()){
                                                        MainActivity.mInterstitial.show();
                                                        // A new load starts right after showing, so the next
                                                        // qualifying click can find the interstitial ready
                                                        // again.
                                                        MainActivity.mInterstitial.load();
                                                    }else{
                                                        MainActivity.mInterstitial.load();
                                                    }
                                                    break;
                                                case "APPLOVIN":
                                                    if (MainActivity.interstitialAd.isReady()) {
                                                        MainActivity.interstitialAd.showAd();
                                                    } else {
                                                        MainActivity.interstitialAd.loadAd();
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                    break;
                                // The non-ADMOB cases repeat the backup branches above but run
                                // directly. If their ad is not ready, there is no further
                                // fallback.
                                case "FACEBOOK":

                                    if (MainActivity.interstitialAdfb != null && MainActivity.interstitialAdfb.isAdLoaded()) {
                                        MainActivity.interstitialAdfb.show();
                                    } else if (MainActivity.interstitialAdfb != null) {
                                        MainActivity.interstitialAdfb.loadAd();
                                    }
                                    break;
                                case "MOPUB":
                                    if (MainActivity.mInterstitial.isReady()){
                                        MainActivity.mInterstitial.show();
                                        MainActivity.mInterstitial.load();
                                    }else{
                                        MainActivity.mInterstitial.load();
                                    }
                                    break;
                                case "STARTAPP":
                                    StartAppAd.showAd(context);
                                    break;
                                case "APPLOVIN":
                                    if (MainActivity.interstitialAd.isReady()) {
                                        MainActivity.interstitialAd.showAd();
                                    } else {
                                        MainActivity.interstitialAd.loadAd();
                                    }
                                    break;
                            }
                            // The reset runs after the dispatch whatever it did. This includes
                            // when an ad was only asked to load and when SELECT_ADS matched no
                            // case, so the next attempt again needs the full run of clicks.
                            Settings.COUNTER =  0;
                        } else{
                            // Taps that don't trigger an ad only count up. With INTERVAL 3, the
                            // counter reaches 4 after four taps, so the fifth tap sees 4 > 3,
                            // dispatches an ad and returns the counter to 0.
                            Settings.COUNTER++;
                        }
                    }
                });

            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the grid shrinks to the matching items while a query is
        // active.
        return mFilteredList.size();
    }

    public Wallpaper getItem(int position) {
        return mFilteredList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView html_url,txtcoin;
        public ImageView avatar_url;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            html_url = itemView.findViewById(R.id.username);
            avatar_url = itemView.findViewById(R.id.imageView);
            cardView = itemView.findViewById(R.id.layclick);
            txtcoin = itemView.findViewById(R.id.txtcoin);
        }
    }

    /**
     * Each call returns a new Filter that searches the full webLists and publishes its result into
     * mFilteredList.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread. The query and the item fields are lowercased
                // before matching.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<Wallpaper> result;

                // An empty query restores the full list by reference, not as a copy.
                if (charString.isEmpty()) {
                    result = webLists;
                } else {
                    ArrayList<Wallpaper> filteredList = new ArrayList<>();
                    for (Wallpaper wallpaper : webLists) {
                        // A wallpaper matches when the query appears anywhere in its image URL or
                        // its display text. For example, the query sea matches the text Seaside,
                        // because both sides are lowercased.
                        if (wallpaper.getAvatar_url().toLowerCase().contains(charString) || wallpaper.getHtml_url().toLowerCase().contains(charString)) {
                            filteredList.add(wallpaper);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread, so swapping the shown list and redrawing
                // every row with notifyDataSetChanged happen where views may be touched.
                mFilteredList = (ArrayList<Wallpaper>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holder for the progress-bar row. Its static field keeps the bar from whichever progress
     * holder was created most recently.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {

        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {

            super(v);

            progressBar = v.findViewById(R.id.progressBar);

        }

    }


}
