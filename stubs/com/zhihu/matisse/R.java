// Stand-in for the resource class of com.zhihu.android:matisse (not served): the ids the app names
// through it. The system picker the Matisse stand-in starts draws its own theme, so the style is a
// platform theme; the colour is the app's own.
package com.zhihu.matisse;

public final class R {

    public static final class style {
        public static final int Matisse_Dracula = android.R.style.Theme_Material;
    }

    public static final class color {
        public static final int chart_title = com.hr.deanoffice.R.color.chart_title;
    }
}
