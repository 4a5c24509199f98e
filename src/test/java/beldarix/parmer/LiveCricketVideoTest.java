/*
 * Checks the live-video screen. It plays the URL passed in the url extra once the player reports
 * it is prepared, and two buttons swap the requested orientation, each hiding itself and showing
 * the other.
 */
package beldarix.parmer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import beldarix.parmer.Activity.LiveCricketVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveCricketVideoTest {

    @Test
    public void playsTheStreamAndSwitchesOrientation() {
        String url = "http://127.0.0.1/live/stream.m3u8";
        LiveCricketVideo activity = Robolectric.buildActivity(LiveCricketVideo.class,
                new Intent().putExtra("url", url)).setup().get();
        VideoView videoView = (VideoView) activity.findViewById(R.id.video_view);
        // The shadow records the URI without loading media.
        assertEquals(url, shadowOf(videoView).getVideoURIString());
        assertFalse(videoView.isPlaying());
        // Robolectric never prepares media, so the test fires the prepared listener by hand;
        // playback must start only from it.
        shadowOf(videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(videoView.isPlaying());

        View landscape = activity.findViewById(R.id.rotationBtnOneLS);
        View portrait = activity.findViewById(R.id.rotationBtnTwoPS);
        // At start only the landscape button is visible.
        assertEquals(View.INVISIBLE, portrait.getVisibility());
        // A tap requests landscape and swaps which button is visible; the portrait tap below
        // reverses both.
        landscape.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.INVISIBLE, landscape.getVisibility());
        assertEquals(View.VISIBLE, portrait.getVisibility());
        portrait.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, landscape.getVisibility());
        assertEquals(View.INVISIBLE, portrait.getVisibility());
    }
}
