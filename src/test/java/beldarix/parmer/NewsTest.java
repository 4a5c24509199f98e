/*
 * Checks the news part of the launcher against the stub feed. The list shows each story with its
 * heading and formatted date, and a tap opens News with the story's id and image URL. News then
 * shows the fetched story text. Other tests cover an empty story list, a device with no network,
 * and leaving the screen while the no-connection dialog's wait runs.
 */
package beldarix.parmer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import beldarix.parmer.Activity.MainActivity;
import beldarix.parmer.Activity.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets both news rows lay out below the live scores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class NewsTest extends FeedHost {

    @Test
    public void newsListShowsEachStoryAndOpensItOnTap() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_news);
        // Two stories come from the stub index file.
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        assertEquals("Late charge keeps the chase alive", text(list.getChildAt(0), R.id.txt_news_heading_news));
        assertEquals("Mon, 05 Mar 2018", text(list.getChildAt(0), R.id.txt_news_item_release_date));
        assertEquals("Fri, 01 Jan 2021", text(list.getChildAt(1), R.id.txt_news_item_release_date));
        // The latest dialog is the progress dialog, which must be dismissed once stories load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(News.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("news_id"));
        assertEquals("http://i.cricketcb.com/cbzandroid/2.0/news/101_xlarge.jpg", intent.getStringExtra("news_img_xlarge"));

        News news = Robolectric.buildActivity(News.class, intent).setup().get();
        // The story is fetched by Volley on its own thread, so the test idles until it arrives;
        // the text is trimmed before comparing.
        assertTrue(idleUntil(() -> text(news.getWindow().getDecorView(), R.id.txt_news_story)
                .trim().equals("Two late sixes kept the chase alive going into the last five overs.")));
    }

    @Test
    public void emptyStoriesLeaveNoProgressDialogShowing() throws InterruptedException {
        // An empty stories array must still dismiss the progress dialog, which the test checks
        // once an adapter is set.
        answers.put("/cricbuzz-android/news/index", "{\"stories\": []}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_news);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noConnectionShowsTheDialogAndNoList() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connection check report offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", text(dialog.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        // Offline, the news list view is not present in the activity.
        assertNull(activity.findViewById(R.id.recycler_news));
    }

    @Test
    public void leavingTheScreenDuringTheWifiWaitStillRefreshesOrEndsQuietly() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        ((AlertDialog) first).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving the screen and idling four seconds lets time pass while the activity is stopped;
        // on restart a new dialog must be showing.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.restart().resume();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());

        ((AlertDialog) second).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Destroying during the second wait and idling again must end without an exception.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
