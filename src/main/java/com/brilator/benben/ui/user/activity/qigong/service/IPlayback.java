/*
 * Carries calls for 21 methods between a client and an implementation behind an Android binder:
 * four parameterless commands, one command that sends a float, and getters that return an int, a
 * boolean or a float. The service side subclasses Stub, whose constructor registers it under the
 * descriptor string. The client turns the received IBinder into an IPlayback with
 * Stub.asInterface. That gives back the Stub itself when it lives in the same process, and
 * otherwise a Proxy. A Proxy method writes the descriptor token and any argument, sends a numeric
 * code, and reads an exception header and then the result. Stub.onTransact checks the token, calls
 * the implementation and writes the header and result. Both sides must agree on the descriptor,
 * the codes 1 to 21 and the order of values in each parcel.
 */
package com.brilator.benben.ui.user.activity.qigong.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 对外接口
 */
public interface IPlayback extends IInterface {
    /**
     * 播放
     */
    void play() throws RemoteException;
    /**
     * 暂停
     */
    void pause() throws RemoteException;
    /**
     * 停止
     */
    void stop() throws RemoteException;
    /**
     * 释放
     */
    void release() throws RemoteException;
    /**
     * 播放总时长
     */
    int getDuration() throws RemoteException;
    /**
     * 当前播放时间
     */
    int getTime() throws RemoteException;
    /**
     * 是否吸气
     */
    boolean isInhale() throws RemoteException;

    /**
     * Sent as code 8; the boolean crosses as an int, and the proxy treats any nonzero value as
     * true.
     */
    boolean isNotPlayer() throws RemoteException;
    /**
     * 是否闪屏
     */
    boolean isFlash() throws RemoteException;
    /**
     * 呼吸幅度
     */
    float getExhaleF() throws RemoteException;
    /**
     * Sent as code 11, the counterpart of getExhaleF at code 10; the value is a single float read
     * with readFloat.
     */
    float getInhaleF() throws RemoteException;
    /**
     * 呼吸长度
     */
    float getExhaleL() throws RemoteException;
    /**
     * Sent as code 13, one past getExhaleL at code 12.
     */
    float getInhaleL() throws RemoteException;
    /**
     * 获取当前呼气量
     */
    float getExhale() throws RemoteException;
    /**
     * 获取当前吸气量
     */
    float getInhale() throws RemoteException;
    /**
     * 速度控制
     */
    float getSpeed() throws RemoteException;

    /**
     * The only method that takes an argument; it uses code 17, and the float is written into the
     * request right after the interface token.
     */
    void setBvHeight(float vHeight) throws RemoteException;

    /**
     * Sent as code 18; returns a float.
     */
    float getEfq() throws RemoteException;
    /**
     * Sent as code 19; returns a float.
     */
    float getIfq() throws RemoteException;

    /**
     * One of three methods, with getDuration and getTime, whose result crosses as an int; the
     * proxy must read it with readInt, because reading it as a float would give a different
     * number.
     */
    int getBColor() throws RemoteException;

    /**
     * Sent as code 21, the highest code in use; returns a float.
     */
    float getDrawH() throws RemoteException;

    /**
     * Client-side marshaller that has the same body as Stub's private Proxy. Stub.asInterface
     * builds that private class, because it hides this one inside Stub. The constructor has no
     * access modifier, so only code in this package can create this class directly.
     */
    class Proxy implements IPlayback {
        /**
         * Must match Stub's DESCRIPTOR character for character, because the receiving side's
         * enforceInterface compares it with the token written here and rejects the call on a
         * mismatch.
         */
        private static final String DESCRIPTOR = "com.brilator.benben.ui.user.activity.qigong.service.IPlayback";
        /**
         * Handle to the binder being called; every method sends its transaction through it, and
         * asBinder returns it.
         */
        private IBinder mRemote;

        Proxy(IBinder remote) {
            mRemote = remote;
        }

        /**
         * Returns the wrapped handle rather than this proxy, so callers that compare binders see
         * the remote object.
         */
        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public void setBvHeight(float height) throws RemoteException {
            // Request and reply parcels come from Android's pool and are handed back in the
            // finally block; a parcel must not be used after recycle.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The token goes first because the receiver's enforceInterface reads it before any
                // argument.
                data.writeInterfaceToken(DESCRIPTOR);
                // Written after the token, so the receiver's readFloat, called after
                // enforceInterface, picks up exactly this value.
                data.writeFloat(height);
                // Flag 0 makes the call synchronous: transact blocks until the receiver has filled
                // the reply, and it throws RemoteException if the binder has died.
                mRemote.transact(17, data, reply, 0);
                // Reads the header that the receiver wrote with writeNoException; if the receiver
                // wrote an exception instead, this rethrows it here in the caller.
                reply.readException();
            } finally {
                // Runs even when transact or readException throws, so both parcels go back to the
                // pool on every path.
                reply.recycle();
                data.recycle();
            }
        }

