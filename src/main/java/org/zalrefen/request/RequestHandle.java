/*
 * Empty marker interface that identifies a request in listener callbacks.
 */
package org.zalrefen.request;

public interface RequestHandle {
	
}
