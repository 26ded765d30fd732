/*
 * Records finger strokes as path and paint pairs and replays them in order on every draw, so undo
 * and redo only move the last pair between two lists. A touch-down copies the current colour,
 * width and erase flag into a new Paint, so later setter calls change only strokes that start
 * afterwards. Touches are ignored until isTouchable(true) is called. Starting a new stroke empties
 * the redo list.
 */
package com.dorleza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand drawing under the stickers. Strokes are kept as paths with their paints, so they can
 * be undone and redone; erasing draws with a CLEAR xfermode, which needs a software layer.
 */
public class DrawingView extends View {
    /**
     * Strokes in drawing order. onDraw paints them first to last, so an erase stroke clears only
     * what earlier strokes drew.
     */
    private final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    /**
     * Stack of undone strokes. Its last entry is the first one that redo brings back.
     */
    private final List<Pair<Path, Paint>> undoneStrokes = new ArrayList<>();
    /**
     * The path that move and up events extend. The same object is already in strokes, so each
     * redraw shows the stroke growing.
     */
    private Path currentPath;
    private int paintColor = Color.BLACK;
    private float strokeWidth = 10;
    /**
     * When true, the next stroke's paint uses CLEAR and wipes the pixels under it instead of
     * painting.
     */
    private boolean erase;
    private boolean touchable;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Touches draw only while this is true. */
    public void isTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintStrokeWidth(float width) {
        strokeWidth = width;
    }

    public void setErase(boolean erase) {
        this.erase = erase;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undoneStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undoneStrokes.isEmpty()) {
            strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
            invalidate();
        }
    }

    public void clearCanvas() {
        strokes.clear();
        undoneStrokes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Pair<Path, Paint> stroke : strokes) {
            canvas.drawPath(stroke.first, stroke.second);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event for other views and skips the redraw.
        if (!touchable) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(paintColor);
                paint.setStrokeWidth(strokeWidth);
                if (erase) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                // The stroke is added at touch-down so it shows while it is being drawn. Clearing
                // undoneStrokes means redo cannot bring back anything undone before this stroke.
                strokes.add(new Pair<>(currentPath, paint));
                undoneStrokes.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Move and up both add a straight segment to the reported point.
                currentPath.lineTo(event.getX(), event.getY());
                break;
        }
        invalidate();
        // Returning true for the down event is what makes Android deliver the gesture's later move
        // and up events here.
        return true;
    }
}
