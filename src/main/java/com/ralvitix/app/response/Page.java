package com.ralvitix.app.response;

/**
 * Paging of a list reply: Rows is the total number of rows, Index the page number and Size the
 * page size.
 */
public class Page {
	/**
	 * Number of pages is Rows divided by Size, rounded up: 45 rows at a size of 10 give 5 pages.
	 */
	private int Rows;
	private int Index;
	private int Size;

	public int getRows() {
		return Rows;
	}

	public void setRows(int rows) {
		Rows = rows;
	}

	public int getIndex() {
		return Index;
	}

	public void setIndex(int index) {
		Index = index;
	}

	public void setSize(int size) {
		Size = size;
	}
}
