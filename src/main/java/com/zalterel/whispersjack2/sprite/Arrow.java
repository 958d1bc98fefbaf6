/*
 * Falling enemy that drifts diagonally from the column it is placed in toward the mirrored column,
 * so it crosses the screen while it descends.
 */
package com.zalterel.whispersjack2.sprite;

import android.graphics.Bitmap;

import com.zalterel.whispersjack2.level.GameView;
import com.zalterel.whispersjack2.level.Items;
import com.zalterel.whispersjack2.level.Position;

public class Arrow extends Enemy
{

	public Arrow(GameView gv, Bitmap bmp)
	{
		super(gv, bmp);
	}
	
	@Override
	protected void updateXspeed()
	{
		x += xSpeed;
	}
	
	@Override
	public void setX(int target, int x)
	{
		super.setX(target,x);
		// aim at the mirrored column
		int dest = Position.NUM_POSITIONS - target - 1;
		// count is the number of frames the fall over the view height takes. Dividing the
		// horizontal gap by it spreads the drift evenly: a 300-pixel gap over 600/10 = 60 frames
		// gives 5 per frame.
		int count = gameView.getHeight()/ySpeed;
		if(target < dest)
		{
			xSpeed = (Position.getInstance().getPosition(dest) - x) / count;
		}
		else
		{
			xSpeed = -((x - Position.getInstance().getPosition(dest)) / count);
		}
	}
	
	@Override
	protected void speedUp()
	{
		super.speedUp();
		// It starts with no drift; setX sets the horizontal step once the column is known.
		xSpeed = 0;
		ySpeed = Position.getInstance().getSpeed(Items.ARROW);
	}
	
	
	@Override
	public int getScore()
	{
		return 4;
	}
}
