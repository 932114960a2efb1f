/*
 * Looks up every view the single-person introduction activity uses in the given root view, stores
 * each in the matching field of the activity, and hooks clickable views to the activity's one
 * onClick(View) method through ButterKnife's debouncing click listener. The constructor does all
 * lookups in a fixed order and fails fast with an IllegalStateException when a required id is
 * missing or has the wrong widget type. The constructor and unbind() share the target reference
 * and the saved clickable views: unbind() must run once, after binding, to drop the activity's
 * view references and detach every listener. A second call to unbind() throws.
 */
package com.hr.deanoffice.ui.xsmodule.xeintroduce;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitItemLayout;

public class XESinglePersonIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until unbind(), and its being null is what
   * makes a repeated unbind() fail.
   */
  private XESinglePersonIntroduceActivity target;

  /**
   * This and the View fields below keep each clickable view so unbind() can remove its listener
   * even after the activity's own fields have been nulled.
   */
  private View titleBackView;

  private View eduNameView;

  private View mtitleNameView;

  private View etitleNameView;

  private View dutyNameView;

  private View diplomaView;

  private View directionView;

  private View dutyView;

  private View specialityView;

  private View achievementView;

  private View workView;

  private View experienceView;

  private View introduceView;

  private View personIconView;

  private View dieView;

  /**
   * tv_save is reachable only through this field, because it is bound to onClick alone and has no
   * matching field on the activity.
   */
  private View submitView;

  /**
   * Every clickable view gets its own listener instance, but all of them call the same
   * target.onClick(v), so the activity tells them apart by the view passed in. If any lookup
   * throws partway, the views handled before it keep their fields and listeners set.
   */
  public XESinglePersonIntroduceActivity_ViewBinding(final XESinglePersonIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when R.id.iv_title_back is absent
    // from source, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout holds a different type, rather than a bare ClassCastException later.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // The anonymous listener captures the final constructor parameter, not this.target, so it
    // keeps pointing at the activity after unbind() until setOnClickListener(null) removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // DebouncingOnClickListener routes the click here through doClick, so rapid repeat taps
        // are filtered before onClick sees them.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does lookup and type check in one call; it is used for views that
    // take no click handler and need no saved reference.
    target.xdJobno = Utils.findRequiredViewAsType(source, R.id.xd_jobno, "field 'xdJobno'", XDFollowVisitItemLayout.class);
    target.xdName = Utils.findRequiredViewAsType(source, R.id.xd_name, "field 'xdName'", XDFollowVisitItemLayout.class);
    view = Utils.findRequiredView(source, R.id.xd_edu_name, "field 'xdEduName' and method 'onClick'");
    target.xdEduName = Utils.castView(view, R.id.xd_edu_name, "field 'xdEduName'", XDFollowVisitItemLayout.class);
    eduNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xd_mtitle_name, "field 'xdMtitleName' and method 'onClick'");
    target.xdMtitleName = Utils.castView(view, R.id.xd_mtitle_name, "field 'xdMtitleName'", XDFollowVisitItemLayout.class);
    mtitleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xd_etitle_name, "field 'xdEtitleName' and method 'onClick'");
    target.xdEtitleName = Utils.castView(view, R.id.xd_etitle_name, "field 'xdEtitleName'", XDFollowVisitItemLayout.class);
    etitleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xd_duty_name, "field 'xdDutyName' and method 'onClick'");
    target.xdDutyName = Utils.castView(view, R.id.xd_duty_name, "field 'xdDutyName'", XDFollowVisitItemLayout.class);
    dutyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each text field below is paired with an ImageView; only the image is wired to onClick, while
    // the EditText is just stored for the activity to read or fill.
    target.etDiploma = Utils.findRequiredViewAsType(source, R.id.et_diploma, "field 'etDiploma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_diploma, "field 'ivDiploma' and method 'onClick'");
    target.ivDiploma = Utils.castView(view, R.id.iv_diploma, "field 'ivDiploma'", ImageView.class);
    diplomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_direction, "field 'ivDirection' and method 'onClick'");
    target.ivDirection = Utils.castView(view, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_duty, "field 'ivDuty' and method 'onClick'");
    target.ivDuty = Utils.castView(view, R.id.iv_duty, "field 'ivDuty'", ImageView.class);
    dutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSpeciality = Utils.findRequiredViewAsType(source, R.id.et_speciality, "field 'etSpeciality'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_speciality, "field 'ivSpeciality' and method 'onClick'");
    target.ivSpeciality = Utils.castView(view, R.id.iv_speciality, "field 'ivSpeciality'", ImageView.class);
    specialityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAchievement = Utils.findRequiredViewAsType(source, R.id.et_achievement, "field 'etAchievement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_achievement, "field 'ivAchievement' and method 'onClick'");
    target.ivAchievement = Utils.castView(view, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
    achievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_work, "field 'ivWork' and method 'onClick'");
    target.ivWork = Utils.castView(view, R.id.iv_work, "field 'ivWork'", ImageView.class);
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_experience, "field 'ivExperience' and method 'onClick'");
    target.ivExperience = Utils.castView(view, R.id.iv_experience, "field 'ivExperience'", ImageView.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_introduce, "field 'ivIntroduce' and method 'onClick'");
    target.ivIntroduce = Utils.castView(view, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_icon, "field 'ivPersonIcon' and method 'onClick'");
    target.ivPersonIcon = Utils.castView(view, R.id.iv_person_icon, "field 'ivPersonIcon'", ImageView.class);
    personIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two root layouts, the TabLayout and the ViewPager are bound as plain fields with no
    // click handling.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llRoot2 = Utils.findRequiredViewAsType(source, R.id.ll_root2, "field 'llRoot2'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_die, "field 'ivDie' and method 'onClick'");
    target.ivDie = Utils.castView(view, R.id.iv_die, "field 'ivDie'", ImageView.class);
    dieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The loading frame is a custom layout type, so the type check here fails if the layout
    // declares it as another view.
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
    // The description mentions only the method because this view is stored nowhere on the
    // activity; submitView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases what the constructor set up: the activity's view fields first, then the listeners on
   * the saved clickable views.
   */
  @Override
  public void unbind() {
    XESinglePersonIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before any other work means a second call hits the check above and
    // throws, even if this call later fails.
    this.target = null;

    // Nulling these fields stops the activity from holding the old view tree after unbinding; any
    // later access to them in the activity will see null.
    target.ivTitleBack = null;
    target.xdJobno = null;
    target.xdName = null;
    target.xdEduName = null;
    target.xdMtitleName = null;
    target.xdEtitleName = null;
    target.xdDutyName = null;
    target.etDiploma = null;
    target.ivDiploma = null;
    target.etDirection = null;
    target.ivDirection = null;
    target.etDuty = null;
    target.ivDuty = null;
    target.etSpeciality = null;
    target.ivSpeciality = null;
    target.etAchievement = null;
    target.ivAchievement = null;
    target.etWork = null;
    target.ivWork = null;
    target.etExperience = null;
    target.ivExperience = null;
    target.etIntroduce = null;
    target.ivIntroduce = null;
    target.ivPersonIcon = null;
    target.llRoot = null;
    target.llRoot2 = null;
    target.tab = null;
    target.vp = null;
    target.ivDie = null;
    target.flLoading = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target, then the saved reference is dropped too.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    eduNameView.setOnClickListener(null);
    eduNameView = null;
    mtitleNameView.setOnClickListener(null);
    mtitleNameView = null;
    etitleNameView.setOnClickListener(null);
    etitleNameView = null;
    dutyNameView.setOnClickListener(null);
    dutyNameView = null;
    diplomaView.setOnClickListener(null);
    diplomaView = null;
    directionView.setOnClickListener(null);
    directionView = null;
    dutyView.setOnClickListener(null);
    dutyView = null;
    specialityView.setOnClickListener(null);
    specialityView = null;
    achievementView.setOnClickListener(null);
    achievementView = null;
    workView.setOnClickListener(null);
    workView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    personIconView.setOnClickListener(null);
    personIconView = null;
    dieView.setOnClickListener(null);
    dieView = null;
    // The save view is detached last; it was never stored on the activity, so this is the only
    // cleanup it needs.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
