/*
 * Turns the template grid into rows of enemies and notes and releases them one row at a time as
 * frame time advances. Each frame, hasNext enables the next row once its template delay has
 * passed. When the rows run out or the template signals a timeout, it waits until every item has
 * been deactivated and DELAY has elapsed. It then either loads the next template and notifies
 * newDisplay, or fires timeOut to the listeners when no template remains.
 */
package com.zalterel.whispersjack2.level;

import android.content.res.Resources;

import com.zalterel.whispersjack2.sprite.Enemy;
import com.zalterel.whispersjack2.sprite.Note;
import com.zalterel.whispersjack2.sprite.SpriteItem;

import java.util.ArrayList;
import java.util.List;

public class Controller {
	private static final int DELAY = 5000;
	private Template templ = null;
	private GameView gameView = null;
	private Resources resources = null;
	private List<List<SpriteItem>> invs = null;
	private int index = 0;
	private List<ITimeOut> listeners = null;
	/**
	 * Live items of the current template: raised once per enemy or note built in load and lowered
	 * by lauchDeactivate; hasFinal only advances when it reaches zero.
	 */
	private int count = 0;
	/**
	 * Time of the last row release; it starts at construction, so the first row waits its delay
	 * from then.
	 */
	private long lastTime = System.currentTimeMillis();

	public Controller (GameView gameView, Resources resources, short[][] array) {
		this.listeners = new ArrayList<ITimeOut>();
		this.index = 0;
		this.templ = new Template(array) {
			
		};	
		this.gameView = gameView;
		this.resources = resources;
		load();
	}

	private void clean () {
		if (invs != null) {
			for (int i = 0; i < this.templ.getSize(); i++) {
				invs.get(i).clear();
			}
			invs.clear();
			count = 0;
		}
		
	}
	
	private void load () {
		clean();
		// One list per template row; cells that match no enemy or note add no item, so a row can
		// be empty but still takes an index.
		this.invs = new ArrayList<List<SpriteItem>>(this.templ.getSize()); 
		for (int i = 0; i < this.templ.getSize(); i++) {
			List<SpriteItem> l = new ArrayList<SpriteItem>();
			for (int j = 0; j < templ.getWidth(); j++) {
				switch (templ.get(i, j)) {
				case FOOL:
				case NAUGHTY:
				case DIRTY:
				case CRUDE:
				case JUMPERL:
				case JUMPERR: 
				case FASTER:
				case ARROW:
				case ZIGZAG:
					Enemy e = Enemy.get(gameView, resources, templ.get(i, j));
					// The item stores its column and the screen position that Position gives for
					// that column.
					e.setX(j, Position.getInstance().getPosition(j));					
					l.add(e);
					count++;
					break;
				case NMUSIC:
					Note n = new Note(gameView, resources);
					n.setX(j, Position.getInstance().getPosition(j));
					l.add(n);
					count++;
					break;
				default:
					break;
				}
			}
			invs.add(l);
		}
	}
	public void addITimeOut (ITimeOut timeOut) {
		this.listeners.add(timeOut);
	}
	public void removeITimeOut (ITimeOut timeOut) {
		this.listeners.remove(timeOut);
	}	
	private void lauchTimeout () {
		// Copia: timeOut puede quitar su listener durante el recorrido.
		for (ITimeOut itf: new ArrayList<ITimeOut>(this.listeners)) {
			itf.timeOut();
		}
	}
	private void lauchNewdisplay () {
		for (ITimeOut itf: this.listeners) {
			itf.newDisplay();
		}
	}	
	public void lauchDeactivate () {
		this.count--;
	}
	
	private boolean hasFinal (long time) {
		// Example: the last row is released at 10000 and all items are gone by 12000; the next
		// template loads only on a frame after 15000.
		if (this.count == 0 && (time - lastTime) > DELAY) {
			if (this.templ.hasNext()) {
				this.templ.next();
				load();
				lauchNewdisplay();
				// index restarts so hasNext releases the new template's rows from the first.
				this.index = 0;
			} else {
				return true;
			}
		}
		return false;
	}
	
	public boolean hasNext (long time) {
		// Once the rows are used up or the template reports a timeout, rows stop being released
		// and each frame only checks hasFinal.
		if (this.index == this.invs.size() || this.templ.timeOut(this.index)) {
			if (hasFinal(time)) {
				lauchTimeout ();
			}
			return false;
		}		
		// A row is released when more than its template delay has passed since the previous
		// release; its items are enabled and the caller gets true.
		if ((time - this.lastTime) > this.templ.getTime(this.index)) { 
			this.lastTime = time;
			for (int i = 0; i < this.invs.get(this.index).size(); i++) {
				this.invs.get(this.index).get(i).setEnabled(true);
			}
			this.index++;
			return true;
		}  
		return false;
	}
	
	public void next () {
	}

	public int size () {
		return this.invs.size();
	}

	public int size (int position) {
		return this.invs.get(position).size();
	}

	public SpriteItem get (int position, int from) {
		return this.invs.get(position).get(from);
	}
	
	public void setTimes (long[] times) {
		this.templ.setTimes(times);
	}	
}
