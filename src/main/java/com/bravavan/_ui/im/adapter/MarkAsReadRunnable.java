/*
 * Calls ChatAdapter.markAsRead with its position field; both fields must be set before run is
 * called.
 */
package com.bravavan._ui.im.adapter;

class MarkAsReadRunnable implements Runnable {
    int position;
    ChatAdapter adapter;

    @Override
    public void run() {
        adapter.markAsRead(position);
    }
}
