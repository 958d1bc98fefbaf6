/*
 * An active sprite whose width and height stay fixed at its bitmap's size from construction.
 * deactivate disables it and calls lauchDeactivate on the Controller, so addIDeactivate must be
 * called first.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.Controller;
import com.zalterel.whispersjack2.level.GameView;

public class SpriteItem extends SpriteActive {

	protected Controller cont = null;

	public SpriteItem(GameView player, Bitmap bmp) {
		super(player, bmp);
	}
	
	public void addIDeactivate(Controller cont) {
		this.cont = cont;
	}

	public void deactivate() {
		super.setEnabled(false);
		cont.lauchDeactivate();
	}
	
	@Override
	public int getWidth() {
		return width;
	}
	
	@Override
	public int getHeight() {
		return height;
	}

}
