/*
 * Bundles the data used to start a live stream: user and stream ids, display text, nickname and
 * avatar, a socket address, and two nested records, PushBean and SocketHandleBean. All three
 * classes implement Android's Parcelable, so the whole tree can travel in an Intent or Bundle. The
 * outer writeToParcel hands each nested object to its own writer, and the matching constructors
 * read the fields back. Every writer and reader pair must walk the fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package com.brilator.benben.ui.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateLiveBean implements Parcelable {

    private String user_id;
    private String stream;
    private String title;
    private String thumb;
    private String intro;
    /**
     * Nested objects may be null. writeParcelable records a null marker and readParcelable then
     * returns null, so callers must null-check getPush and getSocket_handle.
     */
    private PushBean push;
    private String socket_url;
    private SocketHandleBean socket_handle;
    private String nickname;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public PushBean getPush() {
        return push;
    }

    public void setPush(PushBean push) {
        this.push = push;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public void setSocket_url(String socket_url) {
        this.socket_url = socket_url;
    }

    public SocketHandleBean getSocket_handle() {
        return socket_handle;
    }

    public void setSocket_handle(SocketHandleBean socket_handle) {
        this.socket_handle = socket_handle;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }



    /**
     * Writes ten values in a fixed order: five strings, push, socket_url, socket_handle, then
     * nickname and avatar. The Parcel constructor and readFromParcel read in exactly this order.
     * Adding, removing or reordering a field here without changing both readers shifts every later
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.stream);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeString(this.intro);
        // writeParcelable stores the nested class name before its contents, so the reader can find
        // PushBean's CREATOR. The flags are passed through unchanged.
        dest.writeParcelable(this.push, flags);
        dest.writeString(this.socket_url);
        dest.writeParcelable(this.socket_handle, flags);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }

    /**
     * Refills an existing instance from a Parcel in the same order as the constructor below. The
     * two bodies are duplicates and must be edited together.
     */
    public void readFromParcel(Parcel source) {
        this.user_id = source.readString();
        this.stream = source.readString();
        this.title = source.readString();
        this.thumb = source.readString();
        this.intro = source.readString();
        // The nested class's loader is passed so readParcelable can resolve the class name written
        // earlier and locate its CREATOR.
        this.push = source.readParcelable(PushBean.class.getClassLoader());
        this.socket_url = source.readString();
        this.socket_handle = source.readParcelable(SocketHandleBean.class.getClassLoader());
        this.nickname = source.readString();
        this.avatar = source.readString();
    }

    /**
     * Leaves every field null, for code that fills the bean through its setters.
     */
    public CreateLiveBean() {
    }

    /**
     * Called from CREATOR.createFromParcel. It reads the fields in the order writeToParcel wrote
     * them.
     */
    protected CreateLiveBean(Parcel in) {
        this.user_id = in.readString();
        this.stream = in.readString();
        this.title = in.readString();
        this.thumb = in.readString();
        this.intro = in.readString();
        this.push = in.readParcelable(PushBean.class.getClassLoader());
        this.socket_url = in.readString();
        this.socket_handle = in.readParcelable(SocketHandleBean.class.getClassLoader());
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor. The nested classes return 0 for the same
     * reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling, so its name and
     * type must stay as they are. newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CreateLiveBean> CREATOR = new Parcelable.Creator<CreateLiveBean>() {
        @Override
        public CreateLiveBean createFromParcel(Parcel source) {
            return new CreateLiveBean(source);
        }

        @Override
        public CreateLiveBean[] newArray(int size) {
            return new CreateLiveBean[size];
        }
    };

    /**
     * Push settings for the stream: five strings written and read in the order cdn, app_name,
     * push_server, push_code, rtmp.
     */
    public static class PushBean implements Parcelable {

        private String cdn;
        private String app_name;
        private String push_server;
        private String push_code;
        private String rtmp;

        public String getCdn() {
            return cdn;
        }

        public void setCdn(String cdn) {
            this.cdn = cdn;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPush_server() {
            return push_server;
        }

        public void setPush_server(String push_server) {
            this.push_server = push_server;
        }

        public String getPush_code() {
            return push_code;
        }

        public void setPush_code(String push_code) {
            this.push_code = push_code;
        }

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cdn);
            dest.writeString(this.app_name);
            dest.writeString(this.push_server);
            dest.writeString(this.push_code);
            dest.writeString(this.rtmp);
        }

        /**
         * Mirrors the PushBean(Parcel) constructor. Keep both in the same order as writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.cdn = source.readString();
            this.app_name = source.readString();
            this.push_server = source.readString();
            this.push_code = source.readString();
            this.rtmp = source.readString();
        }

        public PushBean() {
        }

        protected PushBean(Parcel in) {
            this.cdn = in.readString();
            this.app_name = in.readString();
            this.push_server = in.readString();
            this.push_code = in.readString();
            this.rtmp = in.readString();
        }

        public static final Parcelable.Creator<PushBean> CREATOR = new Parcelable.Creator<PushBean>() {
            @Override
            public PushBean createFromParcel(Parcel source) {
                return new PushBean(source);
            }

            @Override
            public PushBean[] newArray(int size) {
                return new PushBean[size];
            }
        };
    }

    /**
     * Socket identity, made of two ints followed by two strings. The int fields default to 0 when
     * never set, and a Parcel round trip keeps that 0.
     */
    public static class SocketHandleBean implements Parcelable {

        private int uid;
        private int roomnum;
        private String stream;
        private String token;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getRoomnum() {
            return roomnum;
        }

        public void setRoomnum(int roomnum) {
            this.roomnum = roomnum;
        }

        public String getStream() {
            return stream;
        }

        public void setStream(String stream) {
            this.stream = stream;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ints are written with writeInt and must be read back with readInt in the same slots.
            // Reading them in the wrong slot would misalign every later value in the Parcel.
            dest.writeInt(this.uid);
            dest.writeInt(this.roomnum);
            dest.writeString(this.stream);
            dest.writeString(this.token);
        }

        public void readFromParcel(Parcel source) {
            this.uid = source.readInt();
            this.roomnum = source.readInt();
            this.stream = source.readString();
            this.token = source.readString();
        }

        public SocketHandleBean() {
        }

        /**
         * Reads uid, roomnum, stream and token in the order writeToParcel wrote them.
         * readFromParcel repeats the same sequence.
         */
        protected SocketHandleBean(Parcel in) {
            this.uid = in.readInt();
            this.roomnum = in.readInt();
            this.stream = in.readString();
            this.token = in.readString();
        }

        public static final Parcelable.Creator<SocketHandleBean> CREATOR = new Parcelable.Creator<SocketHandleBean>() {
            @Override
            public SocketHandleBean createFromParcel(Parcel source) {
                return new SocketHandleBean(source);
            }

            @Override
            public SocketHandleBean[] newArray(int size) {
                return new SocketHandleBean[size];
            }
        };
    }
}
