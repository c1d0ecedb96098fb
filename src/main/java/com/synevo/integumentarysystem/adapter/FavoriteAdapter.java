/*
 * Lists Guide items in a RecyclerView, mixing guide rows with ad rows, and routes a tapped guide
 * to a details, video, PDF or YouTube screen. Each Guide's own getViewType picks the row layout: 0
 * gives a guide row, 1 an ad row, and any other value a progress-bar row.
 * SettingsAlien.JSON_OR_API_MODE decides how a guide row is filled: in mode "1" the fields are
 * shown as stored, otherwise the description is parsed as HTML for its text and first image. The
 * lists sit in static fields visible to other classes, and getFilter swaps mFilteredList for a
 * search result that binding, counting and view typing all read afterwards.
 */
package com.synevo.integumentarysystem.adapter;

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

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Hold the parse of the most recently bound row only; each bind outside mode "1" overwrites
     * both, so they never describe more than one row at a time.
     */
    public static Document document;
    public static Elements elements;
    /**
     * Both start as the same list. guideLists stays the full source that filtering searches, while
     * mFilteredList is what rows are drawn from and may be replaced by a filtered list.
     */
    public static ArrayList<Guide> guideLists, mFilteredList;
    /**
     * Must match the values Guide.getViewType returns, because getItemViewType passes that value
     * unchanged to onCreateViewHolder and onBindViewHolder compares it with VIEW_ITEM.
     */
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    /**
     * Set to the tapped post's post_url in the YOUTUBE, PDF and VIDEO cases; HTML taps and taps
     * outside mode "1" leave the previous value in place.
     */
    public static String FILE_NAME = "";

    public FavoriteAdapter(ArrayList<Guide> guideLists, Context context){
        FavoriteAdapter.guideLists = guideLists;
        this.context = context;
        FavoriteAdapter.mFilteredList = guideLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        // viewType is the Guide's own value from getItemViewType, so the layout choice follows the
        // data, not the position.
        if (viewType == VIEW_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide,parent,false);
            return new ViewHolder(view);

        }else if (viewType == VIEW_ADS){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_admob,parent,false);
            return new AdmobNativeHolder(view);

        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new FavoriteAdapter.ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        // Only rows whose Guide reports VIEW_ITEM are filled here. Ad rows load in
        // AdmobNativeHolder's constructor, and progress rows need no binding, so neither needs a
        // branch.
        Guide item  = getItem(position);
        if (item.getViewType() == VIEW_ITEM){
            // The same object as item, fetched again; post is the reference the click listener
            // below captures.
            final Guide post = mFilteredList.get(position);

            // In mode "1" the stored title, category and description are shown as they are, and
            // image_url is loaded with Picasso.
            if (SettingsAlien.JSON_OR_API_MODE.equals("1")) {
                ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.txtTitle.setText(post.getTitle_post());
                viewHolder.txtCategory.setText(post.getName_category());
                viewHolder.txtDescription.setText(post.getDescription());

                Picasso.get()
                        .load(post.getImage_url())
                        .into(viewHolder.imgGuide);

            } else {
                ViewHolder myViewHolder = (ViewHolder) holder;
                myViewHolder.txtTitle.setText(post.getTitle_post());
                myViewHolder.txtCategory.setText(post.getName_category());
                // Outside mode "1" the description is HTML: Jsoup reduces it to plain text for the
                // row, e.g. "<p>Dry skin <b>care</b></p>" shows as "Dry skin care".
                document = Jsoup.parse(post.getDescription());
                myViewHolder.txtDescription.setText(document.text());

                // Collects every img tag in the description. Only the first one's src becomes the
                // row image, with the splash drawable shown until it loads.
                elements = document.select("img");
                // elements.get(0) throws when the HTML has no img. The catch then clears the
                // row's image, so a recycled row shows no other guide's picture.
                try {
                    Glide.with(context)
                            .load(elements.get(0).attr("src"))
                            .placeholder(R.drawable.splash)
                            .into(myViewHolder.imgGuide);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Glide.with(context).clear(myViewHolder.imgGuide);
                }
            }

            (((ViewHolder) holder).imgBGuide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses position and post as captured at bind time. In mode
                    // "1" a type_file other than the four cases opens nothing, but the
                    // interstitial below still runs.
                    if (SettingsAlien.JSON_OR_API_MODE.equals("1")) {
                        // Matching is exact and case-sensitive, so a type_file of "pdf" matches
                        // none of the cases.
                        switch (mFilteredList.get(position).getType_file()) {
                            case "HTML":
                                // Each branch sets FAV_RECENT to "1" and passes the adapter
                                // position as the "position" extra. That position indexes
                                // mFilteredList, which may be a filtered list rather than
                                // guideLists.
                                MainActivity.FAV_RECENT = "1";
                                Intent detailsintent = new Intent(context, DetailsActivity.class);
                                detailsintent.putExtra("position", position);
                                context.startActivity(detailsintent);
                                break;
                            case "YOUTUBE":
                                MainActivity.FAV_RECENT = "1";
                                // Assigned before startActivity, so the value is already in place
                                // when the target activity starts.
                                FILE_NAME = post.post_url;
                                Intent youtubeintent = new Intent(context, YoutubeActivity.class);
                                youtubeintent.putExtra("position", position);
                                context.startActivity(youtubeintent);
                                break;
                            case "PDF":
                                MainActivity.FAV_RECENT = "1";
                                FILE_NAME = post.post_url;
                                Intent pdfintent = new Intent(context, PDFActivity.class);
                                pdfintent.putExtra("position", position);
                                context.startActivity(pdfintent);
                                break;
                            case "VIDEO":
                                MainActivity.FAV_RECENT = "1";
                                FILE_NAME = post.post_url;
                                Intent videointent = new Intent(context, VideoActivity.class);
                                videointent.putExtra("position", position);
                                context.startActivity(videointent);
                                break;}
                    } else {
                        // Outside mode "1" every tap opens DetailsActivity, whatever the guide's
                        // type_file.
                        MainActivity.FAV_RECENT = "1";
                        Intent detailsintent = new Intent(context, DetailsActivity.class);
                        detailsintent.putExtra("position", position);
                        context.startActivity(detailsintent);
                    }

                    // Runs on every tap, after the screen launch has been requested. SELECT_ADS
                    // picks which interstitial call is made, and a value matching no case shows
                    // none. Each call casts context to Activity, so the adapter must be built with
                    // an Activity context or the cast throws ClassCastException.
                    switch (SettingsAlien.SELECT_ADS) {
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "ADMOB":
                            // Of all the cases, only this one also passes the five keyword
                            // settings.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL, SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4,
                                    SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        // The two -NB values make exactly the same interstitial calls as
                        // APPLOVIN-D and APPLOVIN-M.
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity)context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL,
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount(){
        // A null list counts as zero rows.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Guide decides its own row type; onCreateViewHolder maps it to a layout and
        // onBindViewHolder compares it with VIEW_ITEM.
        return mFilteredList.get(position).getViewType();
    }

    /**
     * Indexes mFilteredList, so a position refers to the current, possibly filtered, rows and not
     * to guideLists.
     */
    public Guide getItem(int position){
        return mFilteredList.get(position);
    }

    /**
     * Looks up the guide row's views once per holder, so binding only sets values. The tap
     * listener is attached to imgBGuide, not to the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, txtDescription, txtCategory;
        public LinearLayout layGuide;
        public ImageView imgGuide;
        public ImageButton imgBGuide;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imgGuide = itemView.findViewById(R.id.imgGuide);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            layGuide = itemView.findViewById(R.id.layGuide);
            imgBGuide = itemView.findViewById(R.id.imgBguide);
        }
    }

    /**
     * Starts loading the ad when the holder is created, not on bind. onBindViewHolder does nothing
     * for ad rows, so a recycled ad row keeps the ad it first loaded. It uses the outer adapter's
     * context, cast to Activity.
     */
    public class AdmobNativeHolder extends RecyclerView.ViewHolder {

        public AdmobNativeHolder(View view){
            super(view);

            RelativeLayout fl_adplaceholder = view.findViewById(R.id.fl_adplaceholder);
            RelativeLayout largeBannerContainer = view.findViewById(R.id.layBanner);
            // NATIVE_ADS_COLOR must be a string Color.parseColor accepts, such as "#FFFFFF"; any
            // other value throws IllegalArgumentException and the holder is not created.
            fl_adplaceholder.setBackgroundColor(Color.parseColor(SettingsAlien.NATIVE_ADS_COLOR));
            // SELECT_ADS picks the network, and SIZE_NATIVE "1" picks the small format over the
            // medium one. A value matching no case leaves the container empty.
            switch (SettingsAlien.SELECT_ADS) {
                case "ADMOB":
                    // Here both stroke-line branches make the same small native call, and a
                    // SIZE_NATIVE other than "1" loads nothing into the container.
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        if (SettingsAlien.STROKE_LINE_NATIVE_ADS.equals("1")) {
                            AliendroidNative.SmallNativeAdmob((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.ADMOB_NATIVE, SettingsAlien.BACKUP_ADS_BANNER, SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                        } else {
                            AliendroidNative.SmallNativeAdmob((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.ADMOB_NATIVE, SettingsAlien.BACKUP_ADS_BANNER, SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                        }
                    }
                    break;
                case "APPLOVIN-M":
                case "APPLOVIN-M-NB":
                    // Either size loads its native ad only when STROKE_LINE_NATIVE_ADS is "1";
                    // otherwise the container stays empty.
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        if (SettingsAlien.STROKE_LINE_NATIVE_ADS.equals("1")) {
                            AliendroidNative.SmallNativeMax((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.ADMOB_NATIVE, SettingsAlien.BACKUP_ADS_BANNER);
                        }
                    } else {
                        if (SettingsAlien.STROKE_LINE_NATIVE_ADS.equals("1")) {
                            AliendroidNative.MediumNativeMax((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.ADMOB_NATIVE, SettingsAlien.BACKUP_ADS_BANNER);
                        }
                    }
                    break;
                // The remaining cases load a banner into the container instead of a native ad,
                // using MAIN_ADS_BANNER and BACKUP_ADS_BANNER.
                case "APPLOVIN-D":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerApplovinDis((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }else {
                        AliendroidMediumBanner.MediumBannerApplovinDis((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "FACEBOOK":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerFAN((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }else {
                        AliendroidMediumBanner.MediumBannerFAN((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "GOOGLE-ADS":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerGoogleAds((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }else {
                        AliendroidMediumBanner.MediumBannerGoogleAds((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "IRON":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerIron((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }else {
                        AliendroidMediumBanner.MediumBannerIron((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "STARTAPP":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerStartApp((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }else {
                        AliendroidMediumBanner.MediumBannerStartApp((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
                case "UNITY":
                    if (SettingsAlien.SIZE_NATIVE.equals("1")) {
                        AliendroidBanner.SmallBannerUnity((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }else {
                        AliendroidMediumBanner.MediumBannerUnity((Activity) context, largeBannerContainer, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,
                                SettingsAlien.BACKUP_ADS_BANNER);
                    }
                    break;
            }

        }
    }

    /**
     * Returns a new Filter on each call. Any of them writes the shared static mFilteredList when
     * it publishes.
     */
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // A null constraint would throw here, so callers pass a string; an empty one shows
                // every guide again.
                String charString = constraint.toString();

                // performFiltering runs on a Filter worker thread, so only publishResults, on the
                // main thread, assigns mFilteredList.
                ArrayList<Guide> result;
                // An empty query restores the guideLists reference itself, not a copy, so both
                // fields again point to the same list.
                if (charString.isEmpty()) {
                    result = guideLists;
                } else {
                    // Case-insensitive substring match on title, description or category. For
                    // example, the query "Acne" becomes "acne" and keeps a guide titled "Treating
                    // acne". The description is matched as stored, so outside mode "1" its HTML
                    // tag text, such as "img", can match too.
                    String query = charString.toLowerCase();
                    ArrayList<Guide> filteredList = new ArrayList<>();
                    // Matching rows keep their order from guideLists, and each row is added at
                    // most once even when several fields match.
                    for (Guide row : guideLists) {
                        if (row.getTitle_post().toLowerCase().contains(query) || row.getDescription().toLowerCase().contains(query)
                                || row.getName_category().toLowerCase().contains(query)) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering only ever stores an ArrayList<Guide>.
                // notifyDataSetChanged redraws every row, since positions shift when rows drop
                // out.
                mFilteredList = (ArrayList<Guide>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holder for the progress-bar row. It is created for any view type other than 0 or 1, and
     * onBindViewHolder never fills it.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

}
