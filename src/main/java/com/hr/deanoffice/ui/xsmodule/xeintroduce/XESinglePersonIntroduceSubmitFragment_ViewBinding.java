/*
 * Binds the fields of the single-person introduction submit fragment to views found in a given
 * root and routes clicks on the editable entries, the photo, the ivDie image and the submit text
 * to the fragment's shared onClick(View). The constructor resolves each id in a fixed order,
 * throws IllegalStateException when one is missing or has the wrong type, and saves each clickable
 * view. unbind() uses those saved views to detach listeners after nulling the fragment's fields,
 * and may be called only once.
 */
package com.hr.deanoffice.ui.xsmodule.xeintroduce;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitItemLayout;

public class XESinglePersonIntroduceSubmitFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared by unbind(), whose null check
   * relies on it.
   */
  private XESinglePersonIntroduceSubmitFragment target;

  /**
   * Each saved clickable view lets unbind() clear its listener without going through the
   * fragment's fields, which unbind() nulls first.
   */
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

  private View submitView;

  /**
   * Binding starts with xdJobno and xdName. This fragment has no title-back button, root layouts,
   * tabs, pager or loading frame, and its submit view is tv_submit, which is also stored as a
   * field.
   */
  public XESinglePersonIntroduceSubmitFragment_ViewBinding(
      final XESinglePersonIntroduceSubmitFragment target, View source) {
    this.target = target;

    View view;
    // xdJobno and xdName take no clicks, so a single typed lookup is enough and no reference is
    // kept.
    target.xdJobno = Utils.findRequiredViewAsType(source, R.id.xd_jobno, "field 'xdJobno'", XDFollowVisitItemLayout.class);
    target.xdName = Utils.findRequiredViewAsType(source, R.id.xd_name, "field 'xdName'", XDFollowVisitItemLayout.class);
    // Lookup and cast are split here so the same view object can be both assigned to xdEduName and
    // saved in eduNameView for listener removal.
    view = Utils.findRequiredView(source, R.id.xd_edu_name, "field 'xdEduName' and method 'onClick'");
    target.xdEduName = Utils.castView(view, R.id.xd_edu_name, "field 'xdEduName'", XDFollowVisitItemLayout.class);
    eduNameView = view;
    // Each listener holds the final target parameter, so the fragment stays reachable from the
    // view until unbind() sets the listener to null.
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
    // Only the ImageView beside each text field reports clicks; the EditText is only stored on the
    // fragment.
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
    // The person icon has no paired text field and is bound as a standalone clickable image.
    view = Utils.findRequiredView(source, R.id.iv_person_icon, "field 'ivPersonIcon' and method 'onClick'");
    target.ivPersonIcon = Utils.castView(view, R.id.iv_person_icon, "field 'ivPersonIcon'", ImageView.class);
    personIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ivDie image is bound like the other icons, to a field and to onClick.
    view = Utils.findRequiredView(source, R.id.iv_die, "field 'ivDie' and method 'onClick'");
    target.ivDie = Utils.castView(view, R.id.iv_die, "field 'ivDie'", ImageView.class);
    dieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike tv_save in the activity binding, tv_submit is cast to TextView and stored in tvSubmit
    // as well as in submitView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click is filtered by the debouncing listener before reaching onClick, which
        // receives the tv_submit view itself.
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor's work in two passes, fragment fields then saved listeners, and throws
   * IllegalStateException if bindings were already cleared.
   */
  @Override
  public void unbind() {
    XESinglePersonIntroduceSubmitFragment target = this.target;
    // The local copy is checked instead of the field so the field can be nulled right after and
    // block a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references any bound view, including
    // tvSubmit.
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
    target.ivDie = null;
    target.tvSubmit = null;

    // Listeners are removed from the saved views rather than from the fragment fields, because
    // those fields are already null at this point.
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
    // tv_submit is the final view released, matching the order in which the constructor bound it.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
