/*
 * A compound button that inflates its own layout, binds its icon, label, button row and progress
 * spinner once inflation finishes, and then redraws itself from an integer state code plus a
 * hello-or-meeting type. Callers drive it through setState, which picks an icon, string and tint
 * and passes them to updateButton, and through setLoading, which swaps the button row for the
 * spinner. The state code is also stored as the view's tag, so it can be read back from the view
 * later. The bound fields are null until onFinishInflate has run, so both public methods need it
 * to have happened first.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.hello.model.HelloConfig;

import sg.org.isca.isca_practitioners_conference.R;

public class HelloMeetingButton extends LinearLayout {

    /**
     * Kept from construction for the resource lookups in setState and updateButton.
     */
    Context context;
    @Bind(R.id.hello_icon)
    ImageView icon;
    @Bind(R.id.hello_text)
    TextView text;
    @Bind(R.id.hello_btn_view)
    LinearLayout btnView;
    @Bind(R.id.hello_progress)
    ProgressBar progressBar;


    public HelloMeetingButton(Context context) {
        super(context);
        initView(context);
    }

    public HelloMeetingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HelloMeetingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout with this LinearLayout as its parent, so the layout's views become
     * children of this view. The fields are not bound here but in onFinishInflate.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_hello_button, this);
    }

    /**
     * Shows exactly one of the button row and the spinner: true hides the row and shows the
     * progress bar, false does the reverse.
     */
    public void setLoading(boolean isLoading) {
        btnView.setVisibility(isLoading ? GONE : VISIBLE);
        progressBar.setVisibility(isLoading ? VISIBLE : GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs once this view and its inflated children exist. It fills the @Bind fields
        // through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Maps buttonState to an icon, a label and a tint. Codes 1 to 3, 5 and 6 depend on btnType,
     * while 4 and 8 to 11 ignore it. Any other code, such as 7, leaves the icon and text as they
     * were. isSayHelloAllowed matters only for code 1 with the meeting type.
     */
    public void setState(int buttonState, HelloConfig.Type btnType, boolean isSayHelloAllowed) {
        int iconId, textId;
        int colour, primeColour, accentColor;
        boolean showText = true;
        // The tag is set before the switch, so it changes even for codes that have no case.
        setTag(buttonState);
        // The primary colour is parsed from the event config's base colour string. Codes 5, 9 and
        // 11 use it, and every other case uses the accent colour.
        primeColour = Color.parseColor(ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext).getBaseColour());
        accentColor = ContextCompat.getColor(context, R.color.detail_action_color_tint);
        colour = accentColor;
        // The spinner takes the accent tint on every call, whatever the state.
        progressBar.getIndeterminateDrawable().setColorFilter(colour, PorterDuff.Mode.SRC_IN);
        switch (buttonState) {
            case 1:
                if (btnType == HelloConfig.Type.MEETING) {
                    iconId = R.drawable.ic_meeting;
                    textId = R.string.label_say_meeting;
                    // When hello is allowed, the meeting button shows only its icon: showText
                    // false makes updateButton hide the label.
                    if (isSayHelloAllowed) {
                        showText = false;
                    } else {
                        colour = accentColor;
                    }
                } else {
                    iconId = R.drawable.ic_hello_btn;
                    textId = R.string.label_say_hello;
                    colour = accentColor;
                }
                updateButton(iconId, textId, colour, showText);
                break;
            case 2:
                if (btnType == HelloConfig.Type.MEETING) {
                    iconId = R.drawable.ic_meeting;
                    textId = R.string.label_meeting_sent;
                } else {
                    iconId = R.drawable.ic_hello_btn;
                    textId = R.string.label_hello_sent;
                }
                colour = accentColor;
                updateButton(iconId, textId, colour, showText);
                break;
            case 3:
                if (btnType == HelloConfig.Type.MEETING) {
                    iconId = R.drawable.ic_meeting;
                    textId = R.string.label_meeting_received;
                } else {
                    iconId = R.mipmap.ic_accept_btn;
                    textId = R.string.label_hello_back;
                }
                colour = accentColor;
                updateButton(iconId, textId, colour, showText);
                break;
            case 4:
                updateButton(R.mipmap.ic_decline_btn, R.string.label_decline, accentColor, showText);
                break;
            case 5:
                if (btnType == HelloConfig.Type.MEETING) {
                    iconId = R.drawable.ic_meeting;
                    textId = R.string.label_scheduled_meeting;
                } else {
                    iconId = R.mipmap.ic_message_btn;
                    textId = R.string.label_send_message;
                }
                // Code 5 is the only type-dependent state drawn in the primary colour.
                colour = primeColour;
                updateButton(iconId, textId, colour, showText);
                break;
            case 6:
                if (btnType == HelloConfig.Type.MEETING) {
                    iconId = R.drawable.ic_meeting;
                } else {
                    iconId = R.mipmap.ic_decline_btn;
                }
                colour = accentColor;
                updateButton(iconId, R.string.label_declined, colour, showText);
                break;
            // Codes 8 and 9, and likewise 10 and 11, share an icon and label and differ only in
            // tint. The first of each pair uses the accent colour and the second the primary
            // colour.
            case 8:
                updateButton(R.drawable.ic_rating_star, R.string.rate, accentColor, showText);
                break;
            case 9:
                updateButton(R.drawable.ic_rating_star, R.string.rate, primeColour, showText);
                break;
            case 10:
                updateButton(R.drawable.ic_edit, R.string.note, accentColor, showText);
                break;
            case 11:
                updateButton(R.drawable.ic_edit, R.string.note, primeColour, showText);
        }
    }

    /**
     * Applies one visual state to the icon and label, using the same tint for both.
     */
    private void updateButton(int icon, int text, int colour, boolean showText) {
        // mutate gives this drawable its own state, so the colour filter below does not tint other
        // users of the same drawable resource.
        Drawable drawable = ContextCompat.getDrawable(context, icon).mutate();
        drawable.setColorFilter(colour, PorterDuff.Mode.SRC_IN);

        // setBackground exists from API 16, and older releases fall back to setBackgroundDrawable.
        // The tinted icon becomes the ImageView's background, not its image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            this.icon.setBackground(drawable);
        else
            this.icon.setBackgroundDrawable(drawable);
        // Text and colour are updated only when the label is shown, so a hidden label keeps its
        // previous text for the next time it appears.
        if (showText) {
            this.text.setVisibility(VISIBLE);
            this.text.setText(getResources().getString(text));
            this.text.setTextColor(colour);
        } else {
            this.text.setVisibility(GONE);
        }
    }
}
