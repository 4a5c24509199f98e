/*
 * Shows a list of news stories. When the device has a connection, onCreateView shows a spinner,
 * sets up the list and a Volley queue, and sends one GET request whose JSON becomes NewsItem rows
 * for NewsAdapter. Without a connection it returns no view and shows a dialog that offers to turn
 * Wi-Fi on, open the mobile data settings, or close the dialog. The Wi-Fi choice waits four
 * seconds, then detaches and reattaches the fragment so that onCreateView checks the connection
 * again. The success callback and the error callback both dismiss the spinner, and the queue is
 * stopped when the view is destroyed.
 */
package beldarix.parmer.Fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beldarix.parmer.Adapter.NewsAdapter;
import beldarix.parmer.Model.NewsItem;
import beldarix.parmer.Model.NoInternet;
import beldarix.parmer.R;

public class FragmentNews extends Fragment {

    private RecyclerView mRecyclerViewNews;
    private NewsAdapter mNewsAdapter;
    private ArrayList<NewsItem> mNewsItem;
    private RequestQueue mRequestQueu;
    private KProgressHUD kProgressHUD;
    /**
     * Set in onCreateView from the application context so the dialog's Wi-Fi button can switch
     * Wi-Fi on later.
     */
    private WifiManager wifi;
    /**
     * newsId, img_news_small and img_xlarge are overwritten for each story in parseNewsJSON, so
     * after a response they hold the last story's values.
     */
    String newsId;
    String img_news_small;
    String img_xlarge;


    public FragmentNews() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // When offline, null is returned, so the fragment has no view and only the dialog appears;
        // the Wi-Fi button can later run this method again.
        if (NoInternet.checkConnection(getActivity()) == false) {
            buildDialog(getActivity()).show();
        } else {


            // Inflate the layout for this fragment
            View mView = inflater.inflate(R.layout.fragment_news, container, false);

            // Because it is cancellable, a back press can close it early; otherwise it stays up
            // until the response or error callback dismisses it.
            kProgressHUD = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            mRecyclerViewNews = (RecyclerView) mView.findViewById(R.id.recycler_news);
            mRecyclerViewNews.setHasFixedSize(true);
            mRecyclerViewNews.setLayoutManager(new LinearLayoutManager(getContext()));

            // The list and the queue must exist before parseNewsJSON runs, because its success
            // callback adds to the list and the request is added to the queue.
            mNewsItem = new ArrayList<>();

            mRequestQueu = Volley.newRequestQueue(getContext());
            parseNewsJSON();
            return mView;
        }
        return null;
    }

    private void parseNewsJSON() {


        String Url = "http://mapps.cricbuzz.com/cricbuzz-android/news/index";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // Each story needs hline, id, header.date, img.ipath and ximg.ipath; a
                            // missing key throws JSONException, which ends the loop at that story.
                            JSONArray jsonArray = response.getJSONArray("stories");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject newsObject = jsonArray.getJSONObject(i);
                                String headline = newsObject.getString("hline");
                                newsId = newsObject.getString("id");

                                JSONObject dataObject = newsObject.getJSONObject("header");
                                // The date arrives as a string of epoch milliseconds; for example
                                // "0" parses to 0L and is formatted as "Thu, 01 Jan 1970" in UTC.
                                long newsReleaseDate = Long.parseLong(dataObject.getString("date"));

                                JSONObject smallImage = newsObject.getJSONObject("img");
                                img_news_small = smallImage.getString("ipath");

                                JSONObject xlargeImage = newsObject.getJSONObject("ximg");
                                img_xlarge = xlargeImage.getString("ipath");

                                // The row is built with the extra-large image path, not the small
                                // one read just above.
                                mNewsItem.add(new NewsItem(newsId, img_xlarge, headline, getDateCurrentTimeZone(newsReleaseDate)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        kProgressHUD.dismiss();
                        // Also reached after a bad entry, so the entries parsed before it are shown.
                        mNewsAdapter = new NewsAdapter(getContext(), mNewsItem);
                        mRecyclerViewNews.setAdapter(mNewsAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure only the spinner is closed and no adapter is set,
                // so the list stays empty.
                error.printStackTrace();
                kProgressHUD.dismiss();
            }
        });
        mRequestQueu.add(jsonObjectRequest);
    }

    /**
     * Formats the timestamp (epoch milliseconds) as a date in UTC, e.g. "Mon, 05 Mar 2018".
     */
    public String getDateCurrentTimeZone(long timestamp) {
        try {
            // No locale is given, so day and month names follow the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date releaseDate = new Date(timestamp);
            return sdf.format(releaseDate);
        } catch (Exception e) {
        }
        // Reached only when formatting throws; the caller then stores an empty date string.
        return "";
    }

    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to use this application.Press OK to exit");
        // The dialog is not cancelable, so a back press or an outside touch does not close it and
        // one of the three buttons must be pressed.
        builder.setCancelable(false);
        builder.setPositiveButton("WIFI", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                wifi.setWifiEnabled(true);

                // The Handler posts to the main thread's queue; after 4000 ms the fragment is
                // rebuilt, and if the device is still offline the dialog appears again.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        startApp();
                    }
                }, 4000);


            }
        });

        builder.setNegativeButton("2G/3G", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Intent.ACTION_MAIN);

                // Opens the data usage screen of the system Settings app by naming its component
                // directly, in a new task.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
            }
        });

        builder.setNeutralButton("Cancle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only closes the dialog; the fragment stays without a view until it is created
                // again.
                dialog.dismiss();
            }
        });
        return builder;
    }

    /**
     * Detach then attach forces onCreateView to run again, rechecking the connection. The manager
     * is null once the fragment has left its activity; while the activity is stopped the state is
     * already saved, so the refresh is committed allowing state loss.
     */
    private void startApp() {
        FragmentManager mFragmentManager = getFragmentManager();
        if (mFragmentManager == null) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.detach(FragmentNews.this).attach(FragmentNews.this).commitAllowingStateLoss();
    }

    /**
     * Stops this view's request queue and its worker threads; the next view starts its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestQueu != null) {
            mRequestQueu.stop();
        }
    }

}
