/*
 * Shows one consultation case description read-only: init takes patient, doctor and order codes
 * from the intent and requests the case from the server, and a success status fills the text
 * fields, the yes/no indicator pairs and two attachment lists. Images appear in a horizontal
 * RecyclerView and open full size in XSOpinionImageShowActivity; files appear in a vertical one
 * and are downloaded behind a progress dialog, then handed to another app through an ACTION_VIEW
 * intent. imageList and fileList are shared by the response handler, the adapters and the delete
 * listeners, which all change them in place and then notify the adapter.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionFileBean;
import com.hr.deanoffice.bean.XBDiseaseCaseDescribeRequestBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.CaseDescribeRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.FileAdapter;
import com.hr.deanoffice.ui.adapter.ImageAdapter;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.DownloadDialog;
import com.hr.deanoffice.utils.FileDownloader2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.functions.Action2;

public class XBDiseaseCaseDescribeActivity extends BaseActivity {

  @BindView(R.id.tv_sickenDuration_2) TextView tvSickenDuration2;
  @BindView(R.id.tv_sickenDuration) TextView tvSickenDuration;  //患病时间
  @BindView(R.id.et_simpleDescribeSymptom) TextView etSimpleDescribeSymptom; //简要症状描述
  @BindView(R.id.et_particularDescribeSymptom) TextView etParticularDescribeSymptom;//具体症状描述
  @BindView(R.id.tv_yesPatient) TextView tvYesPatient;          //本人是否为患者yes
  @BindView(R.id.tv_noPatient) TextView tvNoPatient;            //本人是否为患者no
  @BindView(R.id.tv_hospitalYes) TextView tvHospitalYes;        //是否已就诊
  @BindView(R.id.tv_hospitalNo) TextView tvHospitalNo;          //是否已就诊
  @BindView(R.id.tv_diseaseYes) TextView tvDiseaseYes;          //是否已确诊
  @BindView(R.id.tv_diseaseNo) TextView tvDiseaseNo;            //是否已确诊
  //体温
  @BindView(R.id.et_temperature) TextView etTemperature;        //体温
  //血压
  @BindView(R.id.et_bloodPressure) TextView etBloodPressure;    //血压
  //心率
  @BindView(R.id.et_heartRate) TextView etHeartRate;            //心率
  //体重
  @BindView(R.id.et_weight) TextView etWeight;                  //体重
  //体格检查
  @BindView(R.id.et_restsDescribe) TextView etRestsDescribe;
  @BindView(R.id.ll_back_) LinearLayout llBack;
  @BindView(R.id.opinion_select_pics_rlv) RecyclerView opinionSelectPicsRlv;
  @BindView(R.id.opinion_select_files_rlv) RecyclerView opinionSelectFilesRlv;
  @BindView(R.id.ll) LinearLayout ll;

  @BindView(R.id.ivBack) ImageView ivBack;

  /**
   * Created in init only after the request has been started, so the response callback that calls
   * notifyDataSetChanged on them has to arrive after init returns.
   */
  private ImageAdapter imageAdapter;
  private FileAdapter fileAdapter;
  private DownloadDialog progressDialog;

  private String ignoredKeys = "sickTime,AdvisoryType";

  /**
   * Handed to the adapters at construction; every later update clears, appends to or removes from
   * these same list objects instead of assigning new ones.
   */
  private List<OpinionFileBean> imageList = new ArrayList<>();
  private List<OpinionFileBean> fileList = new ArrayList<>();


  private void loadCaseDescribe(String string, String string2, String patientId, String DoctorId,
      String OrdersCode) {

    // The back/failure layout is made visible before the request and hidden only when the status
    // is "0" and the response carries a ResBean, so a non-zero status or a missing ResBean leaves
    // it showing.
    llBack.setVisibility(View.VISIBLE); //显示加载失败的布局

    HashMap<String, Object> params = new HashMap<>();
    params.put("type", string);
    params.put("hospitalId", string2);
    params.put("patientId", patientId);
    params.put("doctorCode", DoctorId);
    params.put("ordersCode", OrdersCode);
    CaseDescribeRequest caseDescribeRequest = new CaseDescribeRequest(context, params, true);
    caseDescribeRequest.execute(new Action2<XBDiseaseCaseDescribeRequestBean, String>() {
      @Override public void call(XBDiseaseCaseDescribeRequestBean response, String statusCode) {

        // Skips all view updates once the activity is finishing, since the response can arrive
        // after the user has left the screen.
        if (context.isFinishing()) {
          return;
        }

        if (TextUtils.equals(statusCode, "0")) {

          // Attachments are handled even when ResBean is null, as long as the response itself
          // exists.
          if (response != null) {
            handleImageList(response);
          }
          if (response != null && null != response.getResBean()) {
            XBDiseaseCaseDescribeRequestBean.ResBean resBean = response.getResBean();
            showDescribe(resBean);
            llBack.setVisibility(View.GONE);   //显示正常布局
          }
        }
      }
    });
  }

  /**
   * Each field overwrites its view only when the value is non-null and, for strings, non-empty;
   * otherwise the view keeps the text it already had from the layout.
   */
  private void showDescribe(XBDiseaseCaseDescribeRequestBean.ResBean mResBean) {

    String inquiryTypeName = mResBean.getInquiryTypeName();
    if (inquiryTypeName != null && !inquiryTypeName.equals("")) {
      tvSickenDuration2.setText(inquiryTypeName);
    }
    //患病时间
    String diseaseTimeName = mResBean.getDiseaseTimeName();
    if (diseaseTimeName != null && !diseaseTimeName.equals("")) {
      tvSickenDuration.setText(diseaseTimeName);
    }
    //简要症状描述
    String briefDescription = mResBean.getBriefDescription();

    if (briefDescription != null && !briefDescription.equals("")) {
      etSimpleDescribeSymptom.setText(briefDescription);
    }

    String detailDescription = mResBean.getDetailDescription();
    if (detailDescription != null && !detailDescription.equals("")) {
      etParticularDescribeSymptom.setText(detailDescription);
    }
    // 是否已就诊
    Integer isVisited = mResBean.getIsVisited();
    // 是否是病人
    Integer isPatient = mResBean.getIsPatient();
    // 是否确诊
    Integer isDiagnose = mResBean.getIsDiagnose();

    // For each yes/no pair, 1 shows the yes view and hides the no view, while 0 or any other value
    // shows the no view; for example isVisited = 2 shows tvHospitalNo. A null value leaves both
    // views as they were.
    if (isVisited != null && !isVisited.equals("")) {
      if (isVisited == 1) {
        tvHospitalYes.setVisibility(View.VISIBLE); // 已就诊
        tvHospitalNo.setVisibility(View.GONE);
      } else if (isVisited == 0) {
        tvHospitalNo.setVisibility(View.VISIBLE); // 未 就诊
        tvHospitalYes.setVisibility(View.GONE);
      } else {

        tvHospitalNo.setVisibility(View.VISIBLE); // 未 就诊
        tvHospitalYes.setVisibility(View.GONE);
      }
    }
    if (isPatient != null && !isPatient.equals("")) {
      if (isPatient == 1) {
        tvYesPatient.setVisibility(View.VISIBLE); // 是病人
        tvNoPatient.setVisibility(View.GONE);
      } else if (isPatient == 0) {
        tvNoPatient.setVisibility(View.VISIBLE); // 不是病人
        tvYesPatient.setVisibility(View.GONE);
      } else {
        tvNoPatient.setVisibility(View.VISIBLE); // 不是病人
        tvYesPatient.setVisibility(View.GONE);
      }
    }
    if (isDiagnose != null && !isDiagnose.equals("")) {
      if (isDiagnose == 1) {
        tvDiseaseYes.setVisibility(View.VISIBLE); //已确诊
        tvDiseaseNo.setVisibility(View.GONE);
      } else if (isDiagnose == 0) {
        tvDiseaseNo.setVisibility(View.VISIBLE); // 未 确诊
        tvDiseaseYes.setVisibility(View.GONE);
      } else {
        tvDiseaseNo.setVisibility(View.VISIBLE); // 未 确诊
        tvDiseaseYes.setVisibility(View.GONE);
      }
    }
    //体温
    Double temperature = mResBean.getTemperature();
    if (temperature != null && !temperature.equals("")) {
      // Concatenating a Double uses Double.toString, so 37 is shown as "37.0℃" and 36.5 as
      // "36.5℃".
      etTemperature.setText(temperature + "℃");
    }

    //血压
    Integer bloodPressure = mResBean.getBloodPressure();
    if (bloodPressure != null && !bloodPressure.equals("")) {
      // An Integer of 120 is shown as "120mmHg"; heart rate and weight follow the same pattern
      // with their own units.
      etBloodPressure.setText(bloodPressure + "mmHg");
    }
    //心率
    Integer heartRate = mResBean.getHeartRate();
    if (heartRate != null && !heartRate.equals("")) {
      etHeartRate.setText(heartRate + "次/分钟");
    }
    //体重
    Double weight = mResBean.getWeight();
    if (weight != null && !weight.equals("")) {
      etWeight.setText(weight + "kg");
    }
    //体格检查
    String physique = mResBean.getPhysique();
    if (physique != null && !physique.equals("")) {
      etRestsDescribe.setText(physique);
    }

    String filePath = mResBean.getFilePath();
    if (filePath != null && !filePath.equals("")) {
    }
  }

  /**
   * Both lists are emptied and the method returns when the response is null or its toString is
   * empty, without notifying the adapters.
   */
  private void handleImageList(XBDiseaseCaseDescribeRequestBean itemChouseImageResData) {

    if (itemChouseImageResData != null) {
      if (TextUtils.isEmpty(itemChouseImageResData.toString())) {
        imageList.clear();
        fileList.clear();
        return;
      }
    } else {
      imageList.clear();
      fileList.clear();
      return;
    }

    List<XBDiseaseCaseDescribeRequestBean.ImageListBean> imageListBeans =
        itemChouseImageResData.getImageList();
    imageList.clear();
    if (imageListBeans.size() > 0) {
      for (int i = 0; i < imageListBeans.size(); i++) {
        String fileName = imageListBeans.get(i).getName();
        String fileUrl = imageListBeans.get(i).getAbsoluteUrl();
        String fileShowLocalPath = imageListBeans.get(i).getUrl();
        // The bean is built with the absolute URL, then its file URL is set to the url field and
        // its local path to the absolute URL; the click handlers later read getFileLocalPath, so
        // they receive the absolute URL.
        OpinionFileBean opinionFileBean = new OpinionFileBean(fileName, fileUrl);   //显示地址
        imageList.add(opinionFileBean);
        // get(i) addresses the entry just appended, since the list was cleared before the loop and
        // grows by one on each pass.
        imageList.get(i).setFileUrl(fileShowLocalPath);
        imageList.get(i).setFileLocalPath(fileUrl);
      }
      imageAdapter.notifyDataSetChanged();
    }

    List<XBDiseaseCaseDescribeRequestBean.ImageListBean> fileListBeans =
        itemChouseImageResData.getFileList();
    fileList.clear();
    if (fileListBeans.size() > 0) {
      for (int i = 0; i < fileListBeans.size(); i++) {
        String name = fileListBeans.get(i).getName();
        String mUrl = fileListBeans.get(i).getUrl();
        String url = fileListBeans.get(i).getAbsoluteUrl();
        // Same mapping as for images: the local path ends up holding the absolute URL, which the
        // file click handler downloads.
        OpinionFileBean opinionFileBean = new OpinionFileBean(name, url);
        fileList.add(opinionFileBean);
        fileList.get(i).setFileUrl(mUrl);
        fileList.get(i).setFileLocalPath(url);
      }
      fileAdapter.notifyDataSetChanged();
    }
  }

  ImageAdapter.OnImageDeleteListener imageDeleteListener = new ImageAdapter.OnImageDeleteListener() {
    // Removes by adapter position and refreshes the whole list; position must be within the
    // current list size or remove throws.
    @Override public void onDelete(int position) {
      imageList.remove(position);
      imageAdapter.notifyDataSetChanged();
    }
  };

  DownloadDialog.DialogDismissListener dialogListener = new DownloadDialog.DialogDismissListener() {
    @Override public void onDismiss(DownloadDialog dialog) {
      // Closes the dialog that fired the dismiss callback.
      dialog.dismiss();
    }
  };

  /**
   * Builds an ACTION_VIEW intent for a downloaded local file. The MIME type is taken from the
   * file's extension, any type when unknown.
   */
  public Intent buildOpenFileIntent(String filePath) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Uri fileUri = Uri.fromFile(new File(filePath));
    String name = new File(filePath).getName();
    // The extension is the text after the last dot, lower-cased with Locale.ROOT so the lookup
    // does not depend on the device language; for "report.PDF" it looks up "pdf". A name without a
    // dot gives lastIndexOf -1, so the whole name is looked up.
    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    intent.setDataAndType(fileUri, type == null ? "*/*" : type);
    return intent;
  }

  @Override protected void init() {
    // The request's type and hospitalId are fixed at "1"; only the three ids come from the
    // launching intent.
    String type = "1";
    String hospitalId = "1";

    Intent intent = context.getIntent();
    String patientId = intent.getStringExtra("patientId");

    String doctorId = intent.getStringExtra("doctorCode");
    String ordersCode = intent.getStringExtra("ordersCode");

    loadCaseDescribe(type, hospitalId, patientId, doctorId, ordersCode);

    imageAdapter = new ImageAdapter(this, imageList, imageDeleteListener);
    opinionSelectPicsRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    opinionSelectPicsRlv.setAdapter(imageAdapter);
    progressDialog = new DownloadDialog(this, dialogListener);
    progressDialog.setCancelText("取消下载");

    // Image taps pass the entry's local path, which handleImageList filled with the absolute URL,
    // as the "url" extra.
    imageAdapter.setOnItemClickListener(new OnItemClickListener2() {
      @Override public void onItemClick(View v, int position) {
        //点击病历详情的图片之后展示大图
        String imgUrl = imageList.get(position).getFileLocalPath();
        Intent intent = new Intent(context, XSOpinionImageShowActivity.class);
        intent.putExtra("url", imgUrl);
        context.startActivity(intent);
      }
    });

    fileAdapter = new FileAdapter(this, fileList, fileDeleteListener);
    opinionSelectFilesRlv.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    opinionSelectFilesRlv.setAdapter(fileAdapter);
    fileAdapter.setOnItemClickListener(new OnItemClickListener2() {
      @Override public void onItemClick(View v, int position) {

        // The download reads the absolute URL from the local path field and saves under the
        // entry's file name.
        String imgUrl = fileList.get(position).getFileLocalPath();
        final String fileName = fileList.get(position).getFileName();
        FileDownloader2 downloader = new FileDownloader2();
        // The dialog is shown before the download starts and dismissed in both onSuccess and
        // onFailed.
        progressDialog.show();
        downloader.download(imgUrl, fileName, new FileDownloader2.DownloadCallback() {
          @Override public void onSuccess(String path) {
            Intent intent = buildOpenFileIntent(path);
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // MIME type; it is caught here and reported with a toast instead of crashing.
            try {
              startActivity(intent);
            } catch (Exception e) {
              ToastUtils.show("找不到可以打开该文件的程序");
            }

            progressDialog.dismiss();
          }

          @Override public void onFailed() {
            progressDialog.dismiss();
            ToastUtils.show("下载失败");
          }

          @Override public void onProgress(int progress) {
            // The progress value and a literal "%" are passed as format arguments to the
            // download_file_progress string resource.
            progressDialog.setProgressText(
                getResources().getString(R.string.download_file_progress, progress, "%"));
          }
        });
      }
    });
  }

  FileAdapter.OnFileDeleteListener fileDeleteListener = new FileAdapter.OnFileDeleteListener() {
    @Override public void onDelete(int position) {
      fileList.remove(position);
      fileAdapter.notifyDataSetChanged();
    }
  };

  @OnClick({ R.id.iv_message }) public void onClick(View view) {
    int id = view.getId();
    // The back icon closes the screen.
    if (id == R.id.iv_message) {
      finish();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.xb_activity_disease_case_describe;
  }
}
