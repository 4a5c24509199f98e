/*
 * Lists news items as cards showing headline, release date and a large image loaded with Picasso;
 * tapping a card opens the News activity with that item's id and image URL. Each bind also creates
 * an interstitial ad, stores it in the one adapter-wide field and starts loading it. On a tap the
 * ad is shown if it has finished loading, and News opens only once the ad is closed; otherwise
 * News opens at once.
 */
package beldarix.parmer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import beldarix.parmer.Activity.News;
import beldarix.parmer.Model.NewsItem;
import beldarix.parmer.R;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsAdapterViewHolder> {

    Context mContext;
    private ArrayList<NewsItem> newsItems;

    /**
     * Every onBindViewHolder replaces this ad, and each click listener reads the field when
     * tapped, so a tap uses whichever ad the latest bind created.
     */
    private InterstitialAd interstitialAd;

    public NewsAdapter(Context mContext, ArrayList<NewsItem> newsItems) {
        this.mContext = mContext;
        this.newsItems = newsItems;
    }

    @NonNull
    @Override
    public NewsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_item, viewGroup, false);
        return new NewsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapterViewHolder newsAdapterViewHolder, int i) {

        // RecyclerView passes only positions below getItemCount, so this get stays within the
        // list.
        NewsItem currentItem = newsItems.get(i);

        // Final so the anonymous click listener can capture the id and image URL for the intent.
        final String id = currentItem.getId();
        final String img_url_xLarge = currentItem.getImg_large();

        String headline = currentItem.getHeadline();
        String releaseDate = currentItem.getNewsReleaseDate();

        newsAdapterViewHolder.txt_news_headline.setText(headline);
        newsAdapterViewHolder.txt_release_date.setText(releaseDate);
        // fit() scales the image to the ImageView's measured size, so Picasso waits for layout,
        // and centerInside keeps the whole image visible at its aspect ratio.
        Picasso.get().load(img_url_xLarge).fit().centerInside().into(newsAdapterViewHolder.img_news);

        // Advertisement
        MobileAds.initialize(mContext, "YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(mContext);
        //Load interstitial ad
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Loading is asynchronous, so isLoaded stays false until it completes and taps made before
        // then go straight to News.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        newsAdapterViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For Advetisment
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // The listener is attached after show(), so onAdClosed starts News only when
                    // the user dismisses the ad.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Starts loading another ad so a later tap can show one again.
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(mContext, News.class);
                            intent.putExtra("news_id", id);
                            intent.putExtra("news_img_xlarge", img_url_xLarge);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Carries the same two extras as the ad path, so News receives identical data
                    // either way.
                    Intent intent = new Intent(mContext, News.class);
                    intent.putExtra("news_id", id);
                    intent.putExtra("news_img_xlarge", img_url_xLarge);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    public class NewsAdapterViewHolder extends RecyclerView.ViewHolder {

        ImageView img_news;
        TextView txt_news_headline, txt_release_date;
        CardView cardView;

        public NewsAdapterViewHolder(View itemView) {
            super(itemView);

            // The four views are found once per holder and reused across binds.
            img_news = (ImageView) itemView.findViewById(R.id.news_img_list);
            txt_news_headline = (TextView) itemView.findViewById(R.id.txt_news_heading_news);
            txt_release_date = (TextView) itemView.findViewById(R.id.txt_news_item_release_date);
            cardView = (CardView) itemView.findViewById(R.id.card_news);

        }
    }
}
