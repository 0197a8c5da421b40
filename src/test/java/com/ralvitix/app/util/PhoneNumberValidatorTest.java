/*
 * Plain JUnit with no Android needed: covers the phone rule shared by isValid and isValidPhone,
 * and the password rule.
 */
package com.ralvitix.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The input rules that registration, phone binding and password screens check before sending.
 */
public class PhoneNumberValidatorTest {

	@Test
	public void phoneIsElevenDigitsStartingWithOneThenThreeToNine() {
		assertTrue(PhoneNumberValidator.isValid("13812345678"));
		assertTrue(PhoneNumberValidator.isValidPhone("19912345678"));
		// A second digit of 2 is rejected, as are 10 and 12 digits.
		assertFalse(PhoneNumberValidator.isValid("12812345678"));
		assertFalse(PhoneNumberValidator.isValid("1381234567"));
		assertFalse(PhoneNumberValidator.isValid("138123456789"));
		assertFalse(PhoneNumberValidator.isValidPhone("1381234567a"));
		// Null gives false; it does not throw.
		assertFalse(PhoneNumberValidator.isValidPhone(null));
	}

	@Test
	public void passwordIsSixToSixteenLettersOrDigits() {
		assertTrue(PhoneNumberValidator.isValidPassword("abc123"));
		// 16 characters is the maximum and 17 is rejected; spaces and non-Latin letters fail even
		// when the length is within range.
		assertTrue(PhoneNumberValidator.isValidPassword("Abcdefgh12345678"));
		assertFalse(PhoneNumberValidator.isValidPassword("abc12"));
		assertFalse(PhoneNumberValidator.isValidPassword("Abcdefgh123456789"));
		assertFalse(PhoneNumberValidator.isValidPassword("abc 123"));
		assertFalse(PhoneNumberValidator.isValidPassword("密码abc123"));
	}
}
