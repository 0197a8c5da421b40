package com.ralvitix.app.response;

/**
 * A bank card offered for a withdrawal; the same card as a BankCarResponse of the card list.
 */
public class BaknCardList extends BankCarResponse {
}
