/*
 * Marker subtype of ApiRequest that adds no methods of its own.
 */
package org.zalrefen.model;

public interface GetRequest extends ApiRequest {
	
	 
}
