/*
 * Shows a page in a web view, either as HTML fetched by page id or as a web link, with an
 * empty-state view as the fallback. Each resume blanks the web view and installs fresh clients.
 * Then, depending on getPageType, it shows cached HTML and asks dataManager for fresh data, or it
 * opens the menu item's link, sometimes resolving the link through dataManager first. The answers
 * arrive on the Otto bus as PageDetailEvent and WebUrlResultEvent and are handled by two listener
 * objects, which are registered in onCreateView and unregistered in onDestroy. A long press on an
 * image opens a DialogPlus download menu, and file inputs in the page open a camera or file
 * chooser; both depend on the storage permission.
 */
package com.norrilio.gevx2016.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ColorUtils;
import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.NetworkUtils;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.PageDetailEvent;
import com.norrilio.gevx2016.events.WebUrlResultEvent;
import com.norrilio.gevx2016.helper.ContentWebViewClient;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.PageDetail;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageWebView;
import com.orhanobut.dialogplus.DialogPlus;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.path.android.jobqueue.JobManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Base fragment showing page content or a web link in a web view
 */
public abstract class BasePageDetailFragment extends BaseContentFragment implements TitledFragment, BackPressHandler {
    /**
     * Read by loadLinkContent for the "web" page type, so getLink() must return non-null by the
     * time the fragment resumes.
     */
    protected MenuItem menuItem;
    private ActigageResourceHeaderView resourceHeader;
    private View divider;
    private ActigageWebView webView;
    private View emptyView;
    private ProgressBar progressBar;
    /**
     * Otto subscriber objects, kept so the same instances can be unregistered when the view is
     * recreated and in onDestroy.
     */
    private Object pageBusListener, webUrlBusListener;
    /**
     * The latest server result accepted by pageBusListener.
     */
    private PageDetail pageDetail;
    ApiService apiService;
    DataRepository engine;
    JobDispatcher dataManager;
    Bus bus;
    JobManager requestQueue;
    AnalyticsManager analytics;
    BannerController bannerManager;
    EventManager appSettings;
    /**
     * Returned by getPrimaryItems and getSecondaryItems; nothing in this class adds to them.
     */
    private ArrayList<ThemedView> drawerItems = new ArrayList<>(), menuItems = new ArrayList<>();
    private UiUtils viewHelper;
    /**
     * Image download menu; while it is showing, handleBackPressed dismisses it instead of
     * navigating back.
     */
    private DialogPlus contextMenuDialog;
    /**
     * Image URL from the last long press, kept so onRequestPermissionsResult can still download it
     * after the permission prompt.
     */
    private String downloadUrl;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every page detail screen takes part in the options menu (see onOptionsItemSelected).
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bus, dataManager, analytics and other injected fields are read from here on, so this
        // call has to come first.
        getAppComponent().visit(this);
        // A recreated view replaces the listeners registered for the previous view.
        if (pageBusListener != null) {
            bus.unregister(pageBusListener);
            bus.unregister(webUrlBusListener);
        }
        // Receives the resolved URL for a link id that loadLinkContent passed to
        // dataManager.enqueueWebUrl.
        webUrlBusListener = new Object() {
            @Subscribe
            public void onWebUrlReceived(final WebUrlResultEvent event) {
                if (getActivity() != null) {
                    // Otto delivers on the posting thread, so all view work is moved to the UI
                    // thread and skipped once the fragment has no activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Validator.isNull(event)) {
                                updateEmptyState("");
                            }

                            if (event.getStatus() == ResponseStatus.SUCCESS) {
                                // Results for other pages travel on the same bus, so only a result
                                // whose id matches getPageId (ignoring case) is applied.
                                if (!Validator.isNull(event.getResult()) && getPageId().equalsIgnoreCase(event.getResult().getId())) {
                                    //make sure final check before updating UI when down load finish
                                    if (isAdded()) {
                                        String message = event.getResult().getUrl();
                                        if (!updateEmptyState(message)) {
                                            // A URL accepted by UrlUtils.isDocumentUrl is loaded
                                            // as Constants.docViewerUrlPrefix followed by the URL,
                                            // any other URL is loaded directly, and a blank URL
                                            // leaves the empty view showing.
                                            if (UrlUtils.isDocumentUrl(message)) {
                                                webView.loadUrl(Constants.docViewerUrlPrefix + message);
                                            } else {
                                                webView.loadUrl(message);
                                            }
                                            // The screen view is reported only after a non-empty
                                            // URL has actually been loaded.
                                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenName(), message);
                                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(), AnalyticsEventType.SCREEN_VIEW, getScreenName(), message);
                                        }
                                    }
                                }
                            } else {
                                updateEmptyState("");
                            }
                        }
                    });
                }
            }
        };

        // Receives PageDetail results requested by requestPageDetail; they replace whatever
        // loadFromCache already showed.
        pageBusListener = new Object() {
            @Subscribe
            public void onPageDetailReceived(final PageDetailEvent event) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log("WEB_TEST", "API response: " + String.valueOf(event));
                            if (Validator.isNull(event)) {
                                updateEmptyState("");
                            }

                            if (event.getStatus() == ResponseStatus.SUCCESS) {
                                // Same page id filter as the URL listener, but here the id is read
                                // as a field of the result.
                                if (!Validator.isNull(event.getResult()) && getPageId().equalsIgnoreCase(event.getResult().id)) {
                                    //make sure final check before updating UI when down load finish
                                    if (isAdded()) {
                                        pageDetail = event.getResult();
                                        Logger.log("WEB_TEST", "pageDetail: " + String.valueOf(pageDetail));
                                        // Blank HTML switches to the empty view and skips both the
                                        // header update and the load.
                                        if (!updateEmptyState(pageDetail.getPageHtmlWithImage())) {
                                            if (pageDetail != null) {
                                                resourceHeader.bindHeader(ThemeManager.getInstance(), pageDetail.name);
                                            }
                                            Logger.log("WEB_TEST", "pageId: " + getPageId() + " loading latest data");
                                            loadHtml(pageDetail.getPageHtmlWithImage());
                                        }
                                    }
                                }
                            } else {
                                updateEmptyState("");
                            }
                        }
                    });
                }
            }
        };

        // Both listeners are registered before the view is inflated, but onCreateView runs on the
        // UI thread, so the runnables they post cannot run until initViews has set webView.
        bus.register(pageBusListener);

        bus.register(webUrlBusListener);

        View view = inflater.inflate(R.layout.fragment_page_detail, container, false);
        initViews(view);
        return view;
    }

    /**
     * Returns true when the content counts as empty and toggles webView and emptyView to match.
     * "about:blank" in any case counts as empty, because resetWebView loads it as a placeholder;
     * any other non-blank URL or HTML returns false and shows the web view.
     */
    private boolean updateEmptyState(String message) {
        boolean isEmpty;
        if (Validator.isBlank(message) || message.equalsIgnoreCase("about:blank")) {
            webView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            isEmpty = true;
        } else {
            webView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            isEmpty = false;
        }
        return isEmpty;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the content and clients on every resume, so returning to the fragment reloads
        // the page.
        resetWebView();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * No separate content view is handed to the base class; the layout comes from onCreateView.
     */
    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the request code used by onShowFileChooser for uploads, and 1001 is used by the
        // image download menu.
        switch (requestCode) {
            case 1000:
                // Each branch returns, so only the first grant result is acted on. An empty array,
                // as when the prompt is cancelled, falls through without any action.
                for (int r : grantResults) {
                    if (r == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(getActivity(), "Unable to perform upload", Toast.LENGTH_SHORT).show();
                        if (MainActivity.uploadMessageLollipop != null) {
                            // Answering null completes the web view's pending file chooser
                            // request, so the page can ask again later.
                            MainActivity.uploadMessageLollipop.onReceiveValue(null);
                            MainActivity.uploadMessageLollipop = null;
                        }
                        return;
                    } else if (r == PackageManager.PERMISSION_GRANTED) {
                        openImageChooser();
                        return;
                    }
                }
                break;
            case 1001:
                for (int r : grantResults) {
                    if (r == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(getActivity(), "Unable to perform download", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (r == PackageManager.PERMISSION_GRANTED) {
                        try {
                            //only process if permission granted
                            downloadFile(downloadUrl);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Unable to perform download", Toast.LENGTH_SHORT).show();
                        } catch (IllegalArgumentException illegalArgumentException) {
                            // The IllegalArgumentException comes from downloadFile when
                            // downloadUrl is null.
                            Toast.makeText(getActivity(), illegalArgumentException.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true when the back press was consumed, either because the dialog was dismissed
        // or because the web view moved back.
        boolean handled = false;
        String historyUrl = null;
        if (contextMenuDialog != null && contextMenuDialog.isShowing()) {
            handled = true;
            contextMenuDialog.dismiss();
        } else {
            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
            int offset = -1;
            // Walks back one entry at a time and skips the "about:blank" entries that resetWebView
            // adds on each resume. Example: with history [page A, about:blank, page B] at index 2,
            // offset -1 finds about:blank and offset -2 finds page A, so the view jumps back two
            // entries. If only blank entries remain, the loop ends when canGoBackOrForward fails
            // and false is returned.
            while (webView.canGoBackOrForward(offset)) {
                String forwardUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() + offset).getUrl();
                //skip "about:blank" history entries
                if (!forwardUrl.equals("about:blank")) {
                    // historyUrl only serves as the found flag for the handled result.
                    historyUrl = mWebBackForwardList.getItemAtIndex(-offset).getUrl();
                    webView.goBackOrForward(offset);
                    break;
                }

                //step one entry further back
                offset--;
            }
            handled = historyUrl != null;
        }
        return handled;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View view) {
        viewHelper = new UiUtils(getActivity());
        divider = view.findViewById(R.id.page_detail_divider);
        resourceHeader = (ActigageResourceHeaderView) view.findViewById(R.id.resource_header_view);
        registerItems();
        unregisterItems();
        webView = (ActigageWebView) view.findViewById(R.id.webView);
        emptyView = view.findViewById(R.id.emptyView);
        // The empty view gets the add-content hint for this page title. The web view starts
        // visible until updateEmptyState decides otherwise.
        showAddContentHint(emptyView, getPageTitle());
        webView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Filled in later by the chrome client's onProgressChanged.
        progressBar.setProgress(0);
        // Registered once here for the image download menu, while clients and content are set again on every resume.
        registerForContextMenu(webView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only image hits open the menu; long presses on other content show nothing.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            final String themeColor = ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext).getBaseColour();
            // For image hits getExtra holds the image URL. It may be null, and downloadFile
            // rejects a null URL.
            downloadUrl = result.getExtra();
            List<MenuEntry> imageDownloadMenuItems = new ArrayList<>();
            imageDownloadMenuItems.add(new MenuEntry(getString(R.string.dialog_download_photo), R.drawable.ic_file_download, themeColor));
            imageDownloadMenuItems.add(new MenuEntry(getString(R.string.dialog_download_cancel), R.drawable.ic_cancel, themeColor));
            MenuAdapter adapter = new MenuAdapter(getContext(), R.layout.layout_item_icon_with_text, imageDownloadMenuItems);
            adapter.setListener(new MenuAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MenuEntry entry, int position) {
                    // The dialog closes for either entry; the cancel entry does nothing more.
                    if (contextMenuDialog != null && contextMenuDialog.isShowing()) {
                        contextMenuDialog.dismiss();
                    }
                    // Entries are matched by label text, so this comparison must use the same
                    // string resource as the label.
                    if (entry != null && entry.label.equalsIgnoreCase(getString(R.string.dialog_download_photo))) {
                        try {
                            // Without the storage permission the download is deferred to
                            // onRequestPermissionsResult under code 1001, which reads downloadUrl.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                                return;
                            }
                            downloadFile(downloadUrl);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IllegalArgumentException illegalArgumentException) {
                            Toast.makeText(getContext(), illegalArgumentException.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // show pop-up
            contextMenuDialog = DialogPlus.newDialog(getActivity())
                    .setAdapter(adapter)
                    .setCancelable(false)
                    .create();
            // The dialog is not cancelable, so it closes only through one of its entries or
            // through handleBackPressed.
            contextMenuDialog.show();
        }
    }

    /**
     * Queues the download with the system DownloadManager, which shows a notification on
     * completion and writes to the Pictures path from createImageFile. A null URL raises
     * IllegalArgumentException, which the callers turn into a toast.
     */
    private void downloadFile(String url) throws IOException {
        if (url == null) {
            throw new IllegalArgumentException("No URL found");
        }
        Toast.makeText(getContext(), "Downloading", Toast.LENGTH_SHORT).show();
        DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File destinationFile = createImageFile();
        request.setDescription(EventManager.getInstance().getAppName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(destinationFile));
        manager.enqueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        boolean itemSelected = true;
        switch (item.getItemId()) {
            // Item 200 only shows a toast; all other ids go to the base class.
            case 200:
                Toast.makeText(getContext(), "Downloading", Toast.LENGTH_SHORT).show();
                break;
            default:
                itemSelected = super.onOptionsItemSelected(item);
        }
        return itemSelected;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        bus.unregister(pageBusListener);
        bus.unregister(webUrlBusListener);
    }

    /**
     * Loads "about:blank" first, so the previous content is gone before anything new is loaded;
     * that blank entry is what handleBackPressed skips. A null page type, or a type other than
     * PAGES and "web", leaves the view blank.
     */
    private void resetWebView() {
        webView.loadUrl("about:blank");
        Logger.log("WEB_TEST", "pageId: " + getPageId() + " loading blank");
        // A new client is created on each resume, bound to the current activity, progress bar and
        // link handler.
        webView.setWebViewClient(new ContentWebViewClient(getActivity(), appSettings, analytics.getTracker(), requestQueue, this, progressBar, getLinkHandler()));
        setupChromeClient(webView);
        if (getPageType() != null && getPageType().equalsIgnoreCase(MenuLinkFragments.ResourceType.PAGES.getResourceName())) {
            resourceHeader.bindHeader(ThemeManager.getInstance(), getPageTitle());
            loadFromCache();
        } else if (getPageType() != null && getPageType().equalsIgnoreCase("web")) {
            loadLinkContent();
            resourceHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Handles file inputs in pages and drives progressBar.
     */
    private void setupChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                boolean uploadResult = true;
                // The web view expects each callback to be answered once, so a still-pending
                // earlier callback is answered with null before it is replaced.
                if (MainActivity.uploadMessageLollipop != null) {
                    MainActivity.uploadMessageLollipop.onReceiveValue(null);
                }
                MainActivity.uploadMessageLollipop = filePathCallback;
                // Returning true tells the web view the callback will be answered later, by the
                // chooser result or by the permission denial path.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    uploadResult = openImageChooser();
                }
                return uploadResult;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
    }

    /**
     * Offers a camera capture next to file selection, and returns false when the photo path cannot
     * be built.
     */
    private boolean openImageChooser() {
        boolean uploadResult = true;
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile;
            try {
                photoFile = createImageFile();
                cameraIntent.putExtra("PhotoPath", MainActivity.cameraImagePath);
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Stored on MainActivity as a file: URI string for the photo that the camera
                    // writes to EXTRA_OUTPUT.
                    MainActivity.cameraImagePath = "file:" + photoFile.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    launchChooser(cameraIntent);
                    uploadResult = true;
                } else {
                    uploadResult = false;
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                uploadResult = false;
            }
        }
        return uploadResult;
    }

    /**
     * The chooser's main intent picks any openable file, and the camera intent is offered as an
     * extra initial choice. The result goes to the activity with request code 1, not to this
     * fragment.
     */
    private void launchChooser(Intent cameraIntent) {
        Intent fileSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileSelectionIntent.setType("*/*");

        Intent[] intentArray;
        if (cameraIntent != null) {
            intentArray = new Intent[]{cameraIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, fileSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        getActivity().startActivityForResult(chooserIntent, 1);
    }

    /**
     * Only builds a path; java.io.File creates nothing on disk. The name follows
     * img_yyyyMMdd_HHmmss_.jpg in the public Pictures directory, so two calls within the same
     * second give the same path.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(storageDir + "/" + imageFileName + ".jpg");
    }

    /**
     * With no link id, the link's url is loaded as it is, or nothing happens if the url is also
     * null. Otherwise the id is either resolved through dataManager or loaded directly.
     */
    private void loadLinkContent() {
        if (menuItem.getLink().id == null) {
            if (menuItem.getLink().url != null) {
                webView.loadUrl(menuItem.getLink().url);
            }
        } else {
            String fileType = "";
            // Example: the id "report.pdf" gives pos 6 and fileType "pdf", while ".pdf" (pos 0)
            // and "report" (pos -1) both give "".
            int pos = menuItem.getLink().id.lastIndexOf('.');
            if (pos > 0) {
                fileType = menuItem.getLink().id.substring(pos + 1);
            }
            // documents are opened through the document viewer
            String urlPrefix = UrlUtils.getDocumentExtensions().contains(fileType) ? Constants.docViewerUrlPrefix : "";
            String linkId = menuItem.getLink().id;
            // Ids accepted by UrlUtils.isNotWebLink are looked up, and the answer arrives at
            // webUrlBusListener.
            if (UrlUtils.isNotWebLink(linkId)) {
                dataManager.enqueueWebUrl(linkId);
            } else {
                // Example: an id whose extension is in UrlUtils.getDocumentExtensions() becomes
                // docViewerUrlPrefix + id; other ids load unchanged.
                String linkUrl = urlPrefix + linkId;
                if (!updateEmptyState(linkUrl)) {
                    webView.loadUrl(linkUrl);
                }
            }
        }
    }

    /**
     * Requests the page details from the API
     */
    private void requestPageDetail(final String pageId) {
        // A null id sends no request and leaves whatever is currently shown.
        if (pageId != null) {
            Logger.log("WEB_TEST", "pageId: " + getPageId() + " API requested");
            // The result comes back to pageBusListener as a PageDetailEvent.
            dataManager.enqueuePageDetailGet(pageId);
        }
    }

    /**
     * Shows the cached page immediately if available, then requests the latest data from the server
     */
    private void loadFromCache() {
        if (NetworkUtils.isNetworkAvailable()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // When offline, the web view serves cached resources even if they are stale, and uses
            // the network only if nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (getPageId() == null) {
            updateEmptyState("");
        } else {
            // The callback may run off the UI thread, so both paths switch to it, and both are
            // skipped once the fragment is detached.
            DataRepository.getInstance().getPageAsync(getPageId(), new DataRepository.ItemCallback() {
                @Override
                public void onResult(final BaseModel result, DataRepository.ResultStatus resultStatus) {
                    // A cache miss or a result of the wrong type goes straight to the server
                    // request.
                    if (!(result instanceof PageDetail) || resultStatus != DataRepository.ResultStatus.SUCCESSFUL) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    requestPageDetail(getPageId());
                                }
                            });
                        }
                        return;
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //get data for immediate display
                                Logger.log("WEB_TEST", "pageId: " + getPageId() + " load from cache");
                                PageDetail pd = (PageDetail) result;
                                // The cached copy is shown first, and the server result handled by
                                // pageBusListener later replaces it.
                                loadHtml(pd.getPageHtmlWithImage());
                                resourceHeader.bindHeader(ThemeManager.getInstance(), pd.name);
                                //after immediate display update from server
                                requestPageDetail(getPageId());
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected List<ThemedView> getPrimaryItems() {
        return menuItems;
    }

    @Override
    protected List<ThemedView> getSecondaryItems() {
        return drawerItems;
    }

    /**
     * Returns the associated resourceType for the page, used to decide how the content is loaded
     */
    public abstract String getPageType();

    /**
     * Returns the page name shown in the header and reported into analytics
     */
    public abstract String getPageTitle();

    /**
     * Returns the page id to request data from API
     */
    public abstract String getPageId();

    /**
     * Returns the link handler passed to the web view client
     */
    public abstract LinkFragment.AnalyticsMode getLinkHandler();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // analytics is null until onCreateView runs injection, and this hint can be set before
        // that happens.
        if (isVisibleToUser && analytics != null) {
            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), "WebView", getPageTitle());
            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(), AnalyticsEventType.SCREEN_VIEW, "WebView", getPageTitle());
        }
    }

    @Override
    public String getSubtitle() {
        return getPageTitle();
    }

    /**
     * The ArrayAdapter's own storage is left empty, and getCount and getView read the separate
     * items list instead.
     */
    private static class MenuAdapter extends ArrayAdapter {
        private List<MenuEntry> items;
        private OnItemClickListener listener;

        public MenuAdapter(Context context, int resource, List<MenuEntry> menuItems) {
            super(context, resource);
            items = menuItems;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_icon_with_text, null, false);
            ImageView menuIcon = (ImageView) view.findViewById(ru.egslava.blurredview.R.id.icon);
            TextView menuTitle = (TextView) view.findViewById(R.id.more_item_title);
            final MenuEntry entry = items.get(position);
            menuTitle.setText(entry.label);
            // colour must be in a form Color.parseColor accepts; otherwise it throws
            // IllegalArgumentException.
            menuIcon.setImageDrawable(ColorUtils.tint(Color.parseColor(entry.colour), ContextCompat.getDrawable(getContext(), entry.iconRes)));
            // Clicks are taken on the row view itself and passed to the listener with the entry
            // and its position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(entry, position);
                    }
                }
            });
            return view;
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public Object getItem(int position) {
            return getEntry(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public MenuEntry getEntry(int position) {
            return (MenuEntry) super.getItem(position);
        }

        public interface OnItemClickListener {

            void onItemClick(MenuEntry entry, int position);
        }
    }

    /**
     * Row data: the label, the drawable id and the colour string used to tint the icon.
     */
    private class MenuEntry {
        private String label;
        private int iconRes;
        private String colour;

        public MenuEntry(String label, int iconRes, String colour) {
            this.label = label;
            this.iconRes = iconRes;
            this.colour = colour;
        }
    }

    /**
     * Delayed by 200 ms through the web view's queue, so the about:blank load that resetWebView
     * issues in the same resume is started well before it. With a null base URL, relative paths in
     * the HTML have no server to resolve against.
     */
    public void loadHtml(final String html) {
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
            }
        }, 200);
    }
}
