// Stand-in for ChatMessageView (me.himanshusoni.chatmessageview): a RelativeLayout drawn as a rounded message bubble.
package me.himanshusoni.chatmessageview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatMessageView extends RelativeLayout {
    public ChatMessageView(Context context) {
        super(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The bubble takes bgColor, and pressedColor while pressed. */
    public void setBackgroundColor(int bgColor, int pressedColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, bubble(pressedColor));
        states.addState(new int[]{}, bubble(bgColor));
        setBackground(states);
    }

    /**
     * A plain rounded rectangle; the library's bubble also draws an arrow set up from XML
     * attributes, which this stub ignores.
     */
    private GradientDrawable bubble(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        return shape;
    }
}
