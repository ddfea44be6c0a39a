/*
 * Covers a crop view with a tinted mask that has a transparent, outlined rectangle, and cuts that
 * same rectangle out of a snapshot of a ChatCropView. The mask and cropRect are built together
 * once, at the first nonzero size or draw, and are released on detach. cropRect is centred and
 * takes the screen's proportions scaled down by an extra 0.15, or the 1 to 0.5667 ratio after
 * setFeedCoverRect.
 */
package com.base.image.select.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.base.image.loader.ImageHelper;
import com.base.sys.utils.ResourceUtils;
import com.galvavik.android.StringIds;

public class ChatBGCoverView extends View {

	/**
	 * 裁切区域
	 */
	private final Rect cropRect = new Rect();
	/**
	 * 遮罩纹理
	 */
	private Bitmap coverBitmap;

	/**
	 * Read only when the mask is built, so setFeedCoverRect must be called before the first layout
	 * or draw.
	 */
	private boolean feedCover = true;

	public ChatBGCoverView(Context context) {
		super(context);
	}

	public ChatBGCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatBGCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setFeedCoverRect() {
		feedCover = false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// A later size change does not rebuild the mask or cropRect.
		if (coverBitmap == null && w > 0 && h > 0) {
			createCoverBitmap(w, h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (coverBitmap == null) {
			createCoverBitmap(getWidth(), getHeight());
		}

		if (coverBitmap != null) {
			canvas.drawBitmap(coverBitmap, 0, 0, null);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		ImageHelper.recycleBitmap(coverBitmap);
		coverBitmap = null;
		super.onDetachedFromWindow();
	}

	public Bitmap captureCroppedBitmap(ChatCropView chatCropView) {
		Bitmap screenshot = null;

		if (chatCropView != null) {
			try {
				screenshot = Bitmap.createBitmap(chatCropView.getWidth(), chatCropView.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(screenshot);
				chatCropView.draw(canvas);
				canvas.setBitmap(null);

				// cropRect comes from this view's size, so it lines up only with a crop view of
				// the same size; before the mask exists cropRect is empty, createBitmap throws,
				// and null is returned.
				return Bitmap.createBitmap(screenshot, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
			} catch (Throwable e) {
			}
		}

		return null;
	}

	/**
	 * 创建裁切的遮罩
	 */
	private void createCoverBitmap(int width, int height) {
		// 创建裁切的矩形区域
		int screenWidth = ResourceUtils.getScreenWidth();
		int screenHeight;
		if (feedCover) {
			screenHeight = ResourceUtils.getScreenHeight();
		} else {
			screenHeight = (int) (0.5667 * screenWidth);
		}
		computeCropRect(cropRect, width, height, screenWidth, screenHeight);

		try {
			// 创建遮罩
			coverBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(coverBitmap);
			canvas.drawColor(ResourceUtils.getColor(StringIds.coverMaskColor));

			// 绘制矩形区域
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// DST_OUT erases the mask wherever the rectangle is drawn, which leaves a transparent
			// window.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			canvas.drawRect(cropRect, paint);

			// 绘制矩形边界
			paint.reset();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(ResourceUtils.getColor(StringIds.coverBorderColor));
			paint.setStrokeWidth(ResourceUtils.dpToPx(2.0F));
			canvas.drawRect(cropRect, paint);
			canvas.setBitmap(null);
		} catch (Throwable e) {
		}
	}

	/**
	 * 计算裁切区域
	 *
	 * @param cropRect     裁切区域
	 * @param viewWidth    裁切的视图宽度
	 * @param viewHeight   裁切的视图高度
	 * @param cropWidth    裁切后的目标宽度
	 * @param cropHeight   裁切后的目标高度
	 */
	private void computeCropRect(Rect cropRect, int viewWidth, int viewHeight, int cropWidth, int cropHeight) {
		// 最小比例
		float minScale = Math.max((float) cropHeight / viewHeight, (float) cropWidth / viewWidth);
		if (feedCover) {
			// The extra 0.15 shrinks the rectangle: a 1080x2340 screen on a 1080x1920 view gives
			// 1.21875 + 0.15 = 1.36875, a 789x1710 rect at (145, 105).
			minScale = minScale + 0.15f;
		}
		int fromWidth = Math.round(cropWidth / minScale);
		int fromHeight = Math.round(cropHeight / minScale);

		// 居中裁切
		int deltaX = Math.abs(viewWidth - fromWidth) / 2;
		int deltaY = Math.abs(viewHeight - fromHeight) / 2;
		cropRect.set(deltaX, deltaY, fromWidth + deltaX, fromHeight + deltaY);
	}
}
