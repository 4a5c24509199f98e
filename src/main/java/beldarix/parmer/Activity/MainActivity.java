/*
 * Starts the app's main screen. It lays out the live-score list and adds the news fragment below
 * it on first creation. It then asks the live-matches feed for a list of matches through Retrofit
 * with Gson. The request runs off the main thread, and its answer becomes the list's adapter on
 * the UI thread. A failed or non-2xx answer is only printed and leaves the list without an
 * adapter.
 */
package beldarix.parmer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import beldarix.parmer.API.LiveScoreApi;
import beldarix.parmer.Adapter.LiveScoreRecyclerAdapter;
import beldarix.parmer.Fragment.FragmentNews;
import beldarix.parmer.R;
import beldarix.parmer.list.LiveScore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: the live-score list fetched at start, with the news feed below it.
 */
public class MainActivity extends AppCompatActivity {

    private RecyclerView mRecyclerViewLiveScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mRecyclerViewLiveScore = (RecyclerView) findViewById(R.id.recycler_live_score);
        mRecyclerViewLiveScore.setLayoutManager(new LinearLayoutManager(this));

        // A recreated activity gets its fragment back from the fragment manager, so adding it
        // again would stack a second news fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.news_container, new FragmentNews()).commit();
        }

        // Gson maps the JSON array onto LiveScore objects by field name.
        LiveScoreApi liveScoreApi = new Retrofit.Builder()
                .baseUrl("http://mapps.cricbuzz.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LiveScoreApi.class);
        liveScoreApi.getLiveScore("http://mapps.cricbuzz.com/cbzandroid/2.0/livematches.json").enqueue(new Callback<List<LiveScore>>() {
            @Override
            public void onResponse(Call<List<LiveScore>> call, final Response<List<LiveScore>> response) {
                if (!response.isSuccessful()) {
                    // The exception is built only to print the status; it is not thrown, and
                    // nothing reaches the list.
                    new HttpException(response).printStackTrace();
                    return;
                }
                // Retrofit answers on the main thread on a device and on OkHttp's thread on the JVM.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerViewLiveScore.setAdapter(new LiveScoreRecyclerAdapter(response.body()));
                    }
                });
            }

            @Override
            public void onFailure(Call<List<LiveScore>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
