/*
 * Empty class with no fields or methods; an instance carries nothing but its type.
 */
package com.torremex.b.app.event;

public class PlaceholderHolderAi {
}
