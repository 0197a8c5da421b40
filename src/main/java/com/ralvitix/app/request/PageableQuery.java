/*
 * Reusable paged query with the Conditions, Index, OrderBy, QueryString and Size keys.
 * PageableRequest holds one and forwards setCurrentPage and setPageSize to setIndex and setSize.
 */
package com.ralvitix.app.request;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 分页查询的Query
 */
public class PageableQuery implements Query {

    @JsonProperty("Conditions")
    String Conditions;
    /**
     * The fields are package-private, unlike those in the specialized request bodies, so classes
     * in this package can read them directly.
     */
    @JsonProperty("Index")
    int Index;
    @JsonProperty("OrderBy")
    int OrderBy;
    @JsonProperty("QueryString")
    List<QueryString> QueryString;
    @JsonProperty("Size")
    int Size;

    public void setConditions(String Conditions) {
        this.Conditions = Conditions;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public void setOrderBy(int OrderBy) {
        this.OrderBy = OrderBy;
    }

    public void setQueryString(List<QueryString> QueryString) {
        this.QueryString = QueryString;
    }

    public void setSize(int Size) {
        this.Size = Size;
    }
}
