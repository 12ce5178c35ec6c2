/*
 * A Robolectric shadow of the context implementation that changes only sendBroadcast, so each
 * broadcast goes out with its own Intent built from the sender's.
 */
package com.bravavan.im;

import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android hands each receiver a copy of a broadcast's intent (it is parcelled when sent); Robolectric hands over
 * the sender's own object, so a sender that reuses its intent (the chat sends the product link, then the typed
 * text, with one intent) would have both deliveries read the last extras. This sends a copy, as Android does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class CopyingContextImpl extends ShadowContextImpl {

    @Implementation
    @Override
    protected void sendBroadcast(Intent intent) {
        // The Intent copy constructor copies action, component and extras as they are now, so
        // putExtra calls the sender makes later reach no receiver of this broadcast.
        super.sendBroadcast(new Intent(intent));
    }
}
