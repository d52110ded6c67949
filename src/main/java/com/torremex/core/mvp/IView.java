package com.torremex.core.mvp;

/**
 * What every screen shows for its presenter: a loading state, its end, and a message.
 */
public interface IView {

    /**
     * Shows the loading indicator.
     */
    void showLoading();

    /**
     * Hides the loading indicator.
     */
    void stopLoading();

    /**
     * Shows a short message to the user.
     *
     * @param message the text to show
     */
    void showMessage(String message);
}
