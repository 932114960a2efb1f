// Stand-in for com.trello:rxlifecycle-components RxAppCompatActivity (1.0 extends the old support AppCompatActivity, not androidx).
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

/** The app uses it only as an activity type; no lifecycle binding is called. */
public abstract class RxAppCompatActivity extends AppCompatActivity {
}
