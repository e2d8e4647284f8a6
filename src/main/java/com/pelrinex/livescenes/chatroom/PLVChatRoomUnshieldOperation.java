/*
 * Parses an "UNSHIELD" socket payload and checks whether the logged-in user, read from the socket
 * wrapper singleton, is among the listed user ids. On a match it clears the manager's isBanIp flag
 * so this client may speak again. Other listed users change nothing here.
 */
package com.pelrinex.livescenes.chatroom;

import com.pelrinex.livescenes.socket.PLVSocketWrapper;
import com.pelrinex.socket.event.PLVEventHelper;
import com.pelrinex.socket.event.chat.PLVUnshieldEvent;
import com.pelrinex.socket.user.PLVSocketUserBean;

/**
 * 解禁事件，目前主要处理针对当前用户的解禁
 */
class PLVChatRoomUnshieldOperation extends PLVChatRoomBaseOperation {

    public PLVChatRoomUnshieldOperation(PLVChatroomManager chatroomManager) {
        super(chatroomManager, "UNSHIELD");
    }

    @Override
    public void operate(String event, String data) {
        PLVUnshieldEvent unshieldEvent = PLVEventHelper.toEventModel(event, this.event, data, PLVUnshieldEvent.class);
        // A null event or null id list leaves the ban flag untouched.
        if (unshieldEvent == null || unshieldEvent.getUserIds() == null) {
            return;
        }

        boolean isMatch = false;
        for (PLVSocketUserBean userBean : unshieldEvent.getUserIds()) {
            String userId = PLVSocketWrapper.getInstance().getLoginVO().getUserId();
            // The login id is the receiver of equals, so a bean with a null user id simply fails
            // to match.
            if (userId.equals(userBean.getUserId())) {
                isMatch = true;
                // Stopping at the first match is enough, since duplicates would set the same flag.
                break;
            }
        }

        if (isMatch) {//若发送者为被解禁者，重置变量（可发言）
            if (chatroomManager != null) {
                chatroomManager.isBanIp = false;
            }
        }

    }
}
