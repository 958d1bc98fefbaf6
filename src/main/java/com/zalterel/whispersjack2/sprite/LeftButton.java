/*
 * Control button fixed at the left edge, with its top two frame heights above the bottom of the
 * view.
 */
package com.zalterel.whispersjack2.sprite;

import android.content.res.Resources;

import com.zalterel.whispersjack2.R;
import com.zalterel.whispersjack2.level.GameView;

public class LeftButton extends Button
{

	public LeftButton(GameView gv, Resources res)
	{
		super(gv, Sprite.decodeResource(res, R.drawable.bt_control));
		this.x = 0;
		this.y = gv.getHeight() - height * 2;
	}

}
