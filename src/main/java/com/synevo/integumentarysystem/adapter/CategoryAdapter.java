/*
 * Shows Category rows in a RecyclerView, each with its name and a Picasso-loaded image, and opens
 * CategoryActivity when a row's card is tapped. The constructor puts the given list into two
 * static fields, catLists and mFilteredList, which then refer to the same list. Binding and
 * counting both read mFilteredList. A tap sets MainActivity.SELECTOR_CATEGORY and the static
 * codecat, then starts the activity with the row position as the "position" extra, so shared
 * static state travels alongside the intent.
 */
package com.synevo.integumentarysystem.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.model.Category;
import com.synevo.integumentarysystem.ui.CategoryActivity;
import com.synevo.integumentarysystem.ui.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Static, so every instance shares them and each constructor call replaces the lists for all
     * adapters; other classes can read them directly.
     */
    public static ArrayList<Category> catLists, mFilteredList;
    /**
     * Name of the category last tapped, written in the click listener just before the activity
     * starts.
     */
    public static String codecat;

    public CategoryAdapter(ArrayList<Category> catLists, Context context) {
        CategoryAdapter.catLists = catLists;
        CategoryAdapter.mFilteredList = catLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        if(holder instanceof ViewHolder) {

            // getItemCount sizes the same mFilteredList, so the positions RecyclerView passes here
            // index that list.
            Category category = mFilteredList.get(position);

            ViewHolder viewholder = (ViewHolder) holder;

            viewholder.title_category.setText(category.getName_category());
            Picasso.get()
                    .load(category.getImage_url())
                    .into(viewholder.image_category);

            viewholder.cd_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.SELECTOR_CATEGORY = "1";
                    // Reads the list again at tap time using the position captured at bind time;
                    // if the list changed since binding, this takes the name of whatever row now
                    // sits there.
                    codecat = mFilteredList.get(position).getName_category();
                    Intent intent = new Intent(context, CategoryActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
         }
    }

    @Override
    public int getItemCount(){
        return mFilteredList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title_category;
        public ImageView image_category;
        public CardView cd_category;

        public ViewHolder(View itemView) {
            super(itemView);
            title_category = itemView.findViewById(R.id.txtCate);
            image_category = itemView.findViewById(R.id.imgCategory);
            cd_category = itemView.findViewById(R.id.layCategory);
        }
    }
}
