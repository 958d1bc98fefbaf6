/*
 * Callbacks from Controller: timeOut when the last template has finished, and newDisplay right
 * after the next template's items are loaded.
 */
package com.zalterel.whispersjack2.level;

public interface ITimeOut {

    public abstract void timeOut();

    public abstract void newDisplay();

}
