/*
 * A pair of accept and decline buttons inflated from one layout and coloured together. Once
 * inflation has bound the six child views, setView paints accept as a solid coloured button with
 * white content and decline as a white button with coloured content, and enables both. Callers
 * attach click handling to the rows through the two getters.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingDecisionButton extends LinearLayout {
    @Bind(R.id.tvAcceptButton)
    TextView tvAcceptText;
    @Bind(R.id.tvDeclineButton)
    TextView tvDeclineText;
    @Bind(R.id.btnAccept)
    LinearLayout btnAccept;
    @Bind(R.id.btnDecline)
    LinearLayout btnDecline;
    @Bind(R.id.ivIconAcceptButton)
    ImageView ivIconAccept;
    @Bind(R.id.ivIconDeclineButton)
    ImageView ivIconDecline;


    public MeetingDecisionButton(Context context) {
        super(context);
        initView();
    }

    public MeetingDecisionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MeetingDecisionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the pair with this view as their parent. The fields are bound later, in
     * onFinishInflate.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_meeting_decision, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Both row backgrounds must be GradientDrawable shapes for the casts to hold. The given colour
     * fills accept and tints the decline content.
     */
    public void setView(int color) {
        GradientDrawable drawable = (GradientDrawable) btnAccept.getBackground().mutate();

        // Changes the mutated background drawable, so other views using the same resource keep
        // their colours.
        drawable.setColor(color);
        ivIconAccept.setColorFilter(Color.WHITE);
        tvAcceptText.setTextColor(Color.WHITE);
        btnAccept.setEnabled(true);
        btnAccept.setClickable(true);

        // The decline background is mutated on its own, so its white fill does not change the
        // accept button's fill.
        drawable = (GradientDrawable) btnDecline.getBackground().mutate();

        drawable.setColor(Color.WHITE);
        ivIconDecline.setColorFilter(color);
        tvDeclineText.setTextColor(color);
        btnDecline.setEnabled(true);
        btnDecline.setClickable(true);

    }

    /**
     * Exposes the rows so callers can attach listeners. They are null before binding.
     */
    public LinearLayout getBtnAccept() {
        return btnAccept;
    }

    public LinearLayout getBtnDecline() {
        return btnDecline;
    }
}
