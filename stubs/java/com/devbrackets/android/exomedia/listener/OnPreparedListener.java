package com.devbrackets.android.exomedia.listener;

/**
 * Stand-in for ExoMedia's listener, whose served version does not fit the app: told when the
 * player has prepared its media.
 */
public interface OnPreparedListener {
    void onPrepared();
}
