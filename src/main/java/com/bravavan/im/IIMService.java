/*
 * Binder interface with only the in-process path. Stub attaches itself under its descriptor
 * string, and asInterface returns that same object when the binder lives in this process. There is
 * no proxy, so a binder from another process yields null.
 */
package com.bravavan.im;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The chat service's binder interface, as the main tab activity binds it (the form aidl gives it).
 */
public interface IIMService extends IInterface {

    abstract class Stub extends Binder implements IIMService {

        private static final String DESCRIPTOR = "com.bravavan.im.IIMService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIMService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface finds an object only when the binder was created in this
            // process.
            return local instanceof IIMService ? (IIMService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
