/*
 * Static helpers shared by ContainerDialog and the dialog fragments. They cover fragment
 * transactions (add, show, hide, remove), dismissing or hiding a dialog that may be null, reading
 * and converting DialogLayoutParams, and window setup and sizing. Each transaction helper uses
 * allowStateLoss only to choose between a synchronous and a queued commit, and both commits allow
 * state loss.
 */
package libx.android.design.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

class DialogUtils {

    /**
     * With allowStateLoss true the add runs at once through commitNow; with false it is queued,
     * still without a state check.
     */
    static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, String tag, boolean allowStateLoss) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, tag);
        if (allowStateLoss) {
            fragmentTransaction.commitNowAllowingStateLoss();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Keeps the dismiss listener, so it runs on dismissal, unlike dismissSilently.
     */
    static void dismissQuietly(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    static void dismissSilently(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        // 防止重复触发
        dialog.setOnDismissListener(null);
        dialog.dismiss();
    }

    @Nullable
    static DialogWrappedLayout.DialogLayoutParams getContainerParams(@NonNull View contentView) {
        if (contentView instanceof DialogWrappedLayout) {
            contentView = ((DialogWrappedLayout) contentView).getChild();
        }
        if (contentView != null) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params instanceof DialogWrappedLayout.DialogLayoutParams) {
                return ((DialogWrappedLayout.DialogLayoutParams) params);
            }
        }

        return null;
    }

    @Nullable
    static FragmentManager getParentManager(@NonNull Fragment fragment) {
        try {
            return fragment.getParentFragmentManager();
        } catch (Throwable ignore) {

        }

        return null;
    }

    private static boolean hasFlag(int flags, int target) {
        // True only when every bit of target is set in flags.
        return (flags & target) == target;
    }

    static void hideDialog(Dialog dialog) {
        if  (dialog != null) {
            dialog.hide();
        }
    }

    static void hideFragment(@NonNull Fragment fragment, boolean allowStateLoss) {
        FragmentManager fragmentManager = getParentManager(fragment);
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(fragment);
            if (allowStateLoss) {
                fragmentTransaction.commitNowAllowingStateLoss();
            } else {
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Called from the ContainerDialog constructors, before any content is set, which
     * requestFeature needs. Without a background the window becomes transparent.
     */
    static void setupWindow(Window window, boolean hasBackground) {
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (!hasBackground) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    /**
     * For example, a floating window with none of the four flags and type 0 gets WRAP_CONTENT,
     * while the same window with FLAG_FULLSCREEN, or with type 2, gets MATCH_PARENT.
     */
    private static int computeLayoutHeight(boolean floating, int flags, int type) {
        // 浮动窗口且未设置全屏、系统栏背景、半透明状态栏或导航栏标志时，高度自适应
        if (floating && !hasFlag(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                && !hasFlag(flags, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                && !hasFlag(flags, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                && !hasFlag(flags, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                && type != 2) {
            return WindowManager.LayoutParams.WRAP_CONTENT;
        }

        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    static void removeFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, boolean allowStateLoss) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        if (allowStateLoss) {
            fragmentTransaction.commitNowAllowingStateLoss();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * A value of -1 skips the matching setting, as does a negative first value. Otherwise the
     * first value is capped at 1 and used as the dim amount, so 1.5 becomes 1.0.
     */
    static void applyWindowParams(Window window, float aspectRatio, int windowAnimations, int softInputMode) {
        if (window != null) {
            if (windowAnimations != -1) {
                window.getAttributes().windowAnimations = windowAnimations;
            }
            if (aspectRatio >= 0) {
                window.setDimAmount(Math.min(aspectRatio, 1.0f));
            }
            if (softInputMode != -1) {
                window.setSoftInputMode(softInputMode);
            }
        }
    }

    /**
     * Width is always MATCH_PARENT. For example, a floating type 1 window with no flags gets
     * WRAP_CONTENT height and keeps its gravity, while type 0 in the same window also gets
     * Gravity.FILL.
     */
    static void applyLayout(Window w, int type) {
        if (w == null) return;
        WindowManager.LayoutParams params = w.getAttributes();

        int measureHeight = computeLayoutHeight(w.isFloating(), params.flags, type);
        // 除类型 1 且高度自适应的情况外，窗口内容填满
        if (type != 1 || measureHeight != WindowManager.LayoutParams.WRAP_CONTENT) {
            params.gravity = Gravity.FILL;
        }

        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, measureHeight);
    }

    /**
     * Does nothing when the activity is finishing or destroyed, or when a retainable fragment is
     * hidden.
     */
    static void showDialog(CoreDialogFragment fragment) {
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                Activity activity = fragment.getActivity();
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                if (fragment instanceof RetainableDialog && fragment.isHidden()) {
                    return;
                }

                // The decor view is given the fragment as its owners after showing, so views
                // inside the dialog resolve the fragment's lifecycle, ViewModel store and saved
                // state.
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    // 以 fragment 作为 decorView 的 LifecycleOwner、ViewModelStoreOwner 与 SavedStateRegistryOwner
                    ViewTreeLifecycleOwner.set(decorView, fragment);
                    ViewTreeViewModelStoreOwner.set(decorView, fragment);
                    ViewTreeSavedStateRegistryOwner.set(decorView, fragment);
                }
            }
        }
    }

    static void showFragmentNow(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, boolean allowStateLoss) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(fragment);
        if (allowStateLoss) {
            fragmentTransaction.commitNowAllowingStateLoss();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @NonNull
    static DialogWrappedLayout.DialogLayoutParams toContainerParams(@Nullable ViewGroup.LayoutParams params) {
        if (params == null) {
            return new DialogWrappedLayout.DialogLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params instanceof DialogWrappedLayout.DialogLayoutParams) {
            return (DialogWrappedLayout.DialogLayoutParams) params;
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return new DialogWrappedLayout.DialogLayoutParams((ViewGroup.MarginLayoutParams) params);
        }

        return new DialogWrappedLayout.DialogLayoutParams(params);
    }
}
