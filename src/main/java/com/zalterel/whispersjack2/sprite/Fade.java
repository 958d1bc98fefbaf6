/*
 * Direction value a Collision carries and reports to listeners when its animation finishes.
 */
package com.zalterel.whispersjack2.sprite;

public enum Fade
{
	IN,
	OUT;
	
}
