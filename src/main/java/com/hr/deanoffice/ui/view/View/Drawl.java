/*
 * Draws a pattern-lock path over a fixed set of LockPoint nodes and reports the node sequence as a
 * string. A drag links each newly entered, not yet highlighted node to the previous one: the node
 * is highlighted, the link is stored in segments and the node's value is appended to pathBuilder.
 * All lines are painted on an off-screen bitmap that onDraw only copies to the screen. On each
 * move the bitmap is cleared and the stored links redrawn, plus a line to the finger; on lift the
 * string goes to the listener and links and highlights are reset.
 */
package com.hr.deanoffice.ui.view.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.hr.deanoffice.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class Drawl extends View{
    public interface PathListener{
        void onPathComplete(String path);
    }
    /**
     * Supplied by the caller; searched in list order, and every node's highlight is cleared when
     * the finger lifts.
     */
    private List<LockPoint> nodes;
    /**
     * Completed links; redrawn from scratch each move because the bitmap is cleared first.
     */
    private List<Pair<LockPoint, LockPoint>> segments;
    private int downX, downY;
    private Paint paint = new Paint(Paint.DITHER_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * Last node joined to the path; new lines start from its centre.
     */
    private LockPoint currentNode;
    private PathListener listener;
    private StringBuilder pathBuilder;

    public Drawl(Context context, List<LockPoint> nodes, PathListener listener) {
        super(context);
        // The bitmap uses the two values returned by DensityUtils.getScreenSize as width and
        // height, so lines can be kept anywhere on screen.
        bitmap = Bitmap.createBitmap(DensityUtils.getScreenSize(context)[0],
                DensityUtils.getScreenSize(context)[1],
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(bitmap);
        paint.setStyle(Paint.Style.STROKE);
        // Lines are drawn as 10-pixel anti-aliased strokes.
        paint.setStrokeWidth(10);
        paint.setColor(Color.rgb(4, 115, 157));
        paint.setAntiAlias(true);
        this.nodes = nodes;
        this.segments = new ArrayList<Pair<LockPoint, LockPoint>>();
        this.listener = listener;
        pathBuilder = new StringBuilder();
    }
    @Override protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //按下
                downX = (int)event.getX();
                downY = (int)event.getY();
                // A press outside every node leaves currentNode null; the first node reached while
                // moving then starts the path.
                currentNode = findNodeAt(downX, downY);
                if (currentNode != null) {
                    currentNode.setHighlighted(true);
                    pathBuilder.append(currentNode.getValue());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                //移动
                drawSegments();
                int x = (int)event.getX(), y = (int)event.getY();
                LockPoint touching = findNodeAt(x, y);
                if (currentNode == null && touching == null) {
                    break;
                }
                if (currentNode == null) {
                    currentNode = touching;
                    currentNode.setHighlighted(true);
                    pathBuilder.append(currentNode.getValue());
                }
                // A node already highlighted is not added again, so each node appears at most
                // once: passing 1, 5, then 1 again yields 15 when node values are 1 and 5.
                if (touching != null && !currentNode.equals(touching) && !touching.isHighlighted()) {
                    canvas.drawLine(currentNode.getCenterX(), currentNode.getCenterY(), touching.getCenterX(), touching.getCenterY(), paint);
                    touching.setHighlighted(true);
                    segments.add(new Pair<LockPoint, LockPoint>(currentNode, touching));
                    currentNode = touching;
                    pathBuilder.append(currentNode.getValue());
                } else {
                    // Not over a new node: a temporary line is drawn to the finger and erased by
                    // the next move's redraw.
                    canvas.drawLine(currentNode.getCenterX(), currentNode.getCenterY(), event.getX(), event.getY(), paint);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The listener must be non-null; a gesture that touched no node reports an empty
                // string.
                listener.onPathComplete(pathBuilder.toString());
                pathBuilder = new StringBuilder();
                segments.clear();
                // With segments now empty this simply clears the bitmap.
                drawSegments();
                for (LockPoint node : nodes) {
                    node.setHighlighted(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    private void drawSegments() {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (Pair<LockPoint, LockPoint> segment : segments) {
            canvas.drawLine(segment.first.getCenterX(),
                    segment.first.getCenterY(),
                    segment.second.getCenterX(),
                    segment.second.getCenterY(),
                    paint);
        }
    }

    private LockPoint findNodeAt(int x, int y) {
        for (LockPoint node : nodes) {
            // Bounds are half-open, so a point on the right or bottom edge belongs to the
            // neighbouring node; the first match in list order wins.
            if (x >= node.getLeftX() && x < node.getRightX()
                    && y >= node.getTopY() && y < node.getBottomY()) {
                return node;
            }
        }
        return null;
    }

}
