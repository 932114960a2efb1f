package com.hr.deanoffice.ui.xsmodule.xeintroduce;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The choices of the introduction form as JSON text: degrees ("degree"), duties ("duties") and titles ("title").
 */
public class XEDictionaryRequest extends TypedRequest<String> {

    public XEDictionaryRequest(Context context, Map<String, ?> params) {
        super(context, "introduceDictionary", new TypeToken<String>() {
        }.getType());
        params(params);
    }
}