        public String getInterfaceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void play() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Code 1 carries only the token; the reply holds just the exception header.
                mRemote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void pause() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Code 2; same shape as play, only the code differs.
                mRemote.transact(2, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void stop() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Code 3; same shape as play.
                mRemote.transact(3, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void release() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Code 4; same shape as play.
                mRemote.transact(4, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getDuration() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                int result;
                data.writeInterfaceToken(DESCRIPTOR);
                // Code 5 maps to getDuration in onTransact.
                mRemote.transact(5, data, reply, 0);
                reply.readException();
                // Read after readException, because the receiver writes the header before the
                // value; in this order, a reply for a duration of 90 yields 90.
                result = reply.readInt();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getTime() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                int result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(6, data, reply, 0);
                reply.readException();
                // Code 6 replies with an int in the same header-then-value order as getDuration.
                result = reply.readInt();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isInhale() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                boolean result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(7, data, reply, 0);
                reply.readException();
                // The receiver writes 1 for true and 0 for false; comparing with zero turns the
                // int back into a boolean.
                result = reply.readInt()!=0;
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isNotPlayer() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                boolean result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(8, data, reply, 0);
                reply.readException();
                // Same int-to-boolean decoding as isInhale, on code 8.
                result = reply.readInt()!=0;
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isFlash() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                boolean result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(9, data, reply, 0);
                reply.readException();
                // Same decoding on code 9.
                result = reply.readInt()!=0;
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getExhaleF() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(10, data, reply, 0);
                reply.readException();
                // Code 10 replies with one float following the header.
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getInhaleF() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(11, data, reply, 0);
                reply.readException();
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getExhaleL() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(12, data, reply, 0);
                reply.readException();
                // Code 12; same float reply shape as getExhaleF.
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getInhaleL() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(13, data, reply, 0);
                reply.readException();
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getExhale() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(14, data, reply, 0);
                reply.readException();
                // Code 14; float reply.
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getInhale() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(15, data, reply, 0);
                reply.readException();
                // Code 15; float reply.
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getSpeed() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(16, data, reply, 0);
                reply.readException();
                // Code 16; float reply.
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getEfq() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                // Code 18 comes after setBvHeight's 17, so the numbering follows the constant
                // table at the end of Stub rather than the order of the declarations above.
                mRemote.transact(18, data, reply, 0);
                reply.readException();
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getIfq() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(19, data, reply, 0);
                reply.readException();
                // Code 19; float reply.
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getBColor() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                int result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(20, data, reply, 0);
                reply.readException();
                // Code 20's reply value is an int, matching the writeInt in onTransact.
                result = reply.readInt();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public float getDrawH() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                float result;
                data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(21, data, reply, 0);
                reply.readException();
                // Code 21; float reply.
                result = reply.readFloat();
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Receiving side: a concrete subclass supplies the 21 methods, and this class unpacks incoming
     * transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements IPlayback {
        private static final String DESCRIPTOR = "com.brilator.benben.ui.user.activity.qigong.service.IPlayback";
        /**
         * Registers this object with its own descriptor, so that queryLocalInterface in the same
         * process returns it instead of a proxy.
         */
        public Stub(){
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Picks how a caller reaches the implementation: directly when the binder belongs to this
         * process, otherwise through a marshalling proxy.
         */
        public static IPlayback asInterface(IBinder obj) {
            // A null binder gives a null interface, so callers must check the result before use.
            if (obj==null) {
                return null;
            }
            // Finds the object stored by attachInterface only when obj is a local Binder
            // registered under this descriptor; for a handle to another process it yields null.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also excludes an object registered under the same string that
            // does not implement IPlayback.
            if ((iInterface!=null) && (iInterface instanceof IPlayback)) {
                return ((IPlayback)iInterface);
            }
            // Here Proxy names Stub's private nested class, which hides the IPlayback.Proxy
            // inherited through implements IPlayback.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The framework's describe request is answered with the descriptor before any
                // token check, since that request carries no token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case 1:
                    // Reads and checks the token written by writeInterfaceToken; a missing or
                    // different token makes it throw SecurityException, and the implementation is
                    // not called.
                    data.enforceInterface(DESCRIPTOR);
                    this.play();
                    // Written only after play returns, so the proxy's readException passes and the
                    // caller goes on.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    this.release();
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    // For the methods returning an int, the implementation runs before the header
                    // is written; the value then follows the header, which is the order in which
                    // the proxy reads them.
                    int ret1 = this.getDuration();
                    reply.writeNoException();
                    reply.writeInt(ret1);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    int ret2 = this.getTime();
                    reply.writeNoException();
                    reply.writeInt(ret2);
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    // For the boolean and float getters the header is written first and the getter
                    // runs inside the write call; the bytes still come out as header and then
                    // value, the order the proxy expects.
                    reply.writeNoException();
                    // Encodes true as 1 and false as 0, which the proxy's != 0 test decodes back.
                    reply.writeInt(this.isInhale()?1:0);
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeInt(this.isNotPlayer()?1:0);
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeInt(this.isFlash()?1:0);
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    // One float follows the header; the same shape repeats for codes 11 to 16, 18,
                    // 19 and 21.
                    reply.writeFloat(this.getExhaleF());
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getInhaleF());
                    return true;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getExhaleL());
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getInhaleL());
                    return true;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getExhale());
                    return true;
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getInhale());
                    return true;
                case 16:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getSpeed());
                    return true;
                case 17:
                    data.enforceInterface(DESCRIPTOR);
                    // enforceInterface has already read the token, so this readFloat reads the
                    // height that the proxy wrote next; both sides must keep this order.
                    this.setBvHeight(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 18:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getEfq());
                    return true;
                case 19:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getIfq());
                    return true;
                case 20:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    // Code 20 is the only code after 6 whose reply value is an int.
                    reply.writeInt(this.getBColor());
                    return true;
                case 21:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeFloat(this.getDrawH());
                    return true;
            }
            // Codes not matched above go to Binder's default handling, which handles the
            // framework's own codes and reports the others as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The proxy that asInterface hands out for a binder in another process; it has the same
         * codes and parcel layout as IPlayback.Proxy and reads DESCRIPTOR from Stub.
         */
        private static class Proxy implements IPlayback{
            /**
             * The handle of the service's binder; it is set once in the constructor and used for
             * every transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote handle, matching the other Proxy.
                return mRemote;
            }

            /**
             * Code 17 with one float argument after the token, matching the readFloat in case 17
             * of onTransact.
             */
            @Override
            public void setBvHeight(float height) throws RemoteException { // 当前视图高度
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeFloat(height);
                    mRemote.transact(17, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 1 with no arguments; the reply holds only the header.
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void release() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 5; the int result is read after readException.
                    mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isInhale() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    // The int 1 or 0 from onTransact decodes back to a boolean here.
                    result = reply.readInt()!=0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isNotPlayer() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    result = reply.readInt()!=0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isFlash() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    result = reply.readInt()!=0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getExhaleF() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    // Code 10; one float follows the header.
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getInhaleF() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getExhaleL() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(12, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getInhaleL() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(13, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getExhale() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(14, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getInhale() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(15, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getSpeed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(16, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getEfq() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 18; float reply.
                    mRemote.transact(18, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getIfq() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(19, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getBColor() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 20; the reply value is an int, so it is read with readInt.
                    mRemote.transact(20, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getDrawH() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    float result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 21, the last code handled in onTransact.
                    mRemote.transact(21, data, reply, 0);
                    reply.readException();
                    result = reply.readFloat();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION. Both proxies and onTransact
         * use the number literals rather than these constants, so a renumbering must change every
         * literal as well or calls will reach the wrong method.
         */
        static final int TRANSACTION_play = 1;
        static final int TRANSACTION_pause = 2;
        static final int TRANSACTION_stop = 3;
        static final int TRANSACTION_release = 4;
        static final int TRANSACTION_getDuration = 5;
        static final int TRANSACTION_getTime = 6;
        static final int TRANSACTION_isInhale = 7;
        static final int TRANSACTION_isNotPlayer = 8;
        static final int TRANSACTION_isFlash = 9;
        static final int TRANSACTION_getExhaleF = 10;
        static final int TRANSACTION_getInhaleF = 11;
        static final int TRANSACTION_getExhaleL = 12;
        static final int TRANSACTION_getInhaleL = 13;
        static final int TRANSACTION_getExhale = 14;
        static final int TRANSACTION_getInhale = 15;
        static final int TRANSACTION_getSpeed = 16;
        /**
         * 17 sits between getSpeed's 16 and getEfq's 18, apart from setBvHeight's place among the
         * declarations; the wire needs only that each method keeps one distinct number on both
         * sides.
         */
        static final int TRANSACTION_setBvHeight = 17;
        static final int TRANSACTION_getEfq = 18;
        static final int TRANSACTION_getIfq = 19;
        static final int TRANSACTION_getBColor = 20;
        /**
         * With codes 1 to 21 each used by one method, a new method needs a code not yet taken,
         * added to both proxies and to onTransact.
         */
        static final int TRANSACTION_getDrawH = 21;
    }
}
