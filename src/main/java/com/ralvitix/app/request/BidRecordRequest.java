/*
 * Paged list query body: Jackson writes Conditions, Index, OrderBy, QueryString and Size under
 * their @JsonProperty keys. It has setters only, and Request.sign serializes it with the keys
 * sorted alphabetically.
 */
package com.ralvitix.app.request;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class BidRecordRequest implements Query {
    @JsonProperty("Conditions")
    private String Conditions;
    @JsonProperty("Index")
    private int Index;
    @JsonProperty("OrderBy")
    private int OrderBy;
    @JsonProperty("QueryString")
    private List<QueryString> QueryString;
    @JsonProperty("Size")
    private int Size;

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
