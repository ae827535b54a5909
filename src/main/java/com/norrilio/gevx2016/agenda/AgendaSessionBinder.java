/*
 * Fills one agenda list row for a session held in a RecyclerView holder, or turns the row into a
 * placeholder when the list slot is null. bind first reloads the agenda config into a field that
 * every helper and the click handlers read. It then runs bindRowStyle, bindVisibility and
 * bindSessionDetails in that order, and later steps overwrite some results of earlier ones, such
 * as the title color, the banner's visibility and the row background. Row colors come from one of
 * three schemes: banner colors, alternating colors chosen by position parity, or theme defaults.
 * Titles can be drawn with a highlight whose color comes from the session-set repository when one
 * is given.
 */
package com.norrilio.gevx2016.agenda;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.TextFormatter;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helper.model.ViewHolderBinder;
import com.norrilio.gevx2016.helpers.SessionTimeFormatter;
import com.norrilio.gevx2016.helpers.SessionTimeFormatter.SessionBoundary;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.config.agenda.AgendaConfig;
import com.norrilio.gevx2016.model.config.agenda.AgendaStyleColor;
import com.norrilio.gevx2016.model.config.agenda.AlternatingRowColors;
import com.norrilio.gevx2016.model.config.agenda.Styles;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are recycled, so bind sets the visibility of both row containers and the banner on every
 * call; a holder last used for a placeholder or a banner row then shows correctly for a plain
 * session.
 */
public class AgendaSessionBinder implements ViewHolderBinder {

    /**
     * Optional source of per-session colors; when null, titles use the theme's primary color and
     * highlights keep the color passed in.
     */
    private final SessionSetRepository colorResolver;
    /**
     * Reassigned at the start of every bind; the helpers and the click listener read this field
     * rather than a parameter, so bind must run before any of them, and a click uses whatever
     * config the latest bind loaded.
     */
    private AgendaConfig agendaConfig;

    private Drawable[] highlightDrawables = new Drawable[2];
    private Drawable[] rowDrawables = new Drawable[2];

    public AgendaSessionBinder(SessionSetRepository colorResolver) {
        this.colorResolver = colorResolver;
    }

