/*
 * An empty package-private class with no fields, constructors or methods.
 */
package com.ralvitix.app.adapter;

class ProjectListAccess {
}
