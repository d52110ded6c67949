package com.torremex.b.app.event;

/**
 * Asks the workbench to rebuild its menus after the permissions changed.
 */
public class RefreshPermissionEvent {
}
