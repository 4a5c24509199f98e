package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Stand-in for ExoMedia's VideoView, whose served version does not fit the app: the platform's
 * VideoView with the ExoMedia calls that the app makes.
 */
public class VideoView extends android.widget.VideoView {

    /**
     * Repeats the current item.
     */
    public static final int REPEAT_MODE_ONE = 1;

    private int repeatMode;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
                listener.onPrepared();
            }
        });
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Rotates the picture by the given degrees.
     */
    public void setVideoRotation(int rotation) {
        setRotation(rotation);
    }
}
