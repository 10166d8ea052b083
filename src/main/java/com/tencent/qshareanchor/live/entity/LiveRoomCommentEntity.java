/*
 * Mutable bean for a chat comment: a group id, a private-message flag, the sender's profile and a
 * list of message elements, each with a type and a content block of Desc, Ext, Sound, Data and
 * Text strings. It has no parsing or serialization code of its own, and every field is public and
 * stays null or false until some caller assigns it.
 */
package com.tencent.qshareanchor.live.entity;

import java.util.List;

public class LiveRoomCommentEntity {

    /**
     * qshareGroupId : live_room_account
     * qsharePrivateMsg : false
     * msgElementList : [{"msgType":"TIMTextElem","msgContent":{"Desc":"","Ext":"","Sound":"","Data":"","Text":"1"}}]
     */

    public String qshareGroupId;
    public boolean qsharePrivateMsg;
    public PersonProfileBean personProfile;
    public List<MsgElementListBean> msgElementList;

    public static class PersonProfileBean {
        public String accountId;
        public String groupId;
        public String avatarUrl;
        public String nickName;
    }

    public static class MsgElementListBean {
        /**
         * msgType : TIMTextElem
         * msgContent : {"Desc":"","Ext":"","Sound":"","Data":"","Text":"1"}
         */

        public String msgType;
        /**
         * The lowercase and capitalized forms are separate fields, so code reading an element must
         * check whichever one was filled; nothing here copies one into the other.
         */
        public MsgContentBean msgContent;

        // Capitalized variants of the keys above
        public String MsgType;
        public MsgContentBean MsgContent;

        public static class MsgContentBean {
            /**
             * Desc :
             * Ext :
             * Sound :
             * Data :
             * Text : 1
             */

            public String Desc;
            public String Ext;
            public String Sound;
            public String Data;
            public String Text;
        }
    }
}
