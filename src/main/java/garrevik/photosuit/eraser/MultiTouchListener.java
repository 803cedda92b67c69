package garrevik.photosuit.eraser;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and scales it with two. The event comes in the
 * view's own coordinates, so a finger that moved d there moved d * scale on screen.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float prevX, prevY, prevSpacing;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getX();
                prevY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                prevSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // After scaling, the same fingers are prevSpacing apart again in view
                    // coordinates, so prevSpacing stays the reference.
                    float scale = view.getScaleX() * spacing(event) / prevSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    view.setTranslationX(view.getTranslationX() + (event.getX() - prevX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - prevY) * view.getScaleY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view goes on panning from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                prevX = event.getX(remaining);
                prevY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
