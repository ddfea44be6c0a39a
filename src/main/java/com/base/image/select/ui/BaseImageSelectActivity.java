/*
 * Shows a gallery grid of local images, and videos when enabled, and leaves it to a subclass to
 * decide what a tap, a camera capture or completion does. onViewBindingCreated reads the Intent
 * extras and createOptions, binds the views, seeds the MediaSelectManager singleton with the limit
 * and any preselected URIs, builds the grid and the folder spinner, and then asks for media
 * permission. When permission is granted, loadGalleryData fills folderMap and the spinner, and
 * selectFolder shows the all-media folder. The preview and next buttons read the selection from
 * MediaSelectManager, and finish clears it.
 */
package com.base.image.select.ui;

import album.AlbumSelectListener;
import app.imagenav.ImageNavigator;
import options.SelectOptions;
import app.media.picker.MediaClickHandler;
import app.media.picker.MediaGridAdapter;
import app.media.picker.MediaLog;
import app.media.picker.MediaSelectManager;
import app.media.picker.MediaSpinnerAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.image.select.MediaSelectEvent;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.sys.media.AppMediaData;
import com.base.sys.media.AppMediaGalleryServiceKt;
import com.base.sys.media.CaptureCallback;
import com.base.sys.media.AppMediaGalleryResult;
import com.base.sys.media.MediaCaptureLauncher;
import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.PermissionService;
import com.base.sys.utils.ResourceUtils;
import com.base.widget.activity.BaseActivity;
import com.base.widget.activity.BaseMixToolbarVBActivity;
import com.base.widget.main.widget.GridSpacingItemDecoration;
import com.galvavik.android.AppResourceIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds3;
import com.galvavik.android.StringIds;
import com.galvavik.android.databinding.LayoutNopermissionImageSelectBinding;
import com.galvavik.android.databinding.MdActivityImageSelectBinding;
import com.galvavik.android.main.upload.PhotoBean;
import com.galvavik.android.sys.AppLog;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XSpinner;
import com.widget.ui.textview.MicoTextView;
import com.widget.ui.view.GradientTextView;

import app.ui.TextViewUtils;
import app.ui.ViewVisibility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import libx.android.media.album.MediaData;
import libx.android.media.album.MediaType;

import org.jetbrains.annotations.NotNull;

/**
 * 本地图库选择界面
 */
public abstract class BaseImageSelectActivity extends BaseMixToolbarVBActivity<MdActivityImageSelectBinding> {

    /**
     * These flags and selectLimit keep their Java defaults (false and 0) when createOptions
     * returns null, because onViewBindingCreated copies them from SelectOptions only inside its
     * non-null check.
     */
    private boolean multiSelect;
    protected boolean showCamera;
    protected boolean showFolders;
    private boolean showNextButton;
    private boolean showPreviewLayout;
    private int selectLimit;
    protected boolean videoFlag = false;

    /**
     * Parsed from the int extra "ImageFilterSourceType" through ImageFilterSourceType.which, which
     * receives 0 when the extra is absent.
     */
    protected ImageFilterSourceType sourceType;

    /**
     * true: 表示在开启时选择视频有效
     */
    protected boolean videoSelectEnabled;

    /**
     * The folderMap key of the list now in the grid. Only selectFolder sets it, and it is passed
     * on to onItemClicked.
     */
    private String currentFolder;

    MicoTextView nextButton;
    GradientTextView previewButton;
    View previewLayout;

    View videoHint;
    XSpinner albumSpinner;
    XImageView albumArrow;

    RecyclerView recyclerView;
    View noPermissionView;
    View permissionTip;
    View loadingLayout;
    TextView parseProgressText;

    MicoTextView noPermissionText;
    MicoTextView setUpButton;

    View spinnerShadow;

    /**
     * 下拉过滤器选中项适配器
     */
    private MediaSpinnerAdapter albumAdapter;
    protected MediaGridAdapter imageAdapter;

    /**
     * Maps a folder key to its media list. Each gallery load replaces the whole map, and
     * "GALLERY_ALL_FOLDER" is the key shown first.
     */
    protected ConcurrentHashMap<String, List<AppMediaData>> folderMap = new ConcurrentHashMap<>();
    /**
     * Stays IMAGE unless the options say otherwise. VIDEO makes the permission tip and the video
     * hint visible.
     */
    protected MediaType mediaType = MediaType.IMAGE;
    protected String fromTag;

    /**
     * Registered in the constructor, before onCreate runs, so it already exists when
     * setupRecyclerView hands it to the grid's click handler.
     */
    protected ActivityResultLauncher<Uri> pickerLauncher;

