// Stand-in for Umeng push IUmengRegisterCallback (served, but its native libraries cannot load under Robolectric): the registration result.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
