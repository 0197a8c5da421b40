/*
 * Holds a pair of int ids, a view and its background. Note that the constructor takes the
 * background first.
 */
package com.ralvitix.app.request;

public class Guide {

    private int view;
    private int viewBg;


    public Guide(int viewBg, int view) {
        this.viewBg = viewBg;
        this.view = view;
    }

    public int getView() {
        return view;
    }

    public int getViewBg() {
        return viewBg;
    }
}
