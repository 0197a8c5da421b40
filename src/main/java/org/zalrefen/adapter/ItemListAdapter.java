/*
 * Backs an AbsListView with a list of items that can be replaced, appended to or cleared, and each
 * change calls notifyDataSetChanged so the view redraws. The adapter also serves as the view's
 * scroll listener and passes each scroll callback on to the listeners in its own list, in order.
 * Subclasses supply the row views.
 */
package org.zalrefen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ralvitix.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener, AbsListView.RecyclerListener {

	private List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<AbsListView.OnScrollListener>();
	
	/**
	 * Null until setItems is called. The count and item getters allow for null, but appendItems
	 * and clear need a list to have been set first.
	 */
	protected List<T> items;

	protected Context context;

	public ItemListAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Scales value by units: 1 keeps it, 2 multiplies it by 30 and 3 by 90, then a string resource
	 * is appended. For value 2 and units 3 the number part is 180. Any other units gives an empty
	 * string.
	 */
	protected String formatUnits(int value, int units) {
		if ( units == 1 ) {
			return value + context.getString(R.string.info_order_month_value);
		} 
		else if ( units == 2 ) {
			return (value * 30)  + context.getString(R.string.info_order_month_value);
		} 
		else if ( units == 3 ) {
			return (value * 90)  + context.getString(R.string.info_order_month_value);
		} 

		return "";
	}
	
	public void appendItems(Collection<T> entities) {
		items.addAll(entities);
		notifyDataSetChanged();
	}

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void clear() {
		this.items.clear();
		notifyDataSetChanged();
	}

	// The names the screens call: addAll and addData append, clearData empties.

	/**
	 * A null collection (a reply without data) leaves the list as it is.
	 */
	public void addAll(Collection<T> entities) {
		if (entities != null) {
			appendItems(entities);
		}
	}

	public void addData(List<T> entities) {
		addAll(entities);
	}

	public void clearData() {
		clear();
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return (items != null) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when items are inserted or removed.
		return position;
	}
	
	@Override
	public void onMovedToScrapHeap(View view) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		 for(AbsListView.OnScrollListener listener : scrollListeners) {
			 listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		 }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		 for(AbsListView.OnScrollListener listener : scrollListeners) {
			 listener.onScrollStateChanged(view, scrollState);
		 }
	}
	
}
