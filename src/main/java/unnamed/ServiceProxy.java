package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy that forwards calls to a remote {@link IBinder}.
 */
public class ServiceProxy implements IInterface {
    public final int interfaceVersion;
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor, int version) {
        this.interfaceVersion = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /** Allocates an outbound parcel pre-seeded with the interface descriptor. */
    public final Parcel obtainRequestParcel() {
        // Both branches build the same parcel, so the version does not change its contents.
        switch (this.interfaceVersion) {
            case 1: {
                Parcel parcel = Parcel.obtain();
                // The interface token is written first so the remote side can check the descriptor
                // before reading arguments.
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            }
        }
    }

    /** Sends `data`, reads back a reply header, and returns the reply parcel the caller unmarshals. */
    public final Parcel transactAndReturn(Parcel data, int transactCode) throws RemoteException {
        // The caller owns the returned reply and must recycle it. data is always recycled here and
        // must not be reused.
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking call that waits for the reply.
            this.remote.transact(transactCode, data, reply, 0);
            // Rethrows any exception the remote side wrote at the head of the reply, before the
            // caller reads results.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Same as {@link #transactAndReturn}, but discards the reply (void out-calls). */
    public final void transact(Parcel data, int transactCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactCode, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled on every path, including failures.
            data.recycle();
            reply.recycle();
        }
    }

    /** Same as {@link #transactAndReturn}, but rethrows any failure without declaring it. */
    public final Parcel transactAndReadReply(Parcel data, int transactCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactCode, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable e) {
            // rethrowUnchecked never returns; the throw here only ends the method without a return
            // value.
            throw rethrowUnchecked(e);
        }
    }

    /** Same as {@link #transact}, but rethrows any failure without declaring it. */
    public final void transactNoReply(Parcel data, int transactCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactCode, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Throws the given throwable unchanged, also when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to a type variable is erased, so checked exceptions such as RemoteException
        // pass through undeclared.
        throw (T) thrown;
    }
}
