/*
 * Loads two things at once for the story screen. Picasso fetches the image into its view, sized to
 * fit inside it, and a Volley GET fetches the story HTML. That HTML is rendered into the text view
 * when it arrives. Both requests run off the main thread and call back on it, and a failed story
 * request is only printed, leaving the text empty.
 */
package beldarix.parmer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import beldarix.parmer.R;

/**
 * Shows one news story: its large image from the "news_img_xlarge" extra and the story text
 * fetched for the "news_id" extra.
 */
public class News extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        ImageView newsImage = (ImageView) findViewById(R.id.news_img);
        final TextView newsStory = (TextView) findViewById(R.id.txt_news_story);

        Picasso.get().load(getIntent().getStringExtra("news_img_xlarge")).fit().centerInside().into(newsImage);

        // A missing news_id extra is concatenated as the text null.
        String Url = "http://mapps.cricbuzz.com/cricbuzz-android/news/details-html/" + getIntent().getStringExtra("news_id");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        newsStory.setText(Html.fromHtml(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        // Each creation builds its own request queue.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
