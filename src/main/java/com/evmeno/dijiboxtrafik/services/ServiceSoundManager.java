/*
 * Queues raw-resource voice prompts for navigation and plays them one after another through a
 * single shared MediaPlayer, using only static state. init creates the player, the queue and a
 * one-second Timer. addSounds fills the queue and records the speed, distance and road name that
 * come with it. Each timer tick posts soundOrder to the Handler's thread, where a series of gates
 * decides whether to drop the queue, wait or start playback. playVoice removes and plays one
 * resource per call and chains to the next through the completion listener.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.Log;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceSoundManager {
	/**
	 * Created by init; addSounds and soundOrder assume init has already run.
	 */
	public static MediaPlayer mMediaPlayer;
	static Object soundListSynchronizer = new Object();
	static ArrayList<Integer> soundList;
	/**
	 * Time of the last playback start, used by soundOrder's 2-second and 15-second windows.
	 */
	static long lastSpeakTime = 0;


	/**
	 * Set true when playVoice takes an item, and false when the queue is empty or null, or when
	 * playback fails.
	 */
	static boolean IS_PLAYING = false;

	Parameters _app;

	static Timer timer = null;
	static TimerTask timerTask = null;
	/**
	 * Created when the class loads, so it posts to the Looper of the thread that first touches
	 * this class; soundOrder runs there.
	 */
	final static Handler handler = new Handler();

	static int lastSoundId = 0;

	/**
	 * Together with lastDistance, stored by addSounds and used in soundOrder's distance-to-speed
	 * ratio gate.
	 */
	static float lastSpeed = 0;
	static double lastDistance = 0;

	/**
	 * Copy of the queue as it stood the last time it passed all gates, used to suppress an
	 * identical repeat.
	 */
	static ArrayList<Integer> lastSoundList = null;

	static String roadName;
	static String previousRoadName;
	/**
	 * Most recent activity given to addSounds; the timer does nothing until this is set.
	 */
	static Activity act;

	/**
	 * Each piece is created only when it is null, so repeated calls are harmless; the timer
	 * restarts only after stopTimerTask has cleared it.
	 */
	public static void init() {
		Log.e("navigationlog", "-!!!!!SPEAK___INIT!!!!-");
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}

		if (soundList == null) {
			soundList = new ArrayList<Integer>();
		}


		if (timer == null) {
			startTimerTask();
		}

	}

	/**
	 * An empty sounds list throws IndexOutOfBoundsException at get(0); the exception is caught and
	 * printed, and nothing is queued.
	 */
	public static void addSounds(Activity act, ArrayList<Integer> sounds, float speed, double distance, String _roadName) {
		synchronized (soundListSynchronizer) {
			if (soundList != null) {
				try {
					// These two prompts are queued alone and played at once if the player is idle.
					// If playback then starts, isPlaying is true, and the block below skips the
					// rest of the list.
					if ((sounds.get(0) == R.raw.dikkat) || (sounds.get(0) == R.raw.rota_yeniden_hesaplaniyor)) {
						soundList.add(sounds.get(0));
						if (!mMediaPlayer.isPlaying()) {
							playVoice(act);
						}
					}

					// While something is playing, the new list and its speed, distance and road
					// name are discarded, not held for later.
					if (!mMediaPlayer.isPlaying()) {

						for (int sound : sounds) {
							soundList.add(sound);
						}
						lastSpeed = speed;
						lastDistance = distance;
						roadName = _roadName;
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Stored even when init has not run, which lets the timer start calling soundOrder.
			ServiceSoundManager.act = act;
		}
	}

	/**
	 * Runs the tick immediately and then every 1000 ms; each tick hands work to the handler
	 * instead of touching the player on the Timer thread.
	 */
	public static void startTimerTask() {
		timer = new Timer();

		timerTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (act != null) {
							soundOrder(act);
							Log.e("navigationlog", "-timertask-");
						}
					}
				});
			}
		};

		timer.schedule(timerTask, 0, 1000);
	}

	/**
	 * Clearing timer lets a later init start a fresh one.
	 */
	public static void stopTimerTask() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}


	/**
	 * Does nothing while ScreenMap reports the app is in the background, and the queue is kept.
	 */
	private static void playVoice(final Activity act) {
		if (ScreenMap.isOnBackground == false){
			if (soundList == null) {
				IS_PLAYING = false;
			} else {
				if (soundList.size() == 0) {
					IS_PLAYING = false;
				} else {
					IS_PLAYING = true;
					try {
						final Uri sound = Uri.parse("android.resource://" + act.getPackageName() + "/" + String.valueOf(soundList.get(0)));
						// The item is removed before playback, so the completion callback's next
						// call takes the following item.
						soundList.remove(0);
						mMediaPlayer.reset();
						mMediaPlayer.setDataSource(act, sound);
						AudioManager audioManager = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
						// When the alarm stream is muted, the item is still removed and no
						// listener is attached, so the chain stops here with IS_PLAYING still
						// true.
						if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
							mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
							mMediaPlayer.setLooping(false);
							int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
							// MediaPlayer volume is a 0.0–1.0 scalar; a music-stream volume of 9
							// gives 0.6 per channel.
							mMediaPlayer.setVolume((float) volume / 15, (float) volume / 15);
							mMediaPlayer.prepare();
							// Each completion calls playVoice again, so a queue of three prompts
							// plays back to back until the empty queue sets IS_PLAYING false.
							mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									try {
										playVoice(act);
									} catch (Exception ex) {
										IS_PLAYING = false;
										Toast.makeText(act, "Play list - " + ex.getMessage(), Toast.LENGTH_LONG).show();
									}
								}
							});
							lastSpeakTime = System.currentTimeMillis();
							mMediaPlayer.start();
						}
					} catch (Exception ex) {
						IS_PLAYING = false;
						Toast.makeText(act, ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	/**
	 * The gates run in order: an empty queue returns, and the 2-second, ratio and repeat gates
	 * clear the queue only if nothing is playing. Only a queue that passes every gate is recorded
	 * and played.
	 */
	static void soundOrder(Activity act) {
		Log.e("navigationlog", "DO IN BACKGROUND!!!!!!!!");
		synchronized (soundListSynchronizer) {
			if (soundList.size() == 0) {
				Log.e("navigationlog", "birinci kontrol");
				return;
			}
			// For example, 1500 ms after the last start, the queue is dropped if idle, or kept if
			// still playing.
			if ((System.currentTimeMillis() - lastSpeakTime) < 2 * 1000) {
				if ((mMediaPlayer.isPlaying() == false) && (IS_PLAYING == false)) {
					soundList.clear();
				}
				Log.e("navigationlog", "ikinci kontrol");
				return;
			}
			// Drop the queue when the next maneuver is still far away at the current speed
			if (((lastSpeed > 10) || (lastDistance > 100)) && ((lastDistance / lastSpeed) > 20)) {
				// For example, speed 12 and distance 300 give 25 > 20, so the queue is dropped.
				// Speed 5 and distance 80 fail the first condition and go on. Speed 0 with
				// distance 150 divides to Infinity and is dropped.
				if ((mMediaPlayer.isPlaying() == false) && (IS_PLAYING == false)) {
					soundList.clear();
				}
				Log.e("navigationlog", "üçüncü kontrol");
				return;
			}

			boolean isEqualSound = false;
			// Lists of different lengths count as different; otherwise elements are compared by
			// value with equals.
			if ((lastSoundList != null) && (lastSoundList.size() == soundList.size())) {
				isEqualSound = true;
				for (int i = 0; i < soundList.size(); i++) {
					if (!lastSoundList.get(i).equals(soundList.get(i))) {
						isEqualSound = false;
						Log.e("navigationlog", "üçüncü kontrolden sonraki");
						break;
					}
				}
			}
			Log.e("navigationlog", "roadName->" + roadName + "-previousRoadName->" + previousRoadName + "-isEqualSound->" + isEqualSound + "-time Diff->" + (System.currentTimeMillis() - lastSpeakTime));
			// roadName must be non-null here. The same road and the same prompts are suppressed 8
			// s after the last start but replayed after 16 s.
			if (roadName.equals(previousRoadName) && isEqualSound && (System.currentTimeMillis() - lastSpeakTime) < 15 * 1000) {
				if ((mMediaPlayer.isPlaying() == false) && (IS_PLAYING == false)) {
					soundList.clear();
				}
				Log.e("navigationlog", "dördüncü kontrol");
				return;
			}

			previousRoadName = roadName;
			// A copy, so later changes to soundList do not alter the snapshot.
			lastSoundList = new ArrayList<Integer>(soundList);

			Log.e("navigationlog", "is playing->" + mMediaPlayer.isPlaying());
			// The player is running but was not started by the playVoice chain, so this tick
			// waits.
			if (mMediaPlayer.isPlaying() && !IS_PLAYING) {
				Log.e("navigationlog", "beşinci kontrol");
				return;
			}

			try {
				playVoice(act);
			} catch (Exception ex) {
				Log.e("play sound exception", ex.toString());
			}

		}
	}

	/**
	 * Applies soundOrder's gates on an AsyncTask worker thread with the activity as its first
	 * parameter, but uses a 10-second repeat window and stores the queue itself, not a copy, as
	 * lastSoundList.
	 */
	private static class soundOrderTask extends AsyncTask<Activity, Void, Void> {

		@Override
		protected Void doInBackground(Activity... params) {
			Log.e("navigationlog", "DO IN BACKGROUND!!!!!!!!");
			synchronized (soundListSynchronizer) {
				if (soundList.size() == 0) {
					Log.e("navigationlog", "birinci kontrol");
					return null;
				}
				if ((System.currentTimeMillis() - lastSpeakTime) < 2 * 1000) {
					if ((mMediaPlayer.isPlaying() == false) && (IS_PLAYING == false)) {
						soundList.clear();
					}
					Log.e("navigationlog", "ikinci kontrol");
					return null;
				}
				if (((lastSpeed > 10) || (lastDistance > 100)) && ((lastDistance / lastSpeed) > 20)) {
					if ((mMediaPlayer.isPlaying() == false) && (IS_PLAYING == false)) {
						soundList.clear();
					}
					Log.e("navigationlog", "üçüncü kontrol");
					return null;
				}

				boolean isEqualSound = false;
				if ((lastSoundList != null) && (lastSoundList.size() == soundList.size())) {
					isEqualSound = true;
					for (int i = 0; i < soundList.size(); i++) {
						if (lastSoundList.get(i) != soundList.get(i)) {
							isEqualSound = false;
							Log.e("navigationlog", "üçüncü kontrolden sonraki");
							break;
						}
					}
				}
				Log.e("navigationlog", "roadName->" + roadName + "-previousRoadName->" + previousRoadName + "-isEqualSound->" + isEqualSound + "-time Diff->" + (System.currentTimeMillis() - lastSpeakTime));
				if (roadName.equals(previousRoadName) && isEqualSound && (System.currentTimeMillis() - lastSpeakTime) < 10 * 1000) {
					if ((mMediaPlayer.isPlaying() == false) && (IS_PLAYING == false)) {
						soundList.clear();
					}
					Log.e("navigationlog", "dördüncü kontrol");
					return null;
				}

				previousRoadName = roadName;
				lastSoundList = soundList;

				Log.e("navigationlog", "is playing->" + mMediaPlayer.isPlaying());
				if (mMediaPlayer.isPlaying() && !IS_PLAYING) {
					Log.e("navigationlog", "beşinci kontrol");
					return null;
				}

				try {
					playVoice(params[0]);
				} catch (Exception ex) {
					Log.e("play sound exception", ex.toString());
				}

				return null;
			}
		}

	}
}
