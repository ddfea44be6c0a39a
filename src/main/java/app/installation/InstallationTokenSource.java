/*
 * Asynchronous access to an installation id and to a token whose fetch can be forced to refresh.
 */
package app.installation;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.f_2;

/**
 * 控制和访问 Firebase 安装的身份验证令牌的 API。
 *
 */
public interface InstallationTokenSource {
  @NonNull
  Task<f_2> getToken(boolean isForceRefresh);
  @NonNull
  Task<String> getId();
}
