// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMManager): one in-memory, process-local IM holding login, conversations, text messages and read marks.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds every user, conversation and message in this process's memory, so nothing reaches a server
 * or other devices and nothing outlives the process, unlike the SDK, which syncs through the IM
 * service.
 */
public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int STATUS_LOGGED_IN = 1;
    private static final int STATUS_LOGGED_OUT = 3;

    private static final TIMManager sInstance = new TIMManager();

    private final List<TIMRefreshListener> mRefreshListeners = new ArrayList<>();
    /** Conversations by key: "c2c:" + both user ids sorted, or "group:" + group id. */
    private final Map<String, Conversation> mConversations = new LinkedHashMap<>();
    /** How many messages of a conversation a user has read, keyed user + "\n" + conversation key. */
    private final Map<String, Integer> mReadCounts = new HashMap<>();
    /** Profile fields by user id, as set through TIMFriendshipManager. */
    final Map<String, Map<String, Object>> mProfiles = new HashMap<>();
    /** Group names and members by group id, as set through TIMGroupManager. */
    final Map<String, String> mGroupNames = new HashMap<>();
    final Map<String, Set<String>> mGroupMembers = new HashMap<>();
    /** The name a user opened a one-to-one chat under, keyed user + "\n" + peer. */
    private final Map<String, String> mChatNames = new HashMap<>();
    private String mLoginUser;

    private static class Conversation {
        final TIMConversationType type;
        final String[] users;
        final String groupId;
        final List<TIMMessage> messages = new ArrayList<>();

        Conversation(TIMConversationType type, String[] users, String groupId) {
            this.type = type;
            this.users = users;
            this.groupId = groupId;
        }
    }

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return sInstance;
    }

    /**
     * 1 logged in, 3 logged out.
     */
    public synchronized int getLoginStatus() {
        return mLoginUser != null ? STATUS_LOGGED_IN : STATUS_LOGGED_OUT;
    }

    /**
     * Id of the logged-in user, or null.
     */
    public synchronized String getLoginUser() {
        return mLoginUser;
    }

    /**
     * Logs the user in; the caller has checked the user's sig.
     */
    public void login(String identifier, final TIMCallBack callBack) {
        synchronized (this) {
            mLoginUser = identifier;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
        refresh();
    }

    public void logout(final TIMCallBack callBack) {
        synchronized (this) {
            mLoginUser = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
        refresh();
    }

    /**
     * The logged-in user's conversations that hold messages, latest message first.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<Conversation> mine = new ArrayList<>();
        if (mLoginUser != null) {
            for (Conversation c : mConversations.values()) {
                if (!c.messages.isEmpty() && (c.type == TIMConversationType.Group
                        ? isGroupMember(c.groupId, mLoginUser) : involves(c, mLoginUser))) {
                    mine.add(c);
                }
            }
        }
        Collections.sort(mine, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.messages.get(b.messages.size() - 1).timestamp(),
                        a.messages.get(a.messages.size() - 1).timestamp());
            }
        });
        List<TIMConversation> list = new ArrayList<>();
        for (Conversation c : mine) {
            list.add(new TIMConversation(c.type, c.type == TIMConversationType.Group ? c.groupId
                    : (c.users[0].equals(mLoginUser) ? c.users[1] : c.users[0])));
        }
        return list;
    }

    /**
     * The conversation with a user or a group; it is kept once a message is sent in it.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * Remembers the name the logged-in user opened the chat with the peer under.
     */
    public synchronized void setChatName(String peer, String name) {
        if (mLoginUser != null && name != null) {
            mChatNames.put(mLoginUser + "\n" + peer, name);
        }
    }

    /**
     * The name the logged-in user opened the chat with the peer under, or null.
     */
    public synchronized String getChatName(String peer) {
        return mChatNames.get(mLoginUser + "\n" + peer);
    }

    public synchronized void addRefreshListener(TIMRefreshListener listener) {
        mRefreshListeners.add(listener);
    }

    public synchronized void removeRefreshListener(TIMRefreshListener listener) {
        mRefreshListeners.remove(listener);
    }

    synchronized List<TIMMessage> messages(TIMConversationType type, String peer) {
        Conversation c = mLoginUser == null ? null : mConversations.get(key(type, mLoginUser, peer));
        return c == null ? new ArrayList<TIMMessage>() : new ArrayList<>(c.messages);
    }

    synchronized long unread(TIMConversationType type, String peer) {
        if (mLoginUser == null) {
            return 0;
        }
        String key = key(type, mLoginUser, peer);
        Conversation c = mConversations.get(key);
        if (c == null) {
            return 0;
        }
        Integer read = mReadCounts.get(mLoginUser + "\n" + key);
        long unread = 0;
        for (int i = read == null ? 0 : read; i < c.messages.size(); i++) {
            if (!mLoginUser.equals(c.messages.get(i).getSender())) {
                unread++;
            }
        }
        return unread;
    }

    void markRead(TIMConversationType type, String peer) {
        synchronized (this) {
            if (mLoginUser == null) {
                return;
            }
            String key = key(type, mLoginUser, peer);
            Conversation c = mConversations.get(key);
            if (c == null) {
                return;
            }
            Integer old = mReadCounts.put(mLoginUser + "\n" + key, c.messages.size());
            if (old != null && old == c.messages.size()) {
                return;
            }
        }
        refresh();
    }

    void send(TIMConversationType type, String peer, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        synchronized (this) {
            if (mLoginUser == null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    }
                });
                return;
            }
            String key = key(type, mLoginUser, peer);
            Conversation c = mConversations.get(key);
            if (c == null) {
                c = type == TIMConversationType.Group ? new Conversation(type, null, peer)
                        : new Conversation(type, new String[]{mLoginUser, peer}, null);
                mConversations.put(key, c);
            }
            if (type == TIMConversationType.Group) {
                // Sending into a group makes the sender a member in this stub, while the SDK does
                // not join a user to a group by sending to it.
                joinGroup(peer, mLoginUser);
            }
            msg.sent(mLoginUser, System.currentTimeMillis() / 1000);
            c.messages.add(msg);
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(msg);
            }
        });
        refresh();
    }

    synchronized String groupName(String groupId) {
        String name = mGroupNames.get(groupId);
        return name == null ? "" : name;
    }

    synchronized void joinGroup(String groupId, String user) {
        Set<String> members = mGroupMembers.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            mGroupMembers.put(groupId, members);
        }
        members.add(user);
    }

    synchronized boolean isGroupMember(String groupId, String user) {
        Set<String> members = mGroupMembers.get(groupId);
        return members != null && members.contains(user);
    }

    /**
     * Tells the refresh listeners on the main thread.
     */
    void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                List<TIMRefreshListener> listeners;
                synchronized (TIMManager.this) {
                    listeners = new ArrayList<>(mRefreshListeners);
                }
                for (TIMRefreshListener listener : listeners) {
                    listener.onRefresh();
                }
            }
        });
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean involves(Conversation c, String user) {
        return c.users[0].equals(user) || c.users[1].equals(user);
    }

    private static String key(TIMConversationType type, String user, String peer) {
        if (type == TIMConversationType.Group) {
            return "group:" + peer;
        }
        return user.compareTo(peer) < 0 ? "c2c:" + user + "\n" + peer : "c2c:" + peer + "\n" + user;
    }
}
