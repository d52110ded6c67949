/*
 * Provides views by position and a count, and reorders items by moving one position to another.
 */
package com.torremex.b.app.widget.container;

import android.view.View;

public interface SAdapter {

	public View getView(int position);


	public int getCount();

	public void exchange(int startPostion,int endPostion);

}
