package com.weltarix.jihua.an.ui.view.comiclookview;

import java.util.EventListener;

/**
 * Interface for listening to action is performed by the user and triggers events.
 */
public interface SwipeListener extends EventListener
{
	/**
	 * Called once for each user action that triggers an event.
	 */
	public void OnAction(ZoomListView.Action action);
}
