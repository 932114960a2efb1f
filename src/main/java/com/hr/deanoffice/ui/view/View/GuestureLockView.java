/*
 * Builds a 3×3 gesture-lock grid. Cell size comes from the screen width. Nine point images are
 * created with matching LockPoint bounds, and that list goes to a Drawl together with the path
 * listener. onLayout reuses the bounds from initPoints, so child order and the points list stay in
 * step.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GuestureLockView extends ViewGroup {


    private int[] screenSize ;
   private int padding = 6;  //格子边长除以该值即为点在格子内的间距
   private int cellSize;
    private List<LockPoint> points;
    private Drawl drawer;
    private Context context;
    public GuestureLockView(Context context,Drawl.PathListener pathListener){
        super(context);
        screenSize = DensityUtils.getScreenSize(context);
        // Example: a 1080 px wide screen gives cellSize = (1080−100)/3 = 326, with integer
        // division.
        cellSize = (screenSize[0]-100)/3;

        points  = new ArrayList<>();

        this.context = context;
        initPoints();
        drawer  = new Drawl(context,points,pathListener);
    }
    private void initPoints() {
        for(int i =0;i<9;){
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.shape_point);
            addView(imageView);
            int row = i/3;
            int column = i%3;
            int left = column*cellSize+(cellSize/padding);
            int top = row*cellSize+(cellSize/padding);
            int right = column*cellSize+cellSize-(cellSize/padding);
            int bottom = row*cellSize+cellSize-(cellSize/padding);
            // With cellSize 326 the inset is 326/6 = 54, so i = 4 (row 1, column 1) gives 380 to
            // 598 on both axes. ++i runs after row and column are read, so ids are 1 to 9.
            LockPoint point  = new LockPoint(left,right,top,bottom,imageView,++i);
            points.add(point);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for(int j = 0;j<getChildCount();j++){
            int row = j/3;
            int column = j%3;
            getChildAt(j).layout(column*cellSize+(cellSize/padding),row*cellSize+(cellSize/padding),column*cellSize+cellSize-(cellSize/padding),row*cellSize+cellSize-(cellSize/padding));
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for(int j = 0;j<getChildCount();j++){
            getChildAt(j).measure(widthMeasureSpec,heightMeasureSpec);
        }
    }
    /**
     * Call this once. Both views get a square side of screen width minus 100. A second call throws
     * because both views already have a parent.
     */
    public void setParentView(ViewGroup parentView){
        LayoutParams layoutParams = new LayoutParams(screenSize[0]-100,screenSize[0]-100);
       this.setLayoutParams(layoutParams);
       drawer.setLayoutParams(layoutParams);

       // The Drawl is added first, so this grid, as the later child, is drawn above it.
       parentView.addView(drawer);
       parentView.addView(this);
    }
}
