/*
 * A package-private class with no state and an empty constructor.
 */
package com.ralvitix.app.util;

class EmptyMarker {

	EmptyMarker() {

	}
}
