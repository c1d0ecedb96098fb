/*
 * Feeds a RecyclerView from a list of Guide rows, where each row's own view type picks a guide
 * card, an ad slot or a progress spinner. Guide cards show title, category and description. In
 * JSON_OR_API_MODE "1" the fields are shown as given and the image comes from image_url; otherwise
 * the description is parsed as HTML for its text and its first img source. Tapping a card's button
 * opens a screen with the row's position in the filtered list; in mode "1" the screen depends on
 * the file type and an interstitial follows. getFilter swaps mFilteredList, which the binding,
 * view-type and item lookups all read.
 */
package com.synevo.integumentarysystem.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.model.Guide;
import com.synevo.integumentarysystem.ui.DetailsActivity;
import com.synevo.integumentarysystem.ui.MainActivity;
import com.synevo.integumentarysystem.ui.PDFActivity;
import com.synevo.integumentarysystem.ui.VideoActivity;
import com.synevo.integumentarysystem.ui.YoutubeActivity;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidMediumBanner;
import com.aliendroid.alienads.AliendroidNative;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Raw-type use comes from extending the untyped RecyclerView.Adapter; unchecked covers casting the
 * filter result back to ArrayList<Guide>.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GuideAdapter extends RecyclerView.Adapter {

    // These values must match what Guide.getViewType() returns.
    private final int VIEW_ITEM = 0;
    // Any view type other than these two gets a progress row in onCreateViewHolder.
    private final int VIEW_ADS = 1;

    // Full, unfiltered list that getFilter searches. It is static, so every adapter instance
    // shares it, and each new adapter replaces it.
    public static ArrayList<Guide> guideLists;
    // Rows actually shown. Until a filter runs, it is the same list object as guideLists, not a
    // copy, so a change to one shows in the other.
    public static ArrayList<Guide> mFilteredList;
    // Starts activities and Glide loads, and is cast to Activity for every ad call, so it must be
    // an Activity whenever a tap or ad holder occurs.
    public Context context;

    // Holds the tapped post's post_url for the PDF, video and YouTube screens. The HTML branch and
    // the non-API branch leave it as it was.
    public static String FILE_NAME = "";
    public static Document document;
    public static Elements elements;

    // Writes the static lists through this, so the most recently built adapter defines them for
    // all instances.
    public GuideAdapter(ArrayList<Guide> guideLists, Context context) {
        this.guideLists = guideLists;
        this.context = context;
        this.mFilteredList = guideLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_ITEM) {
            View rowGuide = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
            return new ViewHolder(rowGuide);
        } else if (viewType == VIEW_ADS) {
            View rowAds = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_admob, parent, false);
            return new AdmobNativeHolder(rowAds);
        } else {
            View rowProgress = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(rowProgress);
        }

    }

    // Only guide rows are bound; ad and progress rows do all their setup at creation. The bound
    // position is captured by the click listener below, which is what the lint suppression allows.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (getItem(position).getViewType() == VIEW_ITEM) {

            Guide post = mFilteredList.get(position);

            // The mode is a string flag, so only exactly "1" selects this branch; any other value
            // is treated as HTML content.
            if (SettingsAlien.JSON_OR_API_MODE.equals("1")) {
                ((ViewHolder) holder).txtTitle.setText(post.getTitle_post());
                ((ViewHolder) holder).txtCategory.setText(post.getName_category());
                ((ViewHolder) holder).txtDescription.setText(post.getDescription());

                // The image URL comes straight from the model, with no placeholder or clearing on
                // failure.
                Picasso.get().load(post.getImage_url()).into(((ViewHolder) holder).imgGuide);

            } else {
                ((ViewHolder) holder).txtTitle.setText(post.getTitle_post());
                ((ViewHolder) holder).txtCategory.setText(post.getName_category());

                // Parses the description as HTML. For example, "<p>Wash <b>daily</b></p><img
                // src='a.jpg'>" shows the text "Wash daily", and a.jpg is loaded below.
                Document document = Jsoup.parse(post.getDescription());
                ((ViewHolder) holder).txtDescription.setText(document.text());

                // Only the first img tag's src is used; later images in the description are
                // ignored.
                Elements elements = document.select("img");
                // A description with no img tag makes get(0) throw; the catch clears the holder's
                // image, so a recycled holder shows no other guide's picture.
                try {
                    // The splash drawable shows until the first image loads.
                    Glide.with(context)
                            .load(elements.get(0).attr("src"))
                            .placeholder(R.drawable.splash)
                            .into(((ViewHolder) holder).imgGuide);
                } catch (Exception e) {
                    e.printStackTrace();
                    Glide.with(context).clear(((ViewHolder) holder).imgGuide);
                }
            }

            ((ViewHolder) holder).imgBGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is read again at tap time, not taken from bind time.
                    if (SettingsAlien.JSON_OR_API_MODE.equals("1")) {
                        // The type is read from mFilteredList at tap time, while post was captured
                        // at bind time. A type matching no case opens no screen, but the ad switch
                        // below still runs.
                        switch (mFilteredList.get(position).getType_file()) {
                            case "PDF": {
                                // Each branch resets MainActivity.FAV_RECENT to "0" before
                                // starting its screen.
                                MainActivity.FAV_RECENT = "0";
                                // FILE_NAME must be set before startActivity, since the opened
                                // screen gets only the position as an extra.
                                FILE_NAME = post.post_url;
                                Intent pdf = new Intent(context, PDFActivity.class);
                                pdf.putExtra("position", position);
                                context.startActivity(pdf);
                                break;
                            }
                            // HTML opens DetailsActivity without touching FILE_NAME.
                            case "HTML": {
                                MainActivity.FAV_RECENT = "0";
                                Intent html = new Intent(context, DetailsActivity.class);
                                html.putExtra("position", position);
                                context.startActivity(html);
                                break;
                            }
                            case "VIDEO": {
                                MainActivity.FAV_RECENT = "0";
                                FILE_NAME = post.post_url;
                                Intent video = new Intent(context, VideoActivity.class);
                                video.putExtra("position", position);
                                context.startActivity(video);
                                break;
                            }
                            case "YOUTUBE": {
                                MainActivity.FAV_RECENT = "0";
                                FILE_NAME = post.post_url;
                                Intent youtube = new Intent(context, YoutubeActivity.class);
                                youtube.putExtra("position", position);
                                context.startActivity(youtube);
                                break;
                            }
                        }
                        // After the screen starts, an interstitial is shown for the configured
                        // network. Only the ADMOB call also passes the five keyword settings. Each
                        // -NB value reuses the same call as its plain counterpart, and any
                        // unlisted value shows no ad.
                        switch (SettingsAlien.SELECT_ADS) {
                            case "ADMOB":
                                AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                                break;
                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "APPLOVIN-D":
                                AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "APPLOVIN-M":
                                AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Outside API mode every tap opens DetailsActivity and shows no
                        // interstitial, whatever the file type.
                        MainActivity.FAV_RECENT = "0";
                        Intent html = new Intent(context, DetailsActivity.class);
                        html.putExtra("position", position);
                        context.startActivity(html);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows instead of failing.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Guide itself decides its row kind, so ad and progress slots must already be entries
        // in the list.
        return mFilteredList.get(position).getViewType();
    }

    // Indexes the filtered list, so positions always refer to what is on screen.
    public Guide getItem(int position) {
        return mFilteredList.get(position);
    }

    // Looks the card's views up once per holder, so rebinding reuses them.
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, txtDescription, txtCategory;
        public ImageView imgGuide;
        public LinearLayout layGuide;
        public ImageButton imgBGuide;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgGuide = itemView.findViewById(R.id.imgGuide);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            layGuide = itemView.findViewById(R.id.layGuide);
            // This button, not the whole card, carries the tap listener set in onBindViewHolder.
            imgBGuide = itemView.findViewById(R.id.imgBguide);
        }
    }

    // progress View
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Nothing binds this bar; it is shown as inflated.
         */
        private ProgressBar progressBar;

        /**
         * Used for any view type other than 0 or 1.
         */
        private ProgressViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    // Admob View
    public class AdmobNativeHolder extends RecyclerView.ViewHolder {

        /**
         * All ad loading happens here, once per holder, with nothing redone on rebind.
         */
        public AdmobNativeHolder(@NonNull View itemView) {
            super(itemView);

            RelativeLayout fl_adplaceholder = itemView.findViewById(R.id.fl_adplaceholder);
            RelativeLayout layBanner = itemView.findViewById(R.id.layBanner);

            // Color.parseColor throws IllegalArgumentException if NATIVE_ADS_COLOR is not a
            // parsable color string.
            fl_adplaceholder.setBackgroundColor(Color.parseColor(SettingsAlien.NATIVE_ADS_COLOR));

            // Native ads go into fl_adplaceholder and banners into layBanner. A network with no
            // case here, such as MOPUB or APPLOVIN-D-NB, loads nothing into the slot.
            switch (SettingsAlien.SELECT_ADS) {
                case "ADMOB":
                    // AdMob loads a medium native ad only when both SIZE_NATIVE and
                    // STROKE_LINE_NATIVE_ADS are "1"; any other combination leaves the slot empty.
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        if (SettingsAlien.STROKE_LINE_NATIVE_ADS.equals("1")) {
                            AliendroidNative.MediumNative((Activity) context, fl_adplaceholder, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.ADMOB_NATIVE, SettingsAlien.BACKUP_ADS_BANNER, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                        }
                    }
                    break;
                case "APPLOVIN-M":
                case "APPLOVIN-M-NB":
                    // For AppLovin MAX, a SIZE_NATIVE of "1" picks the small native and anything
                    // else picks the medium one. Each loads only when STROKE_LINE_NATIVE_ADS is
                    // "1", and both take the ADMOB_NATIVE unit id.
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        if (SettingsAlien.STROKE_LINE_NATIVE_ADS.equals("1")) {
                            AliendroidNative.SmallNativeMax((Activity) context, fl_adplaceholder, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.ADMOB_NATIVE, SettingsAlien.BACKUP_ADS_BANNER);
                        }
                    } else {
                        if (SettingsAlien.STROKE_LINE_NATIVE_ADS.equals("1")) {
                            AliendroidNative.MediumNativeMax((Activity) context, fl_adplaceholder, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.ADMOB_NATIVE, SettingsAlien.BACKUP_ADS_BANNER);
                        }
                    }
                    break;
                case "APPLOVIN-D":
                    // From here on each network shows a banner instead of a native ad: small when
                    // SIZE_NATIVE is "1", medium otherwise.
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerApplovinDis((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidMediumBanner.MediumBannerApplovinDis((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "IRON":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerIron((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidMediumBanner.MediumBannerIron((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "UNITY":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerUnity((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidMediumBanner.MediumBannerUnity((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "STARTAPP":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerStartApp((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidMediumBanner.MediumBannerStartApp((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "FACEBOOK":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerFAN((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidMediumBanner.MediumBannerFAN((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "GOOGLE-ADS":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerGoogleAds((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidMediumBanner.MediumBannerGoogleAds((Activity) context, layBanner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
            }
        }
    }

    // Builds a new Filter on each call; its results always overwrite the shared static
    // mFilteredList.
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercases the query with the default locale, as it does each field below, so
                // matching ignores case.
                String charString = charSequence.toString().toLowerCase();
                // This runs on the filter's worker thread, so the shown list changes only in
                // publishResults, on the main thread.
                ArrayList<Guide> result;
                // An empty query restores the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    result = guideLists;
                } else {
                    ArrayList<Guide> filteredList = new ArrayList<>();
                    for (Guide row : guideLists) {
                        // A row matches when the query appears anywhere in its title, description
                        // or category; for example, "acne" matches a title of "Acne Care". In HTML
                        // mode the raw description, markup included, is searched.
                        if (row.getTitle_post().toLowerCase().contains(charString) ||
                                row.getDescription().toLowerCase().contains(charString) ||
                                row.getName_category().toLowerCase().contains(charString)) {
                            filteredList.add(row);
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
                // Replaces the shown list and redraws every row, which also rebinds the click
                // listeners with new positions.
                mFilteredList = (ArrayList<Guide>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
