/*
 * Turns a raw "SPEAK" socket payload into a speak event and reports server rejections: when the
 * parsed event has no user and its status is "error", the manager's prohibited-word listener is
 * told.
 */
package com.pelrinex.livescenes.chatroom;

import com.pelrinex.socket.event.PLVEventHelper;
import com.pelrinex.socket.event.chat.PLVSpeakEvent;

/**
 * 处理发言事件
 */
class PLVChatRoomSpeakOperation extends PLVChatRoomBaseOperation {

    public PLVChatRoomSpeakOperation(PLVChatroomManager chatroomManager) {
        super(chatroomManager, "SPEAK");
    }

    @Override
    public void operate(String event, String data) {
        PLVSpeakEvent speakEvent = PLVEventHelper.toEventModel(event, this.event, data, PLVSpeakEvent.class);
        if (speakEvent == null) {
            return;
        }
        // Events that carry a user are ignored here; only user-less events can reach the listener.
        if (speakEvent.getUser() == null) {
            if (chatroomManager != null && chatroomManager.prohibitedWordListener != null) {
                if ("error".equals(speakEvent.getStatus())) {
                    String value = speakEvent.getMessage();
                    String type = speakEvent.getValue();
                    // The event's message travels as the second argument and its value as the
                    // first, with the fixed status "error" last.
                    chatroomManager.prohibitedWordListener.onSendProhibitedWord(type, value, "error");
                }
            }
        }
    }
}
