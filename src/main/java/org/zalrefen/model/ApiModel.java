package org.zalrefen.model;

/**
 * A JavaBean-style request/response model for a type of object in a API.
 * 
 */
public interface ApiModel {
}
