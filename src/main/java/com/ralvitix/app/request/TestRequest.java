package com.ralvitix.app.request;

/**
 * Query of the test method 900, which sends no parameters.
 */
public class TestRequest implements Query {
}
