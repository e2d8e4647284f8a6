/*
 * Holds one chat message for playback as public fields with matching getters and setters, so
 * callers may use either. The class extends PLVBaseHolder and implements IPLVQuoteEvent, so a
 * quoted message is exposed through getQuote. toString renders all thirteen fields for logging.
 */
package com.pelrinex.livescenes.chatroom.playback;

import com.pelrinex.livescenes.chatroom.PLVBaseHolder;
import com.pelrinex.livescenes.chatroom.PLVChatUser;
import com.pelrinex.socket.event.chat.IPLVQuoteEvent;
import com.pelrinex.socket.event.chat.PLVChatQuoteVO;

/**
 * Fields are public and unvalidated; every reference field stays null until set.
 */
public class PLVChatPlaybackBase extends PLVBaseHolder implements IPLVQuoteEvent {
    /**
     * Stays 0 when the source never sets it, since it is a primitive int.
     */
    public int id;
    public String msg;
    public String time;
    public String fontSize;
    public String fontMode;
    public String fontColor;
    public String timestamp;
    /**
     * Typed as Object, so whatever value the source supplies is stored without conversion; the
     * same holds for param2.
     */
    public Object sessionId;
    public Object param2;
    public String msgType;
    public PLVChatUser user;
    public String origin;
    /**
     * Returned by getQuote to meet the IPLVQuoteEvent contract; null when the message quotes
     * nothing.
     */
    public PLVChatQuoteVO quote;

    @Override
    public PLVChatQuoteVO getQuote() {
        return quote;
    }

    public void setQuote(PLVChatQuoteVO quote) {
        this.quote = quote;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getFontMode() {
        return fontMode;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public Object getParam2() {
        return param2;
    }

    public String getMsgType() {
        return msgType;
    }

    public PLVChatUser getUser() {
        return user;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontMode(String fontMode) {
        this.fontMode = fontMode;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public void setParam2(Object param2) {
        this.param2 = param2;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setUser(PLVChatUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while id, sessionId, param2, user and quote
        // are printed bare; a null field appears as the text null, for example msg='null'.
        return "PLVChatPlaybackBase{" +
                "id=" + id +
                ", msg='" + msg + '\'' +
                ", time='" + time + '\'' +
                ", fontSize='" + fontSize + '\'' +
                ", fontMode='" + fontMode + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sessionId=" + sessionId +
                ", param2=" + param2 +
                ", msgType='" + msgType + '\'' +
                ", user=" + user +
                ", origin='" + origin + '\'' +
                ", quote=" + quote +
                '}';
    }

}
