package com.ralvitix.app.request;

/**
 * Query of the registration (method 101), with the phone's IMEI, IMSI and IP.
 */
public class UserRegisterRequest extends RegistRequestTest {
}
