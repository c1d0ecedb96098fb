/*
 * Shows a list of MoreApp entries as cards with a title and a Picasso-loaded image; tapping a card
 * opens its URL through an ACTION_VIEW intent. The list is held in a static field, so all
 * instances read the list given to the last one built.
 */
package com.synevo.integumentarysystem.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.model.MoreApp;
import com.squareup.picasso.Picasso;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MoreAdapter extends RecyclerView.Adapter {

    // Static and replaced by each constructor call, so instances share one list.
    public static List<MoreApp> moreApps;
    public Context context;

    public MoreAdapter(List<MoreApp> moreApps, Context context) {
        this.moreApps = moreApps;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check always passes.
        if (holder instanceof ViewHolder) {
            MoreApp moreApp = moreApps.get(position);

            ((ViewHolder) holder).txtTitle.setText(moreApp.getTitle_more());
            Picasso.get().load(moreApp.getImage_more()).into(((ViewHolder) holder).img_more);

            ((ViewHolder) holder).cdMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read when tapped. If no installed app handles it, startActivity
                    // throws ActivityNotFoundException.
                    String url = moreApp.getUrl_more();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Unlike GuideAdapter, there is no null check, so moreApps must be set before the list is
        // laid out.
        return moreApps.size();
    }

    // Views are found once per holder and reused on every bind.
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public ImageView img_more;
        public CardView cdMore;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtMore);
            img_more = itemView.findViewById(R.id.imgMore);
            cdMore = itemView.findViewById(R.id.cd_more);
        }
    }
}
