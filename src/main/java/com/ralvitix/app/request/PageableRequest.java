/*
 * Request for paged GET calls that holds its own PageableQuery and forwards page number and page
 * size into it.
 */
package com.ralvitix.app.request;

import org.zalrefen.model.GetRequest;

public class PageableRequest extends Request implements GetRequest {

    /**
     * Separate from Request's own query field. getQuery returns this one and does not use its
     * argument.
     */
    private PageableQuery query;

    @Override
    public PageableQuery getQuery(TestRequest request) {
        return query;
    }

    public int getCurrentPage() {
        return 1;
    }

    /**
     * Call setQuery first: while query is still null, this throws NullPointerException, and so
     * does setPageSize.
     */
    public void setCurrentPage(int currentPage) {
        query.setIndex(currentPage);
    }

    public int getPageSize() {
        return 5;
    }

    public void setPageSize(int pageSize) {
        query.setSize(pageSize);
    }

    public void setQuery(PageableQuery query) {
        this.query = query;

    }
}
