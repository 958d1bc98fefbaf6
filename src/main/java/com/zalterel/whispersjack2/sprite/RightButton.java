/*
 * A control button placed against the right edge of the view, two button heights above its bottom.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;

public class RightButton extends Button {

	public RightButton(GameView player, Resources res) {
		super(player, decodeResource(res, R.drawable.bt_control));
		x = player.getWidth() - width;
		y = player.getHeight() - height * 2;
	}

}
