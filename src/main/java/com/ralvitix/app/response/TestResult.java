package com.ralvitix.app.response;

/**
 * Body of the test method 900, which carries no data.
 */
public class TestResult implements Result {
}
