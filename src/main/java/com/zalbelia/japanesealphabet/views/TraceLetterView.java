/*
 * A drawing surface for tracing a letter by finger. onTouchEvent builds the current stroke in path
 * and, when the finger lifts, paints it into a bitmap sized to the view, which onDraw shows under
 * any stroke still in progress. The listener hears once when the first stroke after a clear is
 * finished, and again on each clear. Colour and stroke width live in the shared paint, so changing
 * them also affects strokes drawn later.
 */
package com.zalbelia.japanesealphabet.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Canvas for tracing a letter: each finger stroke is drawn into the view's own bitmap, which is
 * transparent where nothing was drawn.
 */
public class TraceLetterView extends View {

    /**
     * onTrace fires when the canvas goes from empty to drawn, and onClearStroke fires after every
     * clearCanvas.
     */
    public interface Listener {
        void onTrace();

        void onClearStroke();
    }

    /**
     * Rounded joins and caps, set in the constructor, stop sharp corners and square ends from
     * showing on the traced lines.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only the stroke under the finger, and is reset once that stroke is copied into the
     * bitmap.
     */
    private final Path path = new Path();
    /**
     * Holds every finished stroke. It is null until the first size change and is recreated on each
     * one.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private Listener listener;
    /**
     * True until a stroke ends, and again after clearCanvas. It keeps onTrace to once per clear.
     */
    private boolean isEmpty = true;
    private boolean isSoundOn;

    public TraceLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setSize(int size) {
        paint.setStrokeWidth(size);
    }

    public void setIsSoundOn(boolean isSoundOn) {
        this.isSoundOn = isSoundOn;
    }

    /**
     * Returns the live bitmap, not a copy, and it is null before layout.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Works before layout as well, because the bitmap is erased only if it exists, while the path,
     * flag and listener are still reset.
     */
    public void clearCanvas() {
        if (bitmap != null) {
            // Erasing to transparent rather than white keeps untraced areas at alpha zero.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        isEmpty = true;
        invalidate();
        if (listener != null) {
            listener.onClearStroke();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new blank bitmap replaces the old one, so a size change drops every finished stroke
        // without resetting isEmpty.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The stroke in progress is drawn last, on top of the finished ones.
        viewCanvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch starts a new path at the finger, so separate strokes are never joined
                // by a line.
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // Copies the finished stroke into the bitmap using the current paint. From then on
                // that stroke no longer depends on the path.
                canvas.drawPath(path, paint);
                path.reset();
                // Only the first stroke after a clear reaches onTrace, and later strokes stay
                // silent.
                if (isEmpty) {
                    isEmpty = false;
                    if (listener != null) {
                        listener.onTrace();
                    }
                }
                break;
            default:
                // Other actions are not consumed and do not trigger a redraw.
                return false;
        }
        // A redraw follows every handled action, so the stroke grows on screen as the finger
        // moves.
        invalidate();
        return true;
    }
}
