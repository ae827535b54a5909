/*
 * Shows a person's avatar and name, plus either a job line or a meeting time, in one of three
 * layouts chosen by a styled XML attribute. The layout is inflated once, during construction, from
 * that attribute. setPersonInfo and setChatPersonView fill the job line, and setMeetingInfo fills
 * the time slot. All three load the avatar through the image loader or fall back to a gray default
 * icon.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.model.Person;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;

import sg.org.isca.isca_practitioners_conference.R;

public class SimplePersonInfoView extends LinearLayout {
    /**
     * These stay null unless the view was built with attributes. timeSlotView is set only by the
     * meetings-tab layout, and jobInfoView only by the other two.
     */
    private CircleImageView personIcon;
    private TextView nameView;
    private TextView jobInfoView;
    TextView timeSlotView;

    /**
     * The order matters: the attribute's integer value indexes values(), so 0 is CHAT, 1 is NORMAL
     * and 2 is MEETINGS_TAB.
     */
    private enum ViewStyle {
        CHAT,
        NORMAL,
        MEETINGS_TAB,
    }

    /**
     * When the view is created in code without attributes, nothing is inflated and every view
     * field stays null.
     */
    public SimplePersonInfoView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public SimplePersonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public SimplePersonInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if(!Validator.isNull(attrs)) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SimplePersonInfoView, 0, 0);
            // Reads the first styleable attribute with a default of 0, so a missing attribute
            // selects CHAT. A value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            ViewStyle style = ViewStyle.values()[a.getInt(0, 0)];
            if (style == ViewStyle.NORMAL) {
                inflate(getContext(), R.layout.layout_simple_person_info, this);
                jobInfoView = (TextView)findViewById(R.id.tvJobInfo);
            } else if (style == ViewStyle.CHAT) {
                inflate(getContext(), R.layout.layout_simple_person_info_chat_view, this);
                jobInfoView = (TextView)findViewById(R.id.tvJobInfo);
            } else if (style == ViewStyle.MEETINGS_TAB) {
                inflate(getContext(), R.layout.layout_simple_person_info_meetings_tab, this);
                timeSlotView = (TextView)findViewById(R.id.tvTimeSlotDetail);
            }
            // Every layout must provide the icon and name ids, because these lookups run whatever
            // style was inflated.
            personIcon = (CircleImageView)findViewById(R.id.ivPersonIcon);
            nameView = (TextView)findViewById(R.id.tvName);
        }
    }

    /**
     * Needs the NORMAL or CHAT layout, since jobInfoView is null in the meetings layout. A null
     * person leaves the view unchanged.
     */
    public void setPersonInfo(Person personInfo) {
        if(!Validator.isNull(personInfo)) {
            setPersonIcon(personInfo.avatar);
            nameView.setText(PersonFormatter.getDisplayName(personInfo));
            jobInfoView.setText(PersonFormatter.getJobAndCompany(personInfo));
        }
    }

    public void setChatPersonView(Person personInfo) {
        if(!Validator.isNull(personInfo)) {
            setPersonIcon(personInfo.avatar);
            nameView.setText(PersonFormatter.getDisplayName(personInfo));
            jobInfoView.setText(PersonFormatter.getJobAndCompany(personInfo));

            // The text colour follows the event's top bar. A white bar (compared
            // case-insensitively with #FFFFFF) uses the theme's primary colour. Otherwise a
            // non-empty tint colour is parsed, and with no tint the text is white.
            // Color.parseColor throws IllegalArgumentException for a tint it cannot parse.
            if(UIConfigManager.getInstance().getEventConfig().getTopNavBarColour() != null && UIConfigManager.getInstance().getEventConfig().getTopNavBarColour().equalsIgnoreCase("#FFFFFF")) {
                nameView.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
                jobInfoView.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
            } else {
                if(UIConfigManager.getInstance().getEventConfig().getTopNavTintColour() != null && !UIConfigManager.getInstance().getEventConfig().getTopNavTintColour().isEmpty()) {
                    nameView.setTextColor(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getTopNavTintColour()));
                    jobInfoView.setTextColor(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getTopNavTintColour()));
                } else {
                    nameView.setTextColor(Color.WHITE);
                    jobInfoView.setTextColor(Color.WHITE);
                }
            }
        }
    }

    public void setMeetingInfo(Person personInfo, MeetingSlot slot) {
        if(!Validator.isNull(personInfo)) {
            setPersonIcon(personInfo.avatar);
            nameView.setText(PersonFormatter.getDisplayName(personInfo));
            // The time is written only when a slot is given and the meetings layout has supplied
            // timeSlotView.
            if(!Validator.isNull(slot) && !Validator.isNull(timeSlotView)) {
                timeSlotView.setText(formatTimeSlot(slot));
            }
        }
    }

    private String formatTimeSlot(MeetingSlot ms) {
        String from = ms.getStartTime();
        String to = ms.getEndTime();
        final String emptyString = "";
        String ret = "";

        // A blank start or end time yields an empty string, which clears the slot text.
        if (Validator.isBlank(from)) {
            return ret;
        }

        if (Validator.isBlank(to)) {
            return ret;
        }

        from = AppDateUtils.toTimeOnly(from);
        to = AppDateUtils.toTimeOnly(to);

        // The pattern gives the weekday, day and month in the default locale, upper-cased below,
        // for example MON, 5 JUN in English. The result is that date, a comma, then start - end,
        // with both times upper-cased.
        SimpleDateFormat sdf = new SimpleDateFormat("E, d MMM");

        final String requestDate = sdf.format(AppDateUtils.parseDate(ms.getStartTime())).toUpperCase();

        ret = (Validator.isBlank(requestDate) ? emptyString : requestDate + ", ") + (Validator.isBlank(from) ? emptyString : from.toUpperCase() + " - ") + (Validator.isBlank(to) ? emptyString : to.toUpperCase());


        return ret;
    }

    private void setPersonIcon(String personIconUrl) {
        // Set the Bitmap data to the ImageView.
        if (!Validator.isBlank(personIconUrl)) {
            ImageLoader.getInstance().displayImage(personIconUrl, personIcon);
        } else {
            personIcon.setImageBitmap(getDefaultUserBitmap());
        }
    }

    /**
     * Generates a tinted gray default user icon.
     */
    private Bitmap getDefaultUserBitmap() {
        // The icon is decoded from resources on every call; nothing is cached between calls or
        // views.
        Bitmap userBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_user);

        userBitmap = BitmapTinter.tintWithMode(userBitmap, "#AAAAAA", PorterDuff.Mode.DST_OVER);

        return userBitmap;
    }

    public CircleImageView getIvPersonIcon() {
        return personIcon;
    }

    public TextView getNameView() {
        return nameView;
    }
}
