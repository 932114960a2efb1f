package com.hr.deanoffice.broadcast;

import com.hr.deanoffice.entity.ChatMessage;

/** A one-to-one message whose send is under way: the attempt's time, the message and its row. */
public class PendingSend {

    public final long sendTime;
    public final ChatMessage message;
    public final int position;

    public PendingSend(long sendTime, ChatMessage message, int position) {
        this.sendTime = sendTime;
        this.message = message;
        this.position = position;
    }
}
