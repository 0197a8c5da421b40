package com.ralvitix.app.response;

/**
 * Marker for the body classes carried as the Data of a Response.
 */
public interface Result {
}
