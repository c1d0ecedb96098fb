/*
 * Shows the guides of one category by filtering the static MainActivity.guides, which
 * MainActivity.onCreate loads, down to those whose category name equals CategoryAdapter.codecat,
 * and listing them through a GuideAdapter.
 */
package com.synevo.integumentarysystem.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.adapter.CategoryAdapter;
import com.synevo.integumentarysystem.adapter.GuideAdapter;
import com.synevo.integumentarysystem.model.Guide;

import java.util.ArrayList;

/**
 * Lists the guides of the category tapped in CategoryAdapter (CategoryAdapter.codecat).
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is the tapped category name, which CategoryAdapter sets statically before this
        // screen starts.
        getSupportActionBar().setTitle(CategoryAdapter.codecat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24x));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArrayList<Guide> categoryGuides = new ArrayList<>();
        for (Guide guide : MainActivity.guides) {
            // This is a case-sensitive exact match, and the list gets no ad rows because withAds
            // is not applied here.
            if (guide.getName_category().equals(CategoryAdapter.codecat)) {
                categoryGuides.add(guide);
            }
        }
        RecyclerView recguide = findViewById(R.id.recguide);
        recguide.setLayoutManager(new LinearLayoutManager(this));
        // After this screen is left, MainActivity.onResume rebuilds its guide tab when
        // SELECTOR_CATEGORY is "1".
        recguide.setAdapter(new GuideAdapter(categoryGuides, this));
    }
}
