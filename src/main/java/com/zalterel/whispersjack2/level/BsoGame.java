/*
 * Keeps one process-wide background music player, created on the first getInstance call and reused
 * by every level view. The player slot is filled lazily with a looping player and released by stop
 * only while it is playing. The next sound call then rebuilds it, so change, stop and start can be
 * called in any order.
 */
package com.zalterel.whispersjack2.level;

import android.content.Context;
import android.media.MediaPlayer;

import com.zalterel.whispersjack2.R;

public class BsoGame {
	protected static int INDEX_LEVEL = 0;
	private static int SIZE_MUSIC_BSO = 1;
	private static BsoGame instance = null;
	private Context context = null;	
	private int current = BsoGame.INDEX_LEVEL;
	private MediaPlayer[] bsoMapa = null;
	private BsoGame(Context context) {		
		this.context = context;
		this.current = INDEX_LEVEL;
		this.bsoMapa = new MediaPlayer[SIZE_MUSIC_BSO];		
	}
	
	/**
	 * Synchronized so two first calls cannot build two instances; the context of the first call is
	 * kept for every later player.
	 */
	public synchronized static BsoGame getInstance(Context context) {
		if (instance == null) {
			instance = new BsoGame(context);
		}
		return instance;
	}
	
	private void sound (int resourceId) {
		if(bsoMapa[INDEX_LEVEL] == null) {
			bsoMapa[INDEX_LEVEL] = MediaPlayer.create(context, R.raw.main);
			bsoMapa[INDEX_LEVEL].setLooping(true);
		}
		current = INDEX_LEVEL;
		bsoMapa[current].start();		
	}
	
	public void change (int newResourceId) {
		stop();
		sound(newResourceId);
	}	
	
	public void stop() {
		// A player that is not playing is kept, so start can resume it instead of creating
		// another.
		if (current < SIZE_MUSIC_BSO && bsoMapa[current] != null) {
			if (bsoMapa[current].isPlaying()) {
				bsoMapa[current].stop();
		    	bsoMapa[current].reset();
		    	bsoMapa[current].release();
		    	bsoMapa[current] = null;
			}
		}
	}
	
	public void reset() {
		if(current == INDEX_LEVEL) {
			return;
		}
		stop();
		sound(INDEX_LEVEL);
	}

	public void start() {
		if(bsoMapa[current] != null && bsoMapa[current].isPlaying())
			return;
		// sound() creates a new player when stop() has released the slot.
		sound(current);
	}
	
}