    public BaseImageSelectActivity() {
        // The path of a finished capture goes straight to onUriSelected, which subclasses
        // override.
        pickerLauncher = MediaCaptureLauncher.register(this, new CaptureCallback() {
            @Override
            public void onCaptured(@NotNull String path) {
                onUriSelected(path);
            }
        });
    }

    /**
     * 拍照成功回调，默认不做任何处理。
     */
    protected void onUriSelected(String uri) {
    }

    /**
     * 创建当前页面的配置信息，由具体子类决定默认行为。
     *
     * @return {@link SelectOptions}
     */
    protected abstract SelectOptions createOptions();

    /**
     * 点击列表项后的回调。
     */
    protected abstract void onItemClicked(BaseActivity activity, String t, MediaData mediaData, String folderId);

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityImageSelectBinding binding, @Nullable Bundle savedInstanceState) {

        // This is null when the caller sent no URIs. It is passed to MediaSelectManager.init
        // unchanged.
        ArrayList<Uri> selectedList = this.getIntent().getParcelableArrayListExtra("IMAGE_SELECT_URIS");

        // 从 Intent 恢复外部传入的基础参数
        videoFlag = getIntent().getBooleanExtra("flag_video", false);
        fromTag = getIntent().getStringExtra("FROM_TAG");
        sourceType = ImageFilterSourceType.which(this.getIntent().getIntExtra("ImageFilterSourceType", 0));
        videoSelectEnabled = this.getIntent().getBooleanExtra("video_select", false);

        SelectOptions options = this.createOptions();
        // A null options object leaves every selection field at its default value.
        if (CheckUtils.isNotNull(options)) {
            this.multiSelect = options.multiSelect();
            this.showCamera = options.showCamera();
            this.showFolders = options.showFolders();
            this.showPreviewLayout = options.showPreviewLayout();
            this.showNextButton = options.showNextButton();
            this.selectLimit = options.limit();
            this.mediaType = options.mediaType();
        }

        // Must run before the setup calls below, since each of them dereferences the view fields
        // bound here.
        this.bindViews(binding);
        MediaLog.INSTANCE.d("onCreate:" + getClassTag() + ",selected:" + selectedList);

        // Seeding the selection before updateNextButton means any preselected URIs enable the
        // preview and next buttons right away.
        MediaSelectManager.INSTANCE.init(selectLimit,selectedList);

        MicoTextView micoTextView = noPermissionText;
        String permission = ResourceUtils.getString(ResourceIds3.noPermissionTip);
        TextViewUtils.setText(micoTextView, permission);
        this.setupRecyclerView();
        this.updateViewState();
        this.updateNextButton();
        this.setupAlbumSpinner();
        // Runs last because its callback needs imageAdapter from setupRecyclerView (selectFolder
        // does nothing without it) and albumAdapter from setupAlbumSpinner.
        this.requestGalleryPermission();

        onViewReady();
    }

    /**
     * 初始化完成后的回调，默认不做任何处理。
     */
    protected void onViewReady() {
    }


    /**
     * Caches the binding's views in fields and wires the spinner open and close listener plus the
     * preview, next and settings buttons.
     */
    private void bindViews(MdActivityImageSelectBinding binding) {
        nextButton = binding.tvNext;
        spinnerShadow = binding.spinnerShadow;
        previewButton = binding.idPreviewTv;
        previewLayout = binding.idPreviewLv;
        videoHint = binding.getRoot().findViewById(ResourceIds.videoHint);
        albumArrow = binding.idAlbumArrow;
        albumSpinner = binding.idAlbumSpinner;
        // The drop-down spans the full screen width and opens with no vertical offset.
        albumSpinner.setDropDownWidth(ResourceUtils.getScreenWidth());
        albumSpinner.setDropDownVerticalOffset(ResourceUtils.dpToPx(0.0f));
        albumSpinner.setSpinnerEventsListener(new XSpinner.SpinnerEventsListener() {

            private void rotateArrowUp() {
                albumArrow.setImageResource(AppResourceIds.arrowUp);
            }

            private void rotateArrowDown() {
                albumArrow.setImageResource(AppResourceIds.arrowDown);
            }

            @Override
            public void onSpinnerClosed(@Nullable Spinner descSpinner) {
                // Closing sets the arrowUp image 64 ms later and hides the shadow at once. Opening
                // does the reverse with arrowDown.
                albumArrow.postDelayed(() -> rotateArrowUp(), 64);
                spinnerShadow.setVisibility(View.GONE);
            }

            @Override
            public void onSpinnerOpened(@Nullable Spinner descSpinner) {
                albumArrow.postDelayed(() -> rotateArrowDown(), 64);
                spinnerShadow.setVisibility(View.VISIBLE);
            }
        });

        recyclerView = binding.idRecyclerView;

        noPermissionView = binding.idNoPermissionView.getRoot();
        permissionTip = binding.getRoot().findViewById(ResourceIds.permissionTip);

        loadingLayout = binding.idSaveLoadingFl;
        parseProgressText = binding.idParseProgressTv;

        LayoutNopermissionImageSelectBinding noPermissionBinding = binding.idNoPermissionView;
        noPermissionText = noPermissionBinding.nopermissionTv;
        setUpButton = noPermissionBinding.idSetUpTv;

        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selected URI becomes a PhotoBean with an empty second field, and the editor
                // opens at position 0 of that list.
                List<Uri> uriList = MediaSelectManager.INSTANCE.getSelectedUris();
                ArrayList<PhotoBean> photoBeans = new ArrayList<>();
                for (Uri uri : uriList) {
                    photoBeans.add(new PhotoBean(uri, ""));
                }
                ImageNavigator.openImageEdit(BaseImageSelectActivity.this, fromTag, photoBeans, 0, true);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSelectionDone must run before finish, because finish clears the shared
                // selection. A subclass has to read the selection inside this hook.
                onSelectionDone();
                BaseImageSelectActivity.this.finish();
            }
        });

        setUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the user to system settings to grant the permission that was denied.
                openAppSettingsIntent();
            }
        });
    }

    /**
     * 选择完成后的回调，随后关闭当前页面；默认不做任何处理。
     */
    protected void onSelectionDone() {
    }

    /**
     * Requests the media permissions. If any permission is denied, the no-permission view is
     * shown. If all are granted, that view is hidden and the gallery loads.
     */
    private void requestGalleryPermission() {
        com.base.sys.utils.PermissionService.INSTANCE.requestFromActivity(this,com.base.sys.utils.PermissionService.INSTANCE.getMediaPermissions(), new PermissionService.PermissionCallback() {
            @Override
            public void onPermissionResult(FragmentActivity activity, boolean allPermissionsEnabled, @NotNull List<String> permissions, @NotNull List<String> deniedList) {
                if (allPermissionsEnabled) {
                    if (MediaType.VIDEO == mediaType) {
                        ViewVisibility.setVisible(permissionTip, true);
                    }
                    showNoPermission(false);
                    MediaType[] mediaTypes;
                    // The type list depends only on videoSelectEnabled. With video_select true the
                    // gallery loads {IMAGE, VIDEO}. Otherwise it loads {IMAGE}, even when
                    // mediaType is VIDEO.
                    if (videoSelectEnabled) {
                        mediaTypes = new MediaType[1 + 1];
                        mediaTypes[0] = MediaType.IMAGE;
                        mediaTypes[1] = MediaType.VIDEO;
                    } else {
                        mediaTypes = new MediaType[1];
                        mediaTypes[0] = MediaType.IMAGE;
                    }
                    AppMediaGalleryServiceKt.loadGalleryData(mediaTypes, data -> onGalleryLoaded(data));
                } else {
                    showNoPermission(true);
                }
            }

            // The loader expects a Kotlin Unit-returning lambda, so this method returns null. It
            // fills the spinner, selects its first entry, swaps in the new folder map and shows
            // the all-media folder.
            private Unit onGalleryLoaded(AppMediaGalleryResult data) {
                if (null != albumAdapter) {
                    albumAdapter.setItems(data.getSpinnerItems());
                }

                if (null != albumSpinner) {
                    albumSpinner.setVisibility(View.VISIBLE);
                    albumSpinner.setSelection(0);
                    albumArrow.setVisibility(View.VISIBLE);
                }
                // The map is cleared before putAll so that folders missing from the new result do
                // not stay in it.
                folderMap.clear();
                folderMap.putAll(data.getFolderMediaMap());
                selectFolder("GALLERY_ALL_FOLDER");
                if (MediaType.VIDEO == mediaType) {
                    ViewVisibility.setVisible(videoHint, true);
                }
                return null;
            }
        });
    }

    /**
     * Builds the grid adapter from the options. With no item animator, the notifyItemChanged calls
     * in onAlbumSelectEvent redraw a cell without a change animation.
     */
    private void setupRecyclerView() {
        recyclerView.setItemAnimator(null);

        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(this, 3);
        gridSpacingItemDecoration.setHorizontalSpacing(ResourceUtils.dpToPx(12.0f)).setVerticalSpacing(ResourceUtils.dpToPx(12.0f)).setEdgeSpacing(ResourceUtils.dpToPx(12.0f));
        recyclerView.addItemDecoration(gridSpacingItemDecoration);

        // The handler receives fromTag, the capture launcher and selectLimit. In onImageClick, the
        // handler's folderId is passed on as t, and currentFolder as folderId.
        imageAdapter = new MediaGridAdapter(this, new MediaClickHandler(this, fromTag,pickerLauncher,selectLimit) {
            @Override
            public void onImageClick(BaseActivity activity, MediaData item, String folderId) {
                BaseImageSelectActivity.this.onItemClicked(activity, folderId, item, currentFolder);
            }
        }, showCamera, showFolders, multiSelect);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * The adapter starts empty, and onGalleryLoaded fills it. The listener holds this activity and
     * the adapter.
     */
    private void setupAlbumSpinner() {
        ///自定义 Adapter
        albumAdapter = new MediaSpinnerAdapter(this, false);
        albumSpinner.setAdapter(albumAdapter);

        albumSpinner.setOnItemSelectedListener(new AlbumSelectListener(this, albumAdapter));
    }


    /**
     * Does nothing until imageAdapter exists. For a key that is not in folderMap, the adapter is
     * given null.
     */
    public void selectFolder(String folder) {
        if (CheckUtils.isNotNull(imageAdapter)) {
            currentFolder = folder;
            imageAdapter.setData(folderMap.get(currentFolder));
        }
    }

    protected void showNoPermission(boolean show) {
        ViewVisibility.setVisible(noPermissionView, show);
    }

    /**
     * 跳设置自身权限
     */
    private void openAppSettingsIntent() {
        // NEW_TASK opens settings in a separate task, and the package: URI points it at this app's
        // own details page.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Clearing on every finish means the next picker starts from the URIs passed to init, not from
     * a leftover selection.
     */
    @Override
    public void finish() {
        MediaSelectManager.INSTANCE.clearSelection();
        super.finish();
    }

    /**
     * Does nothing when the adapter or the event is null. Otherwise it redraws the grid cell of
     * the media whose id matches the event, then refreshes the buttons.
     */
    protected void onAlbumSelectEvent(MediaSelectEvent event) {

        if (CheckUtils.isNotNull(imageAdapter, event)) {
            try {
                List<AppMediaData> medias = imageAdapter.getDataList();
                int index = -1;
                // The scan starts at position 1 and keeps the last match. For example, with ids
                // [9, 5, 7, 5] and event id 5, index ends at 3. With no match, index stays -1 and
                // nothing is redrawn.
                for (int i = 1; i < medias.size(); i++) {
                    if (medias.get(i).getMediaData().getMediaId() == event.getId()) {
                        index = i;
                    }
                }
                if (index > 0) {
                    imageAdapter.notifyItemChanged(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
                //还是直接刷新吧
                AppLog.infoWithTag("onAlbumSelectEvent", "exception:" + e);
                // Any exception during the lookup falls back to redrawing the whole grid.
                imageAdapter.notifyDataSetChanged();
            }
            updateNextButton();
        }

    }

    /**
     * Both buttons are enabled only while the manager holds at least one URI. The enabled preview
     * text gets the two-colour gradient, and the disabled one gets a plain colour.
     */
    private void updateNextButton() {

        boolean enable = MediaSelectManager.INSTANCE.hasSelectedUris();
        nextButton.setEnabled(enable);
        previewButton.setEnabled(enable);

        if (enable) {
            previewButton.setTextColor(ResourceUtils.getColor(StringIds.previewEnabledColor));
            previewButton.setGradientColors(Color.parseColor("#9655FF"), Color.parseColor("#3BE6F7"), true);
        } else {
            previewButton.setTextColor(ResourceUtils.getColor(StringIds.previewDisabledColor));
            previewButton.clearGradient();
        }

    }

    /**
     * Both buttons start disabled; updateNextButton, run right after and on each resume, enables
     * them once a selection exists.
     */
    private void updateViewState() {
        ViewVisibility.setVisible(previewLayout, showPreviewLayout);

        previewButton.setEnabled(false);
        previewButton.clearGradient();

        ViewVisibility.setVisible(nextButton, showNextButton);
        nextButton.setEnabled(false);
    }

    @Override
    protected void onDestroy() {

        if (null != albumSpinner) {
            // Detaching the listener stops spinner callbacks from reaching AlbumSelectListener,
            // which holds this activity, after destruction.
            albumSpinner.setOnItemSelectedListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selection can change on other screens, such as preview or edit, so the buttons are
        // rechecked on every return. The first resume can come before the content is built (it is
        // built off the main thread); onViewBindingCreated then sets them.
        if (nextButton != null) {
            updateNextButton();
        }
    }
}
