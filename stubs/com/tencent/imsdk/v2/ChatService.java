/*
 * Part of the Tencent IM SDK stand-in (no such class in the real SDK): the chat service itself,
 * kept in this process. It knows which users are in which groups and hands each group message to
 * the SDK entry point (V2TIMManager) of this process. A group comes into being when it is first
 * joined. sendGroupSystemMessage is what the chat service's server API offers the app's server:
 * custom data for everyone in a group (the real server pushes the room's counters, the audience's
 * comments and actions, widget and activity events this way); tests use it to act as that server.
 */
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class ChatService {
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final AtomicLong msgSeq = new AtomicLong();

    private ChatService() {
    }

    /** Sends the server's custom data (UTF-8 text) to every member of the group; false when the group has no member. */
    public static boolean sendGroupSystemMessage(String groupID, String data) {
        synchronized (groups) {
            Set<String> members = groups.get(groupID);
            if (members == null || members.isEmpty()) {
                return false;
            }
        }
        V2TIMManager.getInstance().receiveRest(groupID, data.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The users in a group now (empty for a group nobody joined). */
    public static Set<String> members(String groupID) {
        synchronized (groups) {
            Set<String> members = groups.get(groupID);
            return members == null ? new HashSet<>() : new HashSet<>(members);
        }
    }

    static void join(String groupID, String userID) {
        synchronized (groups) {
            groups.computeIfAbsent(groupID, g -> new HashSet<>()).add(userID);
        }
    }

    static void leave(String groupID, String userID) {
        synchronized (groups) {
            Set<String> members = groups.get(groupID);
            if (members != null) {
                members.remove(userID);
            }
        }
    }

    static void leaveAll(String userID) {
        synchronized (groups) {
            for (Set<String> members : groups.values()) {
                members.remove(userID);
            }
        }
    }

    static boolean isMember(String groupID, String userID) {
        synchronized (groups) {
            Set<String> members = groups.get(groupID);
            return members != null && members.contains(userID);
        }
    }

    static String nextMsgID() {
        return "msg-" + msgSeq.incrementAndGet();
    }

    static void deliver(String groupID, String sender, String msgID, byte[] data) {
        V2TIMManager.getInstance().receive(groupID, sender, msgID, data);
    }
}
