/*
 * Plays a list of raw sound resources one after another. play() builds a fresh MediaPlayer for
 * sounds[index], and its completion listener advances index and calls play() again until the last
 * item has played.
 */
package com.evmeno.dijiboxtrafik.navigation;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

public class MyMediaPlayer {

    Activity activity;
    MediaPlayer mMediaPlayer;

    ArrayList<Integer> sounds = new ArrayList<>();
    /**
     * Never reset here, so after a full run another play() starts from the last sound.
     */
    int index = 0;

    public MyMediaPlayer(Activity activity, ArrayList<Integer> sounds) {
        this.activity = activity;
        this.sounds = sounds;
    }

    public void play() {

        try {
            Uri soundUri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + sounds.get(index));
            // Release the previous player before replacing it, since each chained play() creates a
            // new one.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(activity, soundUri);
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // With the alarm stream muted nothing plays, and because no completion listener is
            // set, the chain stops at this item.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mMediaPlayer.setLooping(false);
                float actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Volume is the music stream level divided by 15; for example, level 9 gives 0.6
                // on both channels.
                mMediaPlayer.setVolume(actVolume / 15, actVolume / 15);
                mMediaPlayer.prepare();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        try {
                            if(index < (sounds.size() - 1)) {
                                index++;
                                play();
                            }
                        } catch(Exception ex){
                            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mMediaPlayer.start();
            }
        } catch(Exception ex) {
            // Any failure is shown as a toast instead of propagating, including an empty list,
            // where sounds.get(0) throws.
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
