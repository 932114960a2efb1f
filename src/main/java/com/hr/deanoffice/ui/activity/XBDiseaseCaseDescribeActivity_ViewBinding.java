/*
 * Binds the disease-case description screen's views into the activity's fields when constructed,
 * and releases them on unbind. The constructor looks up each view in the given source by id and
 * wires one click listener that forwards to the activity's onClick. unbind must follow
 * construction exactly once. It nulls every bound field and detaches the listener, so the activity
 * holds no view references afterwards.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XBDiseaseCaseDescribeActivity_ViewBinding implements Unbinder {
	/**
	 * Activity receiving the bound views. unbind sets it to null, which is how a second unbind is
	 * detected.
	 */
	private XBDiseaseCaseDescribeActivity target;

	/**
	 * Keeps the view found under iv_message so unbind can remove its click listener.
	 */
	private View backView;

	public XBDiseaseCaseDescribeActivity_ViewBinding(final XBDiseaseCaseDescribeActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent from source or the view is not of the requested
		// class. The quoted text names the field in that error message.
		target.tvSickenDuration2 = Utils.findRequiredViewAsType(source, R.id.tv_sicken_duration2, "field 'tvSickenDuration2'", TextView.class);
		target.tvSickenDuration = Utils.findRequiredViewAsType(source, R.id.tv_sicken_duration, "field 'tvSickenDuration'", TextView.class);
		target.tvHospitalYes = Utils.findRequiredViewAsType(source, R.id.tv_hospital_yes, "field 'tvHospitalYes'", TextView.class);
		target.tvHospitalNo = Utils.findRequiredViewAsType(source, R.id.tv_hospital_no, "field 'tvHospitalNo'", TextView.class);
		target.tvYesPatient = Utils.findRequiredViewAsType(source, R.id.tv_yes_patient, "field 'tvYesPatient'", TextView.class);
		target.tvNoPatient = Utils.findRequiredViewAsType(source, R.id.tv_no_patient, "field 'tvNoPatient'", TextView.class);
		target.tvDiseaseYes = Utils.findRequiredViewAsType(source, R.id.tv_disease_yes, "field 'tvDiseaseYes'", TextView.class);
		target.tvDiseaseNo = Utils.findRequiredViewAsType(source, R.id.tv_disease_no, "field 'tvDiseaseNo'", TextView.class);
		// The et-prefixed fields are bound as TextView, so any TextView subclass found under these
		// ids passes the type check.
		target.etSimpleDescribeSymptom = Utils.findRequiredViewAsType(source, R.id.et_simple_describe_symptom, "field 'etSimpleDescribeSymptom'", TextView.class);
		target.etParticularDescribeSymptom = Utils.findRequiredViewAsType(source, R.id.et_particular_describe_symptom, "field 'etParticularDescribeSymptom'", TextView.class);
		target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", TextView.class);
		target.etBloodPressure = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure, "field 'etBloodPressure'", TextView.class);
		target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.et_heart_rate, "field 'etHeartRate'", TextView.class);
		target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", TextView.class);
		target.etRestsDescribe = Utils.findRequiredViewAsType(source, R.id.et_rests_describe, "field 'etRestsDescribe'", TextView.class);
		target.opinionSelectPicsRlv = Utils.findRequiredViewAsType(source, R.id.opinion_select_pics_rlv, "field 'opinionSelectPicsRlv'", RecyclerView.class);
		target.opinionSelectFilesRlv = Utils.findRequiredViewAsType(source, R.id.opinion_select_files_rlv, "field 'opinionSelectFilesRlv'", RecyclerView.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
		target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
		// Only existence is checked here, not type, because the view serves just as a click
		// source.
		view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
		backView = view;
		// The debouncing listener ignores a click that arrives before the previous one has been
		// handled, then passes the view on to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		XBDiseaseCaseDescribeActivity target = this.target;
		// A second call finds target already null and throws rather than touching the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSickenDuration2 = null;
		target.tvSickenDuration = null;
		target.tvHospitalYes = null;
		target.tvHospitalNo = null;
		target.tvYesPatient = null;
		target.tvNoPatient = null;
		target.tvDiseaseYes = null;
		target.tvDiseaseNo = null;
		target.etSimpleDescribeSymptom = null;
		target.etParticularDescribeSymptom = null;
		target.etTemperature = null;
		target.etBloodPressure = null;
		target.etHeartRate = null;
		target.etWeight = null;
		target.etRestsDescribe = null;
		target.opinionSelectPicsRlv = null;
		target.opinionSelectFilesRlv = null;
		target.ivBack = null;
		target.ll = null;
		target.llBack = null;

		// Detaching the listener drops the view's reference to the activity, which is held through
		// the anonymous listener class.
		backView.setOnClickListener(null);
		backView = null;
	}
}
