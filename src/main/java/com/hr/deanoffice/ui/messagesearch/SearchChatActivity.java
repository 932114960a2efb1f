/*
 * Opens the normal one-to-one chat screen, then replaces its message list with history read from
 * the database starting at the time of the tapped search result.
 */
package com.hr.deanoffice.ui.messagesearch;

import android.content.Intent;
import android.os.Bundle;

import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.utils.MessageDao;

import java.util.List;
import java.util.concurrent.Executors;

public class SearchChatActivity extends ChatActivity {
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        String clickContent=intent.getStringExtra("content");
        // If no time extra is present, Integer.MAX_VALUE is used as the bound.
        startTime=intent.getLongExtra("time",Integer.MAX_VALUE);
        loadChatHistory();
    }

    private void loadChatHistory() {
        // The query runs on a new single-thread executor so it stays off the main thread. Only the
        // list update and scroll go back through runOnUiThread, because views may only be touched
        // on the UI thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // toUsername and sessionId come from ChatActivity and form the conversation key,
                // so they must be set by super.onCreate before this runs.
                final List<ChatMessage> messages = MessageDao.getInstance().queryChatHistory(toUsername + sessionId,startTime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The inherited list is replaced in place and the adapter is notified,
                        // then the view scrolls to the first row.
                        SearchChatActivity.this.messages.clear();
                        SearchChatActivity.this.messages.addAll(messages);
                        chatAdapter.notifyDataSetChanged();
                        messageRv.scrollToPosition(0);
                    }
                });
            }
        });
    }
}
