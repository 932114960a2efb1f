/*
 * Opens the group chat screen and asks it to load the history of the room given in the intent
 * extras, starting at the time of the tapped search result, with Integer.MAX_VALUE used when no
 * time is present.
 */
package com.hr.deanoffice.ui.messagesearch;

import android.content.Intent;
import android.os.Bundle;

import com.hr.deanoffice.ui.activity.GroupChatActivity;

public class SearchGroupChatActivity extends GroupChatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        String roomId=intent.getStringExtra("roomId");
        loadHistory(roomId,intent.getLongExtra("time",Integer.MAX_VALUE));
    }
}
