/*
 * Shows the saved favorite wallpapers in a two-column grid. Each time the view is created, it
 * reloads the favorites from SharedPreference into the static FavoriteAdapter.webLists. It then
 * builds a fresh FavoriteAdapter over that same list, so favorites changed elsewhere appear once
 * the view is recreated.
 */
package com.obnenix.design.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.design.R;
import com.obnenix.design.adapter.FavoriteAdapter;
import com.obnenix.design.adapter.SharedPreference;

public class FavoriteFragment extends Fragment {
    private RecyclerView recyclerView;
    private FavoriteAdapter adapter;
    Activity activity;
    SharedPreference sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);

        // Fetched again here because this is the Activity actually passed to the favorites lookup,
        // the layout manager and the adapter.
        activity = getActivity();

        // Load the saved favorites
        sharedPreference = new SharedPreference();
        FavoriteAdapter.webLists = sharedPreference.getFavorites(activity);

        recyclerView = view.findViewById(R.id.recyclerView);
        // Declares that adapter content changes will not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FavoriteAdapter(FavoriteAdapter.webLists, activity);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
