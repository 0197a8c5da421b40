package com.ralvitix.app;

public final class R {
}
