package com.hr.deanoffice.ui.slidelibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * An activity whose layout lies above a sliding menu: {@link #setContentView(int)} puts the
 * screen's layout in the menu's content frame and {@link #setBehindContentView(int)} puts the
 * menu's layout behind it; {@link #getSlidingMenu()} opens and closes the menu. Back closes an
 * open menu first.
 */
public class BaseSlidingActivity extends RxAppCompatActivity {

    /** This activity, set in onCreate. */
    public BaseSlidingActivity context;

    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        slidingMenu = new SlidingMenu(this);
        super.setContentView(slidingMenu);
    }

    @Override
    public void setContentView(int layoutResID) {
        slidingMenu.getContent().removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, slidingMenu.getContent(), true);
    }

    @Override
    public void setContentView(View view) {
        slidingMenu.getContent().removeAllViews();
        slidingMenu.getContent().addView(view);
    }

    public void setBehindContentView(int layoutResID) {
        slidingMenu.getBehind().removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, slidingMenu.getBehind(), true);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /** Whether the action bar slides with the content; these screens have no action bar. */
    public void setSlidingActionBarEnabled(boolean enabled) {
    }

    @Override
    public void onBackPressed() {
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
        } else {
            super.onBackPressed();
        }
    }
}
