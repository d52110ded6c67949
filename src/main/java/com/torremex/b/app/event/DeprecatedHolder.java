/*
 * Marked @Deprecated and has no fields or methods, so instances carry only their type.
 */
package com.torremex.b.app.event;

@Deprecated
public class DeprecatedHolder {

}
