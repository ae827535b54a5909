/*
 * Compound row of session action controls that inflates layout_action_button into itself and binds
 * each control once at construction. It has no behaviour of its own: callers reach the container,
 * dividers, agenda block, bookmark checkbox with its label, and the HelloMeetingButton actions
 * through getters, then attach listeners and set visibility themselves.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import sg.org.isca.isca_practitioners_conference.R;

public class ActionButtonView extends LinearLayout {

    private LinearLayout actionButtonView;

    private View topDivider;
    private View bottomDivider;

    private LinearLayout llMyAgenda;
    private CheckBox bookMarkBtn;
    private TextView txtBookMark;

    private HelloMeetingButton connectBtn;
    private HelloMeetingButton declineBtn;
    private HelloMeetingButton rateBtn;
    private HelloMeetingButton noteBtn;

    public ActionButtonView(Context context) {
        super(context);
        initView(context);
    }

    public ActionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActionButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so all views are bound before any getter can be called.
     */
    private void initView(Context context){
        View.inflate(getContext(), R.layout.layout_action_button, this);
        bindViews();
    }

    /**
     * Each field is looked up by id in the freshly inflated layout. A missing id leaves the field
     * null. A view with a matching id but a different type throws ClassCastException during
     * construction.
     */
    private void bindViews(){

        actionButtonView = (LinearLayout) findViewById(R.id.llBtnView);
        topDivider = findViewById(R.id.topDivider);
        bottomDivider = findViewById(R.id.bottomDivider);

        llMyAgenda = (LinearLayout) findViewById(R.id.agenda);
        bookMarkBtn = (CheckBox) findViewById(R.id.btn_bookmark);
        txtBookMark = (TextView) findViewById(R.id.text_view_check);

        connectBtn = (HelloMeetingButton) findViewById(R.id.connect);

        declineBtn = (HelloMeetingButton) findViewById(R.id.decline);

        rateBtn = (HelloMeetingButton) findViewById(R.id.rate);

        noteBtn =(HelloMeetingButton) findViewById(R.id.note);

    }

    /**
     * Each getter returns the instance found at construction, the same one on every call, so
     * listeners set on it persist.
     */
    public LinearLayout getActionButtonView() {
        return actionButtonView;
    }

    public View getTopDivider() {
        return topDivider;
    }

    public View getBottomDivider() {
        return bottomDivider;
    }

    public LinearLayout getLlMyAgenda() {
        return llMyAgenda;
    }

    public CheckBox getBookMarkBtn() {
        return bookMarkBtn;
    }

    public TextView getTxtBookMark() {
        return txtBookMark;
    }

    public HelloMeetingButton getConnectBtn() {
        return connectBtn;
    }

    public HelloMeetingButton getDeclineBtn() {
        return declineBtn;
    }

    public HelloMeetingButton getRateBtn() {
        return rateBtn;
    }

    public HelloMeetingButton getNoteBtn() {
        return noteBtn;
    }

}
