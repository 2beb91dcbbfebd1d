/*
 * Collects an ordered list of action strings, given through any constructor or addAction overload;
 * duplicates and null elements are kept as passed.
 */
package com.cynevel.sdk.event;

import java.util.ArrayList;
import java.util.List;

public class EventAction {
	private List<String> mActions = new ArrayList<String>();

	public EventAction() {
	}

	public EventAction(String pAction) {
		mActions.add(pAction);
	}
	
	/**
	 * Copies the list's elements in, so later changes to the caller's list are not seen; a null
	 * list throws NullPointerException.
	 */
	public EventAction(List<String> pActions) {
		mActions.addAll(pActions);
	}

	public EventAction(String... pActions) {
		for (String _action : pActions) {
			mActions.add(_action);
		}
	}

	public void addAction(String pAction) {
		mActions.add(pAction);
	}
	
	public void addAction(String ...pActions) {
		for(String action : pActions){
			mActions.add(action);
		}
	}
	
	public void addAction(List<String> pActions){
		mActions.addAll(pActions);
	}

}
