package com.torremex.b.app.event;

/**
 * Posted after a notepad entry was saved.
 */
public class NotepadRefreshEvent {
}
