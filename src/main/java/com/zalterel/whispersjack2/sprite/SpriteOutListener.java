/*
 * Callbacks a sprite sends when it goes out or changes, or when an effect or a fade finishes.
 */
package com.zalterel.whispersjack2.sprite;

public interface SpriteOutListener  {
	public  void goOut(Sprite sprite);
	public  void goChange(Sprite sprite);
	public void notifyEffectFinish(Sprite sprite);
	public void notifyEffectFadeFinish(Sprite sprite, Fade fade);
}
