/*
 * An API model that also supplies a method string for requests.
 */
package org.zalrefen.model;

public interface ApiRequest extends ApiModel {

   	public String getMethod();
}
