/*
 * Draws a filled, anti-aliased circle behind a TextView's normal content, using a color taken from
 * the shared rotation in Color.
 */
package epic.german.translator.UtilsFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView {
    /**
     * Each new instance takes the next color in the rotation when it is built, so views created
     * one after another get different colors.
     */
    public int circleColor=Color.nextColor();


    public CircleTextView(Context context) {
        super(context);

    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void draw(Canvas canvas) {

        Paint paint=new Paint();
        paint.setColor(circleColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int height = getHeight();
        int width = getWidth();
        float circleCenterY = height / 2;
        float circleCenterX = width / 2;
        // The radius is half the width, so the circle fits exactly only in a square view. Integer
        // division drops the fraction, so a 51-pixel-wide view gets a radius of 25.
        float circleRadius = width / 2;
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);
        // The circle is painted first so that the text drawn by the superclass ends up on top of
        // it.
        super.draw(canvas);
    }



}