    @Override
    public void bind(final Context context, RecyclerView.ViewHolder holder, List<? extends SearchItem> listSearchItems, final int position, final ListingConfig config, final BaseItemClickListener listener) {

        agendaConfig = UIConfigManager.getInstance().getAgendaConfig();

        final AgendaViewHolder agendaViewHolder = (AgendaViewHolder) holder;

        // The raw cast requires the list to be an ArrayList, otherwise a ClassCastException is
        // thrown; a null element is allowed and selects the placeholder branch below.
        final Session session = (Session) ((ArrayList) listSearchItems).get(position);

        if (session != null) {
            // The listener captures this bind's position and session; a recycled holder gets a new
            // listener on its next bind.
            agendaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener instanceof AgendaListingFragment.AgendaAdapter.AgendaAdapterListener) {
                        AgendaListingFragment.AgendaAdapter.AgendaAdapterListener agendaListener = (AgendaListingFragment.AgendaAdapter.AgendaAdapterListener) listener;
                        if (agendaListener != null) {

                            AgendaStyleColor sessionRowStyle = null;

                            // Rebuilds the style the row was painted with so it is handed over
                            // with the selection: banner sessions use banner colors, others pick
                            // by parity exactly as applyAlternatingColors does. With alternating
                            // rows off, the style passed on stays null.
                            if (agendaConfig.getAlternatingRows()) {
                                if (!UiUtils.isEmptyString(session.banner)) {
                                    sessionRowStyle = agendaConfig.getStyles().getBannerRowColors();
                                } else {
                                    if (isOddPosition(position)) {
                                        sessionRowStyle = agendaConfig.getStyles().getAlternatingRowColors().getEven();
                                    } else {
                                        sessionRowStyle = agendaConfig.getStyles().getAlternatingRowColors().getOdd();
                                    }
                                }
                            }

                            agendaListener.onSessionSelected(session, position, sessionRowStyle);
                        }

                    } else {
                        // A listener that is not an agenda listener only receives the session,
                        // without position or style.
                        listener.onItemClicked(session);
                    }
                }
            });
            // Order matters: bindVisibility overwrites the title text color set here, and
            // bindSessionDetails hides the banner that bindVisibility makes visible and clears the
            // background of banner rows.
            bindRowStyle(agendaViewHolder, config, position, session);

            bindVisibility(agendaViewHolder, config, position, session);

            bindSessionDetails(context, config, agendaViewHolder, session, listener);

        } else {
            // Null slot: hide the session row and banner and show the second row instead; its
            // click reaches only agenda listeners, and other listeners get no callback.
            agendaViewHolder.rlvListItem1.setVisibility(View.GONE);
            agendaViewHolder.ivBanner.setVisibility(View.GONE);
            agendaViewHolder.rlvListItem2.setVisibility(View.VISIBLE);
            agendaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener instanceof AgendaListingFragment.AgendaAdapter.AgendaAdapterListener) {
                        AgendaListingFragment.AgendaAdapter.AgendaAdapterListener agendaListener = (AgendaListingFragment.AgendaAdapter.AgendaAdapterListener) listener;
                        if (agendaListener != null) {
                            agendaListener.onPoweredByClicked();
                        }
                    }
                }
            });
        }

    }

    /**
     * Writes the text content and bookmark button, then sizes and loads the banner image. Because
     * it runs last, its banner handling decides the banner's final visibility and the row
     * background.
     */
    private void bindSessionDetails(Context context, ListingConfig config, AgendaViewHolder holder, Session session, BaseItemClickListener listener) {

        // A missing venue shows as empty text; bindVisibility has already hidden the venue views
        // in that case.
        holder.tvLocation.setText(session.venue != null ? session.venue.toUpperCase() : "");

        holder.tvDayAndMonth.setText(TextFormatter.formatTitle(session.getMonthDayDateFormat(), -1, agendaConfig.getDateTitleMonthFirst()).toUpperCase());

        // compareTo returns 0 only when both offset dates are equal, so a zero-length session
        // shows just its start text, and any other session shows the START and END texts joined by
        // " - ".
        if (session.getRealStartDateWithOffset().compareTo(session.getRealEndDateWithOffset()) == 0) {
            holder.tvTime.setText(SessionTimeFormatter.formatBoundary(session, SessionBoundary.START));
        } else {
            holder.tvTime.setText(String.format("%s - %s", SessionTimeFormatter.formatBoundary(session, SessionBoundary.START), SessionTimeFormatter.formatBoundary(session, SessionBoundary.END)));
        }

        // The bookmark listener is taken from the config again on each bind that shows the button,
        // so a reused holder picks up the current list's listener.
        if (config.shouldShowBookMarkButton()) {
            holder.btnBookmark.setVisibility(View.VISIBLE);
            holder.btnBookmark.setBookMarkView(session);
            holder.btnBookmark.setBookmarkSelectedListener(config.getBookmarkSelectedListener());
        } else {
            holder.btnBookmark.setVisibility(View.GONE);
        }

        if (!UiUtils.isEmptyString(session.banner)) {

            // The image gets the measured height of the content block so it covers the full row
            // behind the text.
            int imageHeight = UiUtils.measureViewHeight(context, holder.llMain);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivBanner.getLayoutParams();

            layoutParams.height = imageHeight;

            holder.ivBanner.setLayoutParams(layoutParams);

            // Black at alpha 50 of 255, about 20 percent, darkens the image under the text; the
            // transparent background replaces any color the row style painted so the image shows
            // through.
            holder.ivBanner.setColorFilter(android.graphics.Color.argb(50, 0, 0, 0));
            holder.ivBanner.setVisibility(View.VISIBLE);
            holder.llMain.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            // Universal Image Loader fetches the image asynchronously and sets it on the view when
            // ready.
            ImageLoader.getInstance().displayImage(session.banner, holder.ivBanner);
        } else {
            holder.ivBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title's base color and which parts of the row are visible for the current list
     * context.
     */
    private void bindVisibility(AgendaViewHolder holder, ListingConfig config, int position, Session session) {

        int textColor1;

        int color = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);

        // With a repository the title gets the session's color, with primary passed as the second
        // argument; without one it is primary directly.
        if (colorResolver != null) {
            textColor1 = colorResolver.getSessionColor(session.id, color);
        } else {
            textColor1 = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);
        }

        holder.tvTitle.setTextColor(textColor1);

        //CHECK IF HAS TO SHOW HEADER FOR EACH RESOURCE USED
        if (!config.shouldShowHeader()) {
            holder.actigageResourceHeaderView.setVisibility(View.GONE);
        } else {
            // Header rule: hidden when the config disables headers; otherwise shown at position 0
            // and, in search lists, at every position. For example, position 3 outside search is
            // hidden.
            if (config.shouldShowHeader() && position == 0)
                holder.actigageResourceHeaderView.setVisibility(View.VISIBLE);
            else
                holder.actigageResourceHeaderView.setVisibility(config.fromSearch() ? View.VISIBLE : View.GONE);
        }

        //DISPLAY DATE AND MONTH SHORTS IF COMING FROM SPEAKER OR IS A SEARCH ITEM LIST
        holder.tvDayAndMonth.setVisibility(config.fromSearch() || config.isFromSpeakers() ? View.VISIBLE : View.GONE);

        //BANNER VISIBLE BY DEFAULT, HIDDEN LATER IF THE SESSION HAS NONE
        holder.ivBanner.setVisibility(View.VISIBLE);

        //SHOW SESSION CONTENT ROW, HIDE PLACEHOLDER ROW
        holder.rlvListItem1.setVisibility(View.VISIBLE);
        holder.rlvListItem2.setVisibility(View.GONE);

        //DISPLAY PIN ICON AND VENUE TEXT FOR SESSIONS WITH VENUE DEFINED
        if (session.venue == null || session.venue.trim().isEmpty()) {
            holder.ivIconPin.setVisibility(View.GONE);
            holder.tvLocation.setVisibility(View.GONE);
            holder.llVenuContainer.setVisibility(View.GONE);
        } else {
            holder.ivIconPin.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.llVenuContainer.setVisibility(View.VISIBLE);
        }

        // Requests a new layout pass since the location views may have just changed visibility.
        holder.tvLocation.requestLayout();

        //MINIMIZED ROWS HIDE LINK ICON AND SPACING AND USE A SMALLER TITLE
        if (config.shouldMinimize()) {
            holder.ivLinkable.setVisibility(View.GONE);
            holder.spacing1.setVisibility(View.GONE);
            holder.spacing2.setVisibility(View.GONE);
            // The one-argument setTextSize uses scaled pixels, so this is 13 sp.
            holder.tvTitle.setTextSize(13);
        } else {
            holder.ivLinkable.setVisibility(session.linkable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Chooses one of three color schemes, then binds the sessions header with the current theme
     * and the tab title for sessions. Banner colors win over alternating colors when both apply;
     * with alternating rows off, applyDefaultColors handles banner and plain sessions itself.
     */
    private void bindRowStyle(AgendaViewHolder holder, ListingConfig config, int position, Session session) {
        if (agendaConfig.getAlternatingRows()) {
            if (!UiUtils.isEmptyString(session.banner)) { //IF SESSION HAS BANNER
                //USES THE BANNER ROW COLORS FOR BACKGROUND AND TEXTS
                applyBannerColors(holder, session);
            } else {
                applyAlternatingColors(holder, position, session);
            }
        } else {
            applyDefaultColors(holder, session);
        }

        //SESSIONS HEADER WITH THEME AND TAB TITLE
        holder.actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), MenuManager.getInstance().getTabTitle(ResourceType.SESSIONS));
    }

    /**
     * Picks colors by parity: isOddPosition true selects getEven(), false selects getOdd(), so
     * position 0 uses getOdd() and position 1 uses getEven(). Each string goes through
     * Color.parseColor, which throws IllegalArgumentException for text it cannot parse, so every
     * configured alternating color must be valid.
     */
    private void applyAlternatingColors(AgendaViewHolder holder, int position, Session session) {

        AlternatingRowColors altColors = agendaConfig.getStyles().getAlternatingRowColors();
        AgendaStyleColor current;

        if (isOddPosition(position)) {
            current = altColors.getEven();
        } else {
            current = altColors.getOdd();
        }

        holder.llMain.setBackgroundColor(Color.parseColor(current.getBackgroundColor()));

        holder.tvTime.setTextColor(Color.parseColor(current.getTextColor()));

        holder.tvLocation.setTextColor(Color.parseColor(current.getTextColor()));

        holder.ivIconPin.setColorFilter(Color.parseColor(current.getVenueIconColor()));

        holder.ivLinkable.setColorFilter(Color.parseColor(current.getLinkIconColor()));

        holder.tvDayAndMonth.setTextColor(Color.parseColor(current.getTextColor()));

        holder.tvTitle.setTextColor(Color.parseColor(current.getTitleTextColor()));
        // The plain title is set first; when highlighting is on, applyTitleHighlight replaces it
        // with the spanned title.
        holder.tvTitle.setText(session.title.toUpperCase());

        if (agendaConfig.getSessionTitleHighlighted()) {
            applyTitleHighlight(holder.tvTitle, session, Color.parseColor(current.getTitleHighlightColor()));
        }
    }

    /**
     * Example: 0 and 2 give false, 1 and 3 give true; Java's remainder keeps the sign, so -1 % 2
     * is -1 and still counts as odd.
     */
    private boolean isOddPosition(int position) {
        return (position % 2 != 0);
    }

    /**
     * Banner rows take every color and the shadow color from the banner style; the background set
     * here is later made transparent by bindSessionDetails so the banner image shows.
     */
    private void applyBannerColors(AgendaViewHolder holder, Session session) {

        AgendaStyleColor bannerColors = agendaConfig.getStyles().getBannerRowColors();

        holder.llMain.setBackgroundColor(Color.parseColor(bannerColors.getBackgroundColor()));

        holder.tvTime.setTextColor(Color.parseColor(bannerColors.getTextColor()));
        holder.tvLocation.setTextColor(Color.parseColor(bannerColors.getTextColor()));
        holder.tvTitle.setTextColor(Color.parseColor(bannerColors.getTitleTextColor()));
        holder.tvDayAndMonth.setTextColor(Color.parseColor(bannerColors.getTextColor()));

        holder.ivIconPin.setColorFilter(Color.parseColor(bannerColors.getVenueIconColor()));
        holder.ivLinkable.setColorFilter(Color.parseColor(bannerColors.getLinkIconColor()));

        if (agendaConfig.getSessionTitleHighlighted()) {
            applyTitleHighlight(holder.tvTitle, session, Color.parseColor(bannerColors.getTitleHighlightColor()));
        } else {
            holder.tvTitle.setText(session.title.toUpperCase());
        }

        // Shadow of radius 3, offset one pixel right and down, keeps text readable over the image.
        holder.tvTitle.setShadowLayer(3, 1, 1, Color.parseColor(bannerColors.getShadowColor()));
        holder.tvTime.setShadowLayer(3, 1, 1, Color.parseColor(bannerColors.getShadowColor()));
        holder.tvLocation.setShadowLayer(3, 1, 1, Color.parseColor(bannerColors.getShadowColor()));

    }

    /**
     * Theme-based colors used when alternating rows are off. Banner sessions get a transparent
     * background, white text and icons and a fixed shadow color; plain sessions get a white
     * background, a fixed text color and theme-colored icons.
     */
    private void applyDefaultColors(AgendaViewHolder holder, Session session) {

        if (!UiUtils.isEmptyString(session.banner)) {
            holder.llMain.setBackgroundColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.TRANSPARENT));
            holder.tvTime.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            holder.tvLocation.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            holder.tvDayAndMonth.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            holder.tvTitle.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            holder.ivIconPin.setColorFilter(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            holder.ivLinkable.setColorFilter(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            if (agendaConfig.getSessionTitleHighlighted()) {
                applyTitleHighlight(holder.tvTitle, session, ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
            } else {
                holder.tvTitle.setText(session.title.toUpperCase());
            }
            holder.tvTitle.setShadowLayer(3, 1, 1, Color.parseColor("#7F000000"));
            holder.tvTime.setShadowLayer(3, 1, 1, Color.parseColor("#7F000000"));
            holder.tvLocation.setShadowLayer(3, 1, 1, Color.parseColor("#7F000000"));
        } else {
            holder.llMain.setBackgroundColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            holder.tvTime.setTextColor(Color.parseColor("#616161"));
            holder.tvLocation.setTextColor(Color.parseColor("#616161"));
            holder.tvDayAndMonth.setTextColor(Color.parseColor("#616161"));
            holder.tvTitle.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            holder.ivIconPin.setColorFilter(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Base));
            holder.ivLinkable.setColorFilter(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Secondary));
            if (agendaConfig.getSessionTitleHighlighted()) {
                applyTitleHighlight(holder.tvTitle, session, ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
            } else {
                holder.tvTitle.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
                holder.tvTitle.setText(session.title.toUpperCase());
            }
        }
    }

    /**
     * Draws the whole uppercased title with a background span in the highlight color and a
     * foreground span in the banner style's text color. When the repository exists, its session
     * color replaces the color passed in, so a per-session color takes precedence over the row
     * style.
     */
    private void applyTitleHighlight(final TextView tvTitle, final Session session, int highlightColor) {

        String titleName = session.title;

        if (colorResolver != null) {
            highlightColor = colorResolver.getSessionColor(session.id, highlightColor);
        }

        // Both spans cover indices 0 to the original title's length, applied to the uppercased
        // text.
        Spannable spanColorText = new SpannableString(titleName.toUpperCase());
        spanColorText.setSpan(new BackgroundColorSpan(highlightColor), 0, titleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spanColorText);

        Styles styles = agendaConfig.getStyles();
        String fontColor = null;
        // The foreground color falls back to "#FFFFFF" when the styles, the banner colors or their
        // text color are missing, so parseColor never receives null here.
        if (styles != null && styles.getBannerRowColors() != null)
            fontColor = styles.getBannerRowColors().getTextColor();
        if (fontColor == null)
            fontColor = "#FFFFFF"; //Default font color in case it is null

        spanColorText.setSpan(new ForegroundColorSpan(Color.parseColor(fontColor)), 0, titleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set again after the foreground span is added, so the view takes both spans.
        tvTitle.setText(spanColorText);
    }
}
