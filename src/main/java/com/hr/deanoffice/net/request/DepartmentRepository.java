package com.hr.deanoffice.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.hr.deanoffice.bean.DepBean;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The departments of the local address book (kept by the contacts sync), as the department index
 * shows them: code, name and the capital first letter of the name's pinyin, sorted by it.
 */
public class DepartmentRepository {

    public DepartmentRepository(Context context) {
    }

    public void getDepartments(rx.functions.Action1<List<DepBean>> callback) {
        List<DepBean> list = new ArrayList<>();
        for (M_fictitious_dept dept : EmployeeDao.getInstance().searchDepts("")) {
            DepBean bean = new DepBean();
            bean.setDept_id(TextUtils.isEmpty(dept.getDept_code()) ? dept.getDept_id() : dept.getDept_code());
            bean.setPermission_name(dept.getDept_name());
            String pinyin = dept.getDept_pinyin();
            bean.setEmployee_pinyin(TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase());
            list.add(bean);
        }
        Collections.sort(list, new Comparator<DepBean>() {
            @Override
            public int compare(DepBean a, DepBean b) {
                return a.getEmployee_pinyin().compareTo(b.getEmployee_pinyin());
            }
        });
        callback.call(list);
    }
}
