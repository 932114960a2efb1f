/*
 * Holds one record of app version data as plain mutable fields, each private field paired with a
 * getter and a setter, with no other logic. Nothing is validated or derived: each setter stores
 * its argument as given, nulls included, and each getter returns the stored value. No constructor
 * is declared, so Java supplies a public no-argument one and every field starts at its default
 * value.
 */
package com.hr.deanoffice.bean;

public class UpdataVersionBean {
    /**
     * The five int fields start at 0 when never set, so a read of 0 cannot tell an unset value
     * from an explicit 0. The String fields start at null.
     */
    private int apk_clear_cache;
    private String apk_download_addr;
    private int apk_newest_v_num;
    private String apk_version_name;
    /**
     * Times are kept as Strings and never parsed here, so their format is whatever the caller
     * supplied.
     */
    private String createTime;
    private String createUser;
    private int del_flg;
    private int force_update_flg;
    private String force_update_reason;
    private String id;
    private int stop_flg;
    private String updateTime;
    private String updateUser;

    /**
     * Under the JavaBeans naming rule this getter yields the property apk_clear_cache. Renaming an
     * accessor therefore changes the property name seen by anything that works through getters and
     * setters.
     */
    public int getApk_clear_cache() { return this.apk_clear_cache; }


    public String getApk_download_addr() { return this.apk_download_addr;
    }



    public int getApk_newest_v_num() { return this.apk_newest_v_num; }



    public String getApk_version_name() { return this.apk_version_name;
    }



    public String getCreateTime() { return this.createTime; }



    public String getCreateUser() { return this.createUser; }



    public int getDel_flg() { return this.del_flg; }



    public int getForce_update_flg() { return this.force_update_flg; }



    public String getForce_update_reason() { return this.force_update_reason; }



    public String getId() { return this.id; }



    public int getStop_flg() { return this.stop_flg; }



    public String getUpdateTime() { return this.updateTime; }



    public String getUpdateUser() { return this.updateUser; }



    public void setApk_clear_cache(int apk_clear_cache) { this.apk_clear_cache = apk_clear_cache;
    }


    public void setApk_download_addr(String apk_download_addr) { this.apk_download_addr = apk_download_addr;
    }


    public void setApk_newest_v_num(int apk_newest_v_num) { this.apk_newest_v_num = apk_newest_v_num;
    }


    public void setApk_version_name(String apk_version_name) { this.apk_version_name = apk_version_name;
    }


    public void setCreateTime(String createTime) { this.createTime = createTime;
    }


    public void setCreateUser(String createUser) { this.createUser = createUser;
    }


    public void setDel_flg(int del_flg) { this.del_flg = del_flg;
    }


    public void setForce_update_flg(int force_update_flg) { this.force_update_flg = force_update_flg;
    }


    public void setForce_update_reason(String force_update_reason) { this.force_update_reason = force_update_reason;
    }


    public void setId(String id) { this.id = id;
    }


    public void setStop_flg(int stop_flg) { this.stop_flg = stop_flg;
    }


    public void setUpdateTime(String updateTime) { this.updateTime = updateTime;
    }


    public void setUpdateUser(String updateUser) { this.updateUser = updateUser; }
}
