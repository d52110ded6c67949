package com.torremex.b.app.event;

/**
 * Asks the notepad record list to reload.
 */
public class NotepadRecordRefreshEvent {
}
