/*
 * Draws a yuan sign from five straight strokes scaled to the view's own size, in a colour read
 * from the first RMBSymbolView styled attribute, falling back to red when that is not set.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.hr.sxzx.R;

public class RMBSymbolView extends View {

    private static final int DEFAULT_COLOR = Color.RED;
    private int mColor = DEFAULT_COLOR;

    public RMBSymbolView(Context context) {
        this(context, null);
    }

    public RMBSymbolView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMBSymbolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RMBSymbolView, defStyleAttr, 0);
        mColor = typedArray.getColor(0, DEFAULT_COLOR);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSymbol(canvas);
    }

    private void drawSymbol(Canvas canvas){
        float width = getWidth();
        float height = getHeight();
        float space = width/2;//中间空挡值
        // The stroke scales with width: a 30px wide view draws 4px lines, a 150px one 20px lines.
        float strokeWidth = width*20/150;//绘图起始画线宽度
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(mColor);
        p.setStrokeWidth(strokeWidth);
        // Two diagonals meet at the centre point to form the V, two bars cross at half and seven
        // tenths of the height, and the stem runs from four tenths of the height to the bottom;
        // everything is inset 3/20 of the width on each side.
        canvas.drawLine(width*3/20,0,space,height/2,p);
        canvas.drawLine(space,height/2,width*17/20,0,p);
        canvas.drawLine(width*3/20,height/2,width*17/20,height/2,p);
        canvas.drawLine(width*3/20,height*7/10,width*17/20,height*7/10,p);
        canvas.drawLine(space,height*4/10,space,height,p);
    }
}
