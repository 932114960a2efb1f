/*
 * A screen for editing the user's electronic signature. On init it loads any saved signature
 * record, fills the name, password, input code and description fields, and writes the record's
 * image bytes to a png in external storage, which it then shows. Tapping the image asks for
 * permission and then offers camera or gallery in a bottom popup. Both paths lead into a square
 * crop, and the cropped result is saved as the signature file whose path is uploaded. Apply is
 * enabled only while name and password are both non-blank. Submitting checks the form again, then
 * posts a multipart form on a worker thread while a loading dialog blocks the screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ElectronicNameBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.utils.image.ImageSaver;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.net.request.SignatureLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.UserUtils;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.functions.Action1;

public class ElectronicNameActivity extends BaseActivity {

    /**
     * A new popup is created each time the picker is shown; each of its item listeners dismisses
     * it.
     */
    private PopupWindow popupWindow;
    /**
     * Set only by cropImage on the manufacturer-specific branch; saveImageFromUri reads it when
     * the crop result has no extras bundle.
     */
    private Uri imageUri;

    private LoadingDialog loadingDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_psw)
    TextView tvPsw;
    @BindView(R.id.iv_psw)
    ImageView ivPsw;
    @BindView(R.id.iv_isshow)
    ImageView ivIsshow;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.et_signature)
    ImageView etSignature;
    @BindView(R.id.tv_zi)
    TextView tvZi;
    @BindView(R.id.et_zi)
    EditText etZi;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.bt_apply)
    Button btApply;


    /**
     * True while the password is shown in clear text; it starts hidden and flips on each tap of
     * the eye icon.
     */
    private Boolean passwordVisible = false;
    /**
     * Absolute path of the local signature image; submitSignature refuses to upload while this is
     * null or empty.
     */
    private String signImagePath;
    private Bitmap signBitmap;
    /**
     * Id of the loaded record, sent as Id on upload when it is not null.
     */
    private String signId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_electronic_signature;
    }

    @Override
    protected void init() {
        loadSignature();
    }
    /**
     * Hides the name cursor until the field is tapped, then asks SignatureLoader for the stored
     * record and fills the form from it in the callback.
     */
    private void loadSignature() {
        etName.setCursorVisible(false);
        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setCursorVisible(true);
            }
        });
        SignatureLoader load=new SignatureLoader(context);
        load.execute(new Action1<ElectronicNameBean>()
        {
            @Override
            public void call(ElectronicNameBean e)
            {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;

                if (e!=null){
                    etName.setText(e.getSignName());
                    etPsw.setText(e.getSignPassword());
                    etZi.setText(e.getSignInputcode());
                    etDescription.setText(e.getSignDesc());
                    signId=e.getId();
                    byte[] data=e.getSignInfo();
                    // The image is written to the same per-account file each time, so for account
                    // 1001 it goes to 1001_sign.png and replaces the earlier copy.
                    if (data!=null&&data.length>0){
                        File sdDir = Environment.getExternalStorageDirectory();//获取跟目录
                        File sdFile=sdDir.getAbsoluteFile();
                        File file = new File(sdFile, "hrchat"+"/personIcon");
                        // mkdirs creates both missing directory levels in one call.
                        if (!file.exists()){
                            file.mkdirs();
                        }
                        String fileName=UserUtils.getAccount()+"_sign.png";
                        File pathFile=new File(file,fileName);
                        try {
                            FileOutputStream fos = new FileOutputStream(pathFile);
                            fos.write(data,0,data.length);
                            fos.close();
                            ImageLoader.load(context,pathFile.getAbsolutePath(),etSignature);
                            // The path is recorded only after the write and the image load; an
                            // IOException skips this line, so signImagePath keeps its earlier
                            // value.
                            signImagePath=pathFile.getAbsolutePath();
                        }catch (IOException io){
                            io.printStackTrace();
                        }
                    }

                }

            }
        });
    }

    /**
     * A single handler serves all five bound clicks and picks the action by view id.
     */
    @OnClick({R.id.back_layout, R.id.iv_psw, R.id.iv_isshow, R.id.et_signature, R.id.bt_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.iv_psw:
                ToastUtils.show("其他人修改您的签名时需提供此密码");
                break;
            case R.id.iv_isshow:
                // The assignment flips the flag and the if tests the new value: from the hidden
                // start, the first tap yields true and shows the password.
                if (passwordVisible = !passwordVisible) {
                    ivIsshow.setImageResource(R.drawable.bg_loginpassword_show);
                    // 显示密码
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivIsshow.setImageResource(R.drawable.bg_loginpassword_invisible);
                    //隐藏密码
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // The picker opens only when the permission callback reports true; a null or false
            // result does nothing.
            case R.id.et_signature:
                //权限动态申请
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean t) {
                        if (null != t && t) {
                            //有权限执行代码片段
                            showPickerPopup();
                        }
                    }
                }, context);
                break;
            case R.id.bt_apply:
                submitSignature();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-width popup at the bottom of the screen and dims the window to 0.7 alpha while
     * it is open. The dismiss listener restores alpha 1.0, so each button closes the popup through
     * dismiss to undo the dimming.
     */
    private void showPickerPopup() {
        View view = View.inflate(context, R.layout.view_select_img, null);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置一个销毁弹框的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
        //在这里可以实现控件的功能，在popupwindow的店家事件中
        View photograph = view.findViewById(R.id.photograph);
        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //构建隐式Intent
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    //调用系统相机
                    //指定图片输出地址
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ImageLoader.createImageFile()));
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 3);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        });
        View picture = view.findViewById(R.id.picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 marks a gallery pick.
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
            }
        });
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void cropImage(Uri uri) {
        // Asks the system crop activity for a 1:1 crop scaled to 200 by 200; the result comes back
        // under request code 2.
        String localInfo = Build.MANUFACTURER;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // For these two manufacturer names the crop is written to small.jpg in external storage
        // and read back later through imageUri. For any other manufacturer the bitmap is requested
        // inline as the data extra.
        if ("xiaomi".equals(localInfo.toLowerCase())
                || "mi".equals(localInfo.toLowerCase())) {
            // 必须输出为文件格式存储
            imageUri = Uri.parse("file:///"
                    + Environment.getExternalStorageDirectory().getPath()
                    + "/small.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
        } else {
            intent.putExtra("return-data", true);
        }
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flow is pick (1) or capture (3), then crop, then the crop result (2), so every image
        // that gets saved has passed through cropImage first.
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                if (data != null && !"".equals(data) && resultCode == RESULT_OK) {
                    cropImage(data.getData());
                }
                break;
            case 2:
                if (data != null && !"".equals(data)) {
                    handlePickedData(data);
                }
                break;
            case 3:
                // A cancelled capture discards the prepared photo path instead of cropping it.
                if (resultCode == RESULT_OK) {
                    //从指定的路径下获取照片的路径
                    ImageLoader.handleCapturedPhoto(context, ImageLoader.photoPath);

                    // 在进行图片裁剪时需要传递需要裁剪的图片的路径url
                    File file = new File(ImageLoader.photoPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    cropImage(Uri.fromFile(file));
                } else {
                    ImageLoader.discardCapturedPhoto(ImageLoader.photoPath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the bitmap in the data extra when the crop returned an extras bundle, and otherwise
     * falls back to the file at imageUri. Either way the image is shown and saved as the account's
     * _sign file, and the returned path becomes signImagePath.
     */
    private void handlePickedData(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            signBitmap = bundle.getParcelable("data");
            if (signBitmap != null) {
                //显示压缩后的图片
                etSignature.setImageBitmap(signBitmap);
                //保存图片到本地
                signImagePath=ImageSaver.saveBitmap(Environment.getExternalStorageDirectory()
                        + "/hrchat/personIcon/", UserUtils.getAccount()+"_sign",  signBitmap);
                ToastUtils.show("图片保存成功");
            }else {
                // A bundle without a bitmap only shows a toast and leaves signImagePath as it was.
                ToastUtils.show("图片保存失败，请重试");
            }
        }else {
            saveImageFromUri();
        }
    }

    /**
     * 通过uri保存图片
     */
    private void saveImageFromUri() {
        // Any failure while opening or decoding imageUri is caught and only printed, so the form
        // keeps its previous image and path.
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(imageUri));
            // decodeStream returns null for data it cannot decode, which leads to the retry toast.
            if (bitmap != null) {
                etSignature.setImageBitmap(bitmap);
                signImagePath=ImageSaver.saveBitmap(Environment.getExternalStorageDirectory()
                        + "/hrchat/personIcon/", UserUtils.getAccount()+"_sign",  bitmap);
                ToastUtils.show("图片保存成功");
            } else {
                ToastUtils.show("图片保存失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each watcher reads its own new text and the other field's current text, so the button
     * reflects both fields whichever one changes. Text that is blank after trimming counts as
     * empty, so a name of three spaces disables the button.
     */
    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameTextChange(CharSequence s) {
        String name=s.toString().trim();
        String psw=etPsw.getText().toString().trim();
        if (name == null || name.equals("")||psw==null||psw.equals("")) {
            btApply.setEnabled(false);
        } else {
            btApply.setEnabled(true);
        }
    }

    /**
     * Mirrors onNameTextChange for the password field.
     */
    @OnTextChanged(value = R.id.et_psw, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPswTextChange(CharSequence s) {
        String psw=s.toString().trim();
        String name=etName.getText().toString().trim();
        if (psw == null || psw.equals("")||name==null||name.equals("")) {
            btApply.setEnabled(false);
        } else {
            btApply.setEnabled(true);
        }
    }

    /**
     * The checks run in the order name, password, image, network; the first one that fails shows a
     * toast and returns before any thread starts.
     */
    private void submitSignature() {
        String name = etName.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        String zi = etZi.getText().toString().trim();
        String desc = etDescription.getText().toString().trim();

        if (name == null || name.equals("")) {
            ToastUtils.show("名称不能为空");
            return;
        }

        if (psw == null || psw.equals("")) {
            ToastUtils.show("密码不能为空");
            return;
        }

        if (signImagePath == null || signImagePath.equals("")) {
            ToastUtils.show("签名图片未保存");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(getResources().getString(R.string.network_error));
            return;
        }

        // The upload runs on a new single-thread executor because uploadSignature blocks on a
        // synchronous network call. The dialog is shown and dismissed by posting to the UI thread
        // before and after that call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog = new LoadingDialog(context);
                        loadingDialog.show();
                        // The dialog cannot be cancelled, so the user cannot leave it while the
                        // upload is running.
                        loadingDialog.setCancelable(false);
                    }
                });
                uploadSignature(name, psw, zi, desc, new File(signImagePath));
                // Both posts go to the UI thread's queue in order, so the dialog created by the
                // first one exists by the time this one runs.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a multipart form with the image as the part mFile plus text fields and posts it
     * synchronously. Only a JSON reply whose resCode is "0" counts as success, which also closes
     * the screen; every other outcome shows a failure toast.
     */
    private void uploadSignature(String name, String psw, String zi, String desc, File file) {
        String url = ServerConfig.getInstance().getBaseUrl() + "oa/oaUserSign/saveUserSigns.action";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // HttpClientUtil adjusts the builder before the client is built from it.
        HttpClientUtil.configure(builder);
        //创建一个RequestBody
        RequestBody multipartBody;
        //获得关联当前文件类型
        multipartBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Builder builder1 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"mFile\"; filename=\"file\""), multipartBody);
        //添加其他信息
        if (UserUtils.getAccount()!=null){
            // The account is sent under two field names.
            builder1.addFormDataPart("userAcc", UserUtils.getAccount());
            builder1.addFormDataPart("user_only_account", UserUtils.getAccount());//用户账号
        }
        if (UserUtils.getAccount()!= null) {
            builder1.addFormDataPart("userAccName",  UserUtils.getAccount());
        }
        // Id is added only when a record was loaded, so a request without one carries no Id field.
        if (signId!=null) {
            builder1.addFormDataPart("Id",  signId);
        }
        if (name!= null) {
            builder1.addFormDataPart("signName", name);
        }
        if (psw!= null) {
            builder1.addFormDataPart("signPassword", psw);
        }
        if (zi!= null) {
            builder1.addFormDataPart("signInputcode", zi);
        }
        if (desc!= null) {
            builder1.addFormDataPart("signDesc", desc);
        }
        if (UserUtils.getToken()!=null){
            builder1.addFormDataPart("user_token", UserUtils.getToken());
        }
        Request request = new Request.Builder()
                .url(url)
                .post(builder1.build())
                .build();
        // Declared outside the try so that the finally block can close the body after either
        // success or an exception.
        Response response = null;
        try {
            response = builder.build().newCall(request).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                // An empty reply, a missing resCode or any code other than "0" each lead to a
                // failure toast.
                if (result != null && !result.equals("")) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("resCode")) {
                        String code = jsonObject.optString("resCode");
                        if (code.equals("0")) {
                            ToastUtils.show("保存成功");
                            finish();
                        } else {
                            ToastUtils.show("保存失败");
                        }
                    } else {
                        ToastUtils.show("保存失败");
                    }
                } else {
                    ToastUtils.show("保存失败");
                }
            } else {
                ToastUtils.show("保存失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败，请重试");
        } finally {
            // The body is closed whether parsing succeeded or threw.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }
}
