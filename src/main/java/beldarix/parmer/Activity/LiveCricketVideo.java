/*
 * Full-screen activity that plays the video at the "url" intent extra in ExoMedia's VideoView,
 * looping the current item and starting playback only once the view reports it is prepared. Two
 * image buttons switch the requested orientation between landscape and portrait. Each click hides
 * the clicked button and shows the other, so the visible button always offers the orientation not
 * yet chosen.
 */
package beldarix.parmer.Activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import beldarix.parmer.R;

public class LiveCricketVideo extends AppCompatActivity implements OnPreparedListener {

    private ImageView rotationBtnOneLS;
    private ImageView rotationBtnTwoPS;

    private LinearLayout adContainer;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_cricket_video);

        rotationBtnOneLS = (ImageView) findViewById(R.id.rotationBtnOneLS);
        rotationBtnTwoPS = (ImageView) findViewById(R.id.rotationBtnTwoPS);

        String url = getIntent().getStringExtra("url");

        videoView = (VideoView) findViewById(R.id.video_view);
        // The listener is registered before the URI is set so that onPrepared, the only place
        // playback starts, is in place when loading finishes.
        videoView.setOnPreparedListener(this);
        // repeat the current item
        videoView.setRepeatMode(1);
        videoView.setVideoRotation(0);
        videoView.setVideoURI(Uri.parse(url));

        rotationBtnOneLS.setVisibility(ImageView.VISIBLE);
        rotationBtnOneLS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rotationBtnOneLS.setVisibility(ImageView.INVISIBLE);
                rotationBtnTwoPS.setVisibility(ImageView.VISIBLE);
            }
        });

        rotationBtnTwoPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rotationBtnTwoPS.setVisibility(ImageView.INVISIBLE);
                rotationBtnOneLS.setVisibility(ImageView.VISIBLE);
            }
        });

    }

    /**
     * Called by {@link VideoView#setOnPreparedListener(OnPreparedListener)} once the VideoView
     * has completed loading the video file
     **/
    @Override
    public void onPrepared() {
        // Starting here rather than in onCreate means playback begins only after the media has
        // loaded.
        videoView.start();
    }
}
